package guide

/** The shape of a guide's target: the view's rectangle with padding (dp) on every side. */
class TargetShape {
    var padding = 0
}
