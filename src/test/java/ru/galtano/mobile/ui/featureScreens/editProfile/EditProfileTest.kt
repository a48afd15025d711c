/*
 * Seeds a backend user, opens the profile tab and asks the profile screen for its edit-profile
 * item. It then changes the name and e-mail through the edit screen's view model and checks that
 * the backend record holds both new values. open() waits until the form has loaded the seeded
 * first name, so the later changes replace loaded data instead of racing the first load.
 */
package ru.galtano.mobile.ui.featureScreens.editProfile

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import personalmenu.CityEvent
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.user

/** Edit profile, opened from the profile's "Личные данные": changed name and e-mail are saved to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EditProfileTest {
    @get:Rule
    val app = AppRun()

    private fun open(): EditProfileFragment {
        // The backend user is created before start(), and the edit form later shows this user's
        // first name.
        BackendUser(app)
        app.start()
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        // Selecting the tab takes effect asynchronously, so this waits before the cast below needs
        // ProfileFragment to be current.
        app.idleUntil { app.fragment() is ProfileFragment }
        (app.fragment() as ProfileFragment).viewModel.onPersonalMenuItemClick(CityEvent.EDIT_PROFILE)
        assertTrue(app.idleUntil { (app.fragment() as? EditProfileFragment)?.viewModel?.stateHolder?.state?.value?.name?.text == "Иван" })
        return app.fragment() as EditProfileFragment
    }

    @Test
    fun savesChangedNameAndEmail() {
        val screen = open()
        screen.viewModel.changeName(TextFieldValue("Пётр"))
        screen.viewModel.changeEmail(TextFieldValue("petr@example.com"))
        // editProfileUseCase sends the form. The success text on screen marks that the save
        // finished, so the backend record is read only after it appears.
        screen.viewModel.editProfileUseCase()
        assertTrue(app.idleUntil { "Данные сохранены" in app.texts() })
        assertEquals("Пётр", app.backend.user("+79990000001", "firstName"))
        assertEquals("petr@example.com", app.backend.user("+79990000001", "email"))
    }
}
