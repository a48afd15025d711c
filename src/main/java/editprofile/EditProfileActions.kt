package editprofile

import a1.E_2

/**
 * Every callback defaults to a no-op, so callers pass only the handlers they need.
 */
data class EditProfileActions(
    val onSaveClick: () -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onBackPressed: () -> Unit = {},
    val changeName: (E_2) -> Unit = {},
    val changeSurname: (E_2) -> Unit = {},
    val changeSecondName: (E_2) -> Unit = {},
    val changeEmail: (E_2) -> Unit = {},
    val changeBirthday: (E_2) -> Unit = {},
    val onHelpClick: () -> Unit = {},
)
