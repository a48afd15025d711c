/*
 * Saves the video mute choice to preferences and then pushes it into the card state, so the choice
 * is kept beyond this screen.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductStateEvent
import androidx.core.content.edit
import app.productcard.ProductCardViewModel

class VideoMutedSaver(
    private val receiver: ProductCardViewModel
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // The edit extension from core-ktx applies asynchronously by default, so the state update
        // below does not wait for the write.
        receiver.userInteractor.videoMutePreferencesProvider.preferences.edit {
                        putBoolean("IS_VIDEO_MUTED_PREFS_KEY", p1)
                    }
        receiver.stateHolder.handleEvent(
                        ProductStateEvent.VideosMuteChanged(isVideosMuted = p1)
                    )
                }
}
