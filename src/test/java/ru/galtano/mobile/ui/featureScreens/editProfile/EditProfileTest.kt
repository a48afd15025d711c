/*
 * Registers a user, opens the profile tab through its bottom navigation item and taps its personal
 * data row, waiting until the form holds the seeded first name. Fields are changed by finding the
 * editable node that shows a given text and setting its text, as typing does. One test saves and
 * checks the backend's user record; the other taps the old name after retyping and checks it
 * returns to the name field.
 */
package ru.galtano.mobile.ui.featureScreens.editProfile

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.user

/** Edit profile, opened from the profile's "Личные данные": changed name and e-mail are saved to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EditProfileTest {
    @get:Rule
    val app = AppRun()

    private fun open(): EditProfileFragment {
        BackendUser(app)
        app.start()
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        // The result is not asserted here; the wait for the form's name below is what fails a
        // screen that did not open.
        app.idleUntil { "Личные данные" in app.texts() }
        app.tap("Личные данные")
        // The form is ready once the name field holds the backend user's first name.
        assertTrue(app.idleUntil { (app.fragment() as? EditProfileFragment)?.viewModel?.stateHolder?.state?.value?.name?.text == "Иван" })
        return app.fragment() as EditProfileFragment
    }

    @Test
    fun savesChangedNameAndEmail() {
        open()
        retype("Иван", "Пётр")
        retype("ivan@example.com", "petr@example.com")
        app.tap("Сохранить")
        assertTrue(app.idleUntil { "Данные сохранены" in app.texts() })
        // The record is read from the backend under the registered user's phone.
        assertEquals("Пётр", app.backend.user("+79990000001", "firstName"))
        assertEquals("petr@example.com", app.backend.user("+79990000001", "email"))
    }

    @Test
    fun suggestedFirstNameGoesBackIntoTheNameField() {
        val fragment = open()
        retype("Иван", "Пётр")
        // After the retype the old name is still shown as a tappable text; tapping it must put it
        // back into the name field.
        app.tap("Иван")
        assertEquals("Иван", fragment.viewModel.stateHolder.state.value.name.text)
    }

    /** Types [text] into the field that shows [shown], as the keyboard does. */
    private fun retype(shown: String, text: String) {
        // The fragment's view is taken to hold its Compose root as the first child; the cast fails
        // otherwise.
        val root = (app.fragment().requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        app.idle()
    }
}
