/*
 * Sends every click event to the edit-profile help handler and ignores the event.
 */
package app.editprofile

import V0.ClickEvent
import V0.ClickListener
import editprofile.EditProfileActions

class ClickForwarder(val onClick: EditProfileActions) : ClickListener {
    override fun onClick(it: ClickEvent) {
        onClick.onHelpClick()
    }
}
