/*
 * Drives two sign-up paths on a Robolectric run of the whole app, with AppRun's backend answering
 * the app's calls. The first path goes through AppRun's signIn helper with a name, surname and
 * email, then reads the stored user back from the backend. The second stops at the form and fills
 * it through the view model's change handlers. Both look the phone up as 79161234567, which is the
 * ten typed digits with a leading 7.
 */
package ru.galtano.mobile.ui.featureScreens.auth.signup

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.AppStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.enterCode
import ru.galtano.mobile.otp
import ru.galtano.mobile.requestCode
import ru.galtano.mobile.signIn
import ru.galtano.mobile.user
import navigation.SignupState
import ru.galtano.mobile.ui.featureScreens.signupSuccess.SignUpSuccessBottomSheet

/** Sign-up: a new phone's form registers the user, signs in, and the success sheet confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SignUpTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun registersUserAndShowsSuccessSheet() {
        app.start()
        app.signIn("9161234567", name = "Анна", surname = "Петрова", email = "anna@example.org")
        assertEquals(true, app.backend.user("79161234567", "registered"))
        assertEquals("Анна", app.backend.user("79161234567", "firstName"))
        assertEquals("anna@example.org", app.backend.user("79161234567", "email"))
        // The success sheet is a child of the nav host fragment, not of the activity's own
        // fragment manager, so it is looked up there; single() fails if there is none or more than
        // one.
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SignUpSuccessBottomSheet>().single()
        val success = listOf(AppStrings.signUpSuccessTitle, AppStrings.signUpSuccessMessage)
        // The sheet draws in its dialog's own window, so its texts are read from that window's
        // decor view rather than from the activity's.
        assertTrue(app.idleUntil { app.texts(sheet.dialog!!.window!!.decorView).containsAll(success) })
    }

    @Test
    fun wrongEmailKeepsFormClosed() {
        app.start()
        app.requestCode("9161234567")
        app.enterCode(app.backend.otp("79161234567")!!)
        assertTrue(app.idleUntil { app.fragment() is SignUpFragment })
        val form = (app.fragment() as SignUpFragment).viewModel
        // The form takes input once the backend's suggestion has come: until then it is loading.
        assertTrue(app.idleUntil { form.uiState.value is SignupState.Content })
        form.onNameChanged(TextFieldValue("Анна"))
        form.onSurnameChanged(TextFieldValue("Петрова"))
        form.onEmailChanged(TextFieldValue("anna@"))
        form.onPolicyAgreedChanged(true)
        app.idle()
        // Name, surname and policy are all filled, so the unfinished email "anna@" alone keeps the
        // form from being submittable.
        assertFalse((form.uiState.value as SignupState.Content).isSubmittable)
    }
}
