package ru.galtano.mobile.ui.videoScreen

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.ui.video.FullscreenVideoViewModel
import app.ui.video.SetOrientationAndFinishJob
import app.ui.video.VideoLambda
import app.ui.video.VideoActivityBase
import kotlinx.coroutines.launch

/**
 * Plays a gallery video full screen (landscape, set in the manifest). The launcher passes
 * "video_url", "video_position" and "is_muted"; closing hands the position and mute flag back
 * under the same keys.
 */
class FullscreenVideoActivity : VideoActivityBase<Any, FullscreenVideoViewModel>() {

    private val fullscreenVideoViewModel: FullscreenVideoViewModel by viewModels()

    override fun getViewModel(): FullscreenVideoViewModel = fullscreenVideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("video_url").orEmpty()
        val position = intent.getLongExtra("video_position", 0L)
        val muted = intent.getBooleanExtra("is_muted", false)
        setContent { VideoLambda(url, position, muted, this).invoke(currentComposer, 0) }
    }

    /**
     * The result is set before the orientation request, so it is in place whatever happens to the
     * activity; the job finishes it once the configuration reports portrait, and is cancelled if
     * the activity is destroyed first.
     */
    fun setOrientationAndFinish(position: Long, muted: Boolean) {
        val intent = Intent()
        intent.putExtra("video_position", position)
        intent.putExtra("is_muted", muted)
        setResult(RESULT_OK, intent)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        lifecycleScope.launch { SetOrientationAndFinishJob(this@FullscreenVideoActivity).run() }
    }
}
