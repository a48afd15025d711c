/*
 * Builds a PlayerView bound to a shared Player, for use wherever a (Context) -> PlayerView factory
 * is expected. Each invocation creates a new view and wires its fullscreen button to a
 * FullscreenLauncher that shares fullscreenState.
 */
package app.product.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class VideoPlayerFactory(
    private val player: Player,
    private val fullscreenHandler: ActivityResultLauncher<Intent>,
    private val video: ProductDetailStateful.ProductMedia.Video,
    private val fullscreenState: MutableState<Boolean>
) : (Context) -> PlayerView {

    override fun invoke(context: Context): PlayerView {
        val view = PlayerView(context)
        // A freshly constructed view has no player yet, so the setup runs here, and the fullscreen
        // button starts in its not-fullscreen state.
        if (view.player == null) {
            view.player = player
            view.setShowNextButton(false)
            view.setShowPreviousButton(false)
            view.setFullscreenButtonState(false)
            view.setFullscreenButtonClickListener(
                FullscreenLauncher(
                    view,
                    context,
                    fullscreenHandler,
                    video,
                    fullscreenState
                )
            )
        }
        return view
    }
}
