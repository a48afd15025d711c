/*
 * Bundles the edit-profile screen's callbacks into one value. Every callback defaults to a no-op,
 * so callers need to pass only the ones they handle.
 */
package editprofile

import androidx.compose.ui.text.input.TextFieldValue

data class EditProfileActions(
    val onSaveClick: () -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onBackPressed: () -> Unit = {},
    val changeName: (TextFieldValue) -> Unit = {},
    val changeSurname: (TextFieldValue) -> Unit = {},
    val changeSecondName: (TextFieldValue) -> Unit = {},
    val changeEmail: (TextFieldValue) -> Unit = {},
    val changeBirthday: (TextFieldValue) -> Unit = {},
    val onHelpClick: () -> Unit = {},
)
