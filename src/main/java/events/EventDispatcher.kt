package events

/** The app's event bus: EventBus. */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus
