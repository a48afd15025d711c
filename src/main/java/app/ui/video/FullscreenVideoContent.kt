package app.ui.video

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.video2.VideoPlayer
import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity

@Composable
fun FullscreenVideoContent(
    paddingValues: PaddingValues,
    videoUrl: String,
    startPositionMs: Long,
    playWhenReady: Boolean,
    activity: FullscreenVideoActivity
) {
    // Closing hands the position and mute flag to ResultLambda (kind 0), which sets them as the
    // activity's result, goes back to portrait and finishes it. Playback starts are passed to the
    // view model's onPlayStarted.
    VideoPlayer(
        modifier = Modifier.padding(paddingValues),
        url = videoUrl,
        startPositionMs = startPositionMs,
        muted = playWhenReady,
        onClose = ResultLambda(activity, 0) as (Long, Boolean) -> Unit,
        onPlayStarted = activity.getViewModel()::onPlayStarted
    )
}
