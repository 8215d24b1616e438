/*
 * Wraps one suspend call: the activity's view model refreshes statuses with argument 0.
 */
package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class StatusRefreshJob(private val activity: MainActivity) {

    suspend fun invokeSuspend() {
        activity.viewModel.refreshStatuses(activity, 0)

    }
}
