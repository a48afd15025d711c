package ru.galtano.mobile.ui.videoScreen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.ui.video.FullscreenVideoViewModel
import app.ui.video.VideoLambda
import app.ui.video.VideoActivityBase

/**
 * Plays a gallery or product card video full screen (landscape, set in the manifest). The launcher passes
 * "video_url", "video_position" and "is_muted"; closing hands the position and mute flag back
 * under the same keys (ResultLambda, kind 0).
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
}
