/*
 * Keeps the seek bar and time labels of a VideoViewActivity in step with its player.
 * progressUpdate loops until its coroutine is cancelled. Each pass writes the progress percentage
 * and the mm:ss labels, resets the player once playback has ended, refreshes the download button
 * and then waits delayMillis.
 */
package app.listeners

import android.util.Log
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

suspend fun progressUpdate(mediaPlayer: Player, activity: VideoViewActivity, delayMillis: Long) {
    while (true) {
        Log.d(
            "VideoViewersss",
            "start repeating job"
        )
        val currentPosition = mediaPlayer.currentPosition
        val binding = activity.binding

        // This is the percentage played: 30000 ms of a 120000 ms video gives 25.
        binding.seekBar.progress =
            (mediaPlayer.currentPosition * 100 / mediaPlayer.duration).toInt()

        val videoDuration = binding.videoView.playerView.player!!.currentPosition
        val minutes = TimeUnit.MILLISECONDS.toMinutes(videoDuration)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(videoDuration)
        // These are the seconds past the whole minute: 125000 ms gives 2 minutes and 125 seconds,
        // leaving 5, shown as "02:05".
        val remainingSeconds =
            seconds - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(videoDuration)
            )

        // Format the time as "mm:ss"
        val startTimeText = String.format("%02d:%02d", minutes, remainingSeconds)
        Log.d(
            "startTimes",
            "startTime: " + startTimeText.startsWith("0")
        )
        // The start label changes only while the text begins with 0, which means while the minutes
        // are below 10.
        if (startTimeText.startsWith("0")) {
            binding.startTime.text = startTimeText
        }

        // Total duration shown as "mm:ss"
        val endTimeView = binding.endTime
        val totalSeconds = binding.videoView.playerView.player!!.duration / 1000
        val hours = totalSeconds / 3600
        // Hours are dropped: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "02:05".
        val endMinutes = totalSeconds / 60 - hours * 60
        val endTimeText = String.format(
            "%02d:%02d",
            endMinutes,
            totalSeconds - hours * 3600 - 60 * endMinutes
        )
        endTimeView.text = endTimeText
        // When playback has ended, the play icon is restored, the source is reloaded and paused,
        // and activity.job is cancelled. If this loop runs inside that job, the next delay throws
        // CancellationException and the loop stops.
        if (binding.videoView.playerView.player!!.playbackState == Player.STATE_ENDED) {
            Log.d("currentPosition", "ended: $currentPosition")
            binding.playPauseButton.setImageResource(statussaver.saveit.videodownloader.downloadwhatsappstatus.R.drawable.ic_playbutton)
            binding.videoView.setSource(activity.statusData.statusUri)
            binding.videoView.playerView.player!!.pause()
            activity.job.cancel(null)
        }
        Log.d(
            "fragName",
            "fragName is : " + activity.fragName
        )

        activity.updateDownloadButton()

        // delayMillis sets the refresh interval.
        delay(delayMillis)
    }
}
