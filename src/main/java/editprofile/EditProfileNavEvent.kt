/*
 * Models one-off outcomes: go back, open help, or show a snackbar whose message may be null.
 */
package editprofile

import app.snackbar.SnackbarType

sealed class EditProfileNavEvent {
    data object NavBack : EditProfileNavEvent()
    data object NavHelp : EditProfileNavEvent()
    data class ShowSnackbar(val message: String?, val type: SnackbarType) : EditProfileNavEvent()
}
