/*
 * Reloads the main screen's statuses through its view model, passing 0.
 */
package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

suspend fun MainActivity.refreshStatusLists() {
        viewModel.refreshStatuses(this, 0)
    }
