/*
 * Turns any link tap in Compose text into a call to the profile actions' help handler.
 */
package app.editprofile

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import editprofile.EditProfileActions

class ClickForwarder(val onClick: EditProfileActions) : LinkInteractionListener {
    /**
     * The tapped annotation is ignored, so every link behaves the same.
     */
    override fun onClick(it: LinkAnnotation) {
        onClick.onHelpClick()
    }
}
