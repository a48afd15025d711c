package ru.galtano.mobile

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import app.auth.smsinput.AuthSmsInputViewModel
import org.junit.Assert.assertTrue
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment

/** Opens the sign-in screens, enters [phone] (ten digits) and asks for a code, the captcha page answering "passed". */
fun AppRun.requestCode(phone: String) {
    navigate(R.id.action_global_auth)
    type(phone)
    tap("Получить код")
    activity.supportFragmentManager.setFragmentResult("CAPTCHA_RESULT_KEY", bundleOf("CAPTCHA_RESULT" to true))
    activity.navController!!.navigateUp()
    assertTrue(idleUntil { fragment() is AuthSmsInputFragment })
    idle()
}

/** Types [code] into the code screen the way its field does (its length as the field's limit). */
fun AppRun.enterCode(code: String) {
    val viewModel = (fragment() as AuthSmsInputFragment).viewModel as AuthSmsInputViewModel
    viewModel.onUserCodeInputChangeListener(TextFieldValue(code), if (viewModel.authStateHolder.state.value.isAuthByCall) 4 else 5)
}

/** Signs a new user up through the screens: phone, the code the backend sent, the sign-up form. */
fun AppRun.signIn(phone: String = "9161234567", name: String = "Анна", surname: String = "Петрова", email: String = "anna@example.org") {
    requestCode(phone)
    enterCode(backend.otp("7$phone")!!)
    assertTrue(idleUntil { fragment() is SignUpFragment })
    val form = (fragment() as SignUpFragment).viewModel
    form.onNameChanged(TextFieldValue(name))
    form.onSurnameChanged(TextFieldValue(surname))
    form.onEmailChanged(TextFieldValue(email))
    form.onPolicyAgreedChanged(true)
    form.signupPlatform(name, surname, email, false)
    assertTrue(idleUntil { fragment() !is SignUpFragment })
}
