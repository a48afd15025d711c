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
    // Both onExitFullscreen arguments are ignored, so the activity returns to portrait and
    // finishes. Taps are passed to the view model's onPlayStarted.
    VideoPlayer(
        modifier = Modifier.padding(paddingValues),
        videoUrl = videoUrl,
        startPositionMs = startPositionMs,
        playWhenReady = playWhenReady,
        onExitFullscreen = { _, _ -> activity.setOrientationAndFinish() },
        onPlayerClicked = activity.viewModel::onPlayStarted
    )
}
