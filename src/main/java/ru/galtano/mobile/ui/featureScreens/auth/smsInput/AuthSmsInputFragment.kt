/*
 * Drives the code-entry step of sign-in. A Compose screen shows the formatted phone, a 4-digit
 * (call) or 5-digit (SMS) code field and a countdown that turns into a resend link. Every
 * keystroke, tick and resend tap goes to the view model, whose state flow re-renders the screen.
 * One-shot effects come back through handleEvent and become navigation, snackbars or a web captcha
 * whose result returns through a fragment result listener. SMS autofill starts a user-consent
 * request on attach, keeps the retriever receiver registered from onStart to onStop, and parses
 * the returned message in onActivityResult.
 */
package ru.galtano.mobile.ui.featureScreens.auth.smsInput

import app.analytics.ActionRunner
import app.auth.AuthMethod as AuthAnalyticsType
import app.snackbar.AppSnackbarHost
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import app.core2.OpenType
import app.otp.OtpInputField
import app.ui.extensions.formatPhone
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthSmsInputActions
import app.auth.sms.AuthSmsInputState
import smsconsent.FragmentHolder
import app.auth.smsinput.ActionAuthSmsInputFragmentToSignupFragment
import app.auth.smsinput.AuthSmsInputViewModel
import app.auth.smsinput.SmsRetrieverReceiver
import app.snackbar.SnackbarType
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Hilt injects the receiver, and the generated base supplies Content, handleEvent dispatch,
 * snackbarHost, navigateTo and openLink.
 */
@AndroidEntryPoint
class AuthSmsInputFragment : Hilt_AuthSmsInputFragment<AuthEffect, AuthSmsInputViewModel>() {

    override val viewModel by viewModels<AuthSmsInputViewModel>()
    /**
     * onActivityResult only reads an SMS from a result that arrives with this request code.
     */
    val smsConsentRequestCode = 200

    /**
     * In onStart the receiver is given a holder of this fragment, so it can reach the fragment
     * while it is registered.
     */
    @Inject
    lateinit var smsRetrieverReceiver: SmsRetrieverReceiver

    /**
     * These are assigned during each composition so that handleEvent, which runs outside Compose,
     * uses texts that match the current call or SMS mode.
     */
    private lateinit var userTemporaryBlockedSnackMsg: String
    private lateinit var wrongCodeSnackMsg: String
    private lateinit var timesUpSnackMsg: String

    @Composable
    override fun Content() {
        // Reading the collected value makes every state emission recompose this screen and refresh
        // the snackbar texts below.
        val state = viewModel.authStateHolder.state.collectAsState().value

        userTemporaryBlockedSnackMsg = AppStrings.userTemporaryBlocked
        // The same error type maps to a call or SMS wording depending on the mode at the last
        // composition.
        wrongCodeSnackMsg = if (state.isAuthByCall) AppStrings.wrongCallCode else AppStrings.wrongSmsCode
        timesUpSnackMsg = if (state.isAuthByCall) AppStrings.callTimesUp else AppStrings.smsTimesUp

        // Method references send code edits, resend taps and timer ticks straight to the view
        // model, so the composables hold no auth logic.
        val actions =
            AuthSmsInputActions(
                codeChange = viewModel::onUserCodeInputChangeListener,
                sendNewCode = viewModel::onSendNewCodeClickListener,
                timerTickListener = viewModel::onTimerChanged,
            )
        ScaffoldContent(state, actions)
    }

    override fun handleEvent(event: AuthEffect) {
        when (event) {
            is AuthEffect.NavSuccessAuth ->
                findNavController().popBackStack(R.id.authGraph, true)

            is AuthEffect.NavSignUp ->
                navigateTo(
                    ActionAuthSmsInputFragmentToSignupFragment(
                        authIssueId = event.authIssueId,
                        strategyAnalyticName = event.strategyAnalyticName
                    )
                )

            is AuthEffect.ShowUserTemporaryBlockedSnackbar -> showSnackbar(userTemporaryBlockedSnackMsg, SnackbarType.ERROR)
            is AuthEffect.ShowErrorSnackbar -> {
                // The when covers every AuthErrorMessage case handled here; only the custom case
                // carries its own text, and the default case uses a fixed string.
                val msg = when (event.errorMsg) {
                    is AuthErrorMessage.CustomErrorMessage -> event.errorMsg.msg
                    is AuthErrorMessage.DefaultErrorMessage -> "Что-то пошло не так"
                    is AuthErrorMessage.WrongCodeErrorMessage -> wrongCodeSnackMsg
                    is AuthErrorMessage.TimesUpErrorMessage -> timesUpSnackMsg
                }
                showSnackbar(msg, SnackbarType.ERROR)
            }

            is AuthEffect.NavBackToEnterPhone -> findNavController().navigateUp()
            is AuthEffect.NavCaptcha -> {
                // The listener is registered before the link opens so the captcha result cannot
                // arrive unheard. It is tied to this fragment's lifecycle, and registering again
                // under the same key replaces the earlier listener.
                requireActivity().supportFragmentManager.setFragmentResultListener(
                    "CAPTCHA_RESULT_KEY",
                    this,
                    { _, bundle -> viewModel.onCaptchaResult(bundle) }
                )

                openLink(OpenType.WEB, event.url)
            }
        }
    }

    @Composable
    fun ScreenContent(modifier: Modifier, state: AuthSmsInputState, actions: AuthSmsInputActions) {
        // remember keeps one requester across recompositions, so the focus request and the field
        // refer to the same object.
        val focusRequester = remember { FocusRequester() }
        val color = DefaultCache.cache.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = state.phone.formatPhone(),
                style = Typography.headerStyle,
                color = color.primaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )

            Text(
                text = getAuthHeaderMsg(state.isAuthByCall),
                style = Typography.headerStyle,
                color = color.primaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(28.dp))

            CodeInputField(state, actions.codeChange, focusRequester)

            GetNewCode(state, actions.sendNewCode, actions.timerTickListener)
        }

        // A constant key runs this effect once when the screen enters composition, giving the code
        // field focus without a tap.
        LaunchedEffect(null) {
            focusRequester.requestFocus()
        }
    }

    @Composable
    fun ScaffoldContent(state: AuthSmsInputState, actions: AuthSmsInputActions) {
        // The top bar gets the fragment itself, and the snackbar host is the one that showSnackbar
        // posts to.
        Scaffold(
            containerColor = DefaultCache.cache.current.background,
            topBar = { ScreenTopBar(this@AuthSmsInputFragment, state) },
            snackbarHost = { AppSnackbarHost(snackbarHost) }
        ) { innerPadding ->
            ScreenContent(modifier = Modifier.padding(innerPadding), state = state, actions = actions)
        }
    }

    @Composable
    fun GetNewCode(state: AuthSmsInputState, onSendNewCode: () -> Unit, onTimerChanged: (Int) -> Unit) {

        val timer = state.timer
        val color = DefaultCache.cache.current

        Spacer(modifier = Modifier.height(20.dp))
        // Remaining time as "<min> мин. <sec> сек. "
        if (timer >= 1) {
            val fromSeconds = timer
            // For example, timer 125 gives minutes 2 and seconds 5, shown as "2 мин. 5 сек. ". A
            // timer of 60 shows only "1 мин. " because zero seconds are skipped.
            val minutes: Int = fromSeconds / 60
            val seconds: Int = fromSeconds % 60

            val text: String = buildString {
                if (minutes > 0) append("$minutes мин. ")
                if (seconds > 0) append("$seconds сек. ")
            }
            Text(
                text = text,
                style = Typography.captionStyle,
                color = color.secondaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )

            // Keying on timer restarts the effect for each new value. After one second it reports
            // timer minus one, and the countdown goes on only if the view model writes that value
            // back into state. At 0 the resend branch appears.
            LaunchedEffect(key1 = timer) {
                delay(1000)
                onTimerChanged(timer - 1)
            }
        } else {
            // Call mode adds an extra hint line above the resend link.
            if (state.isAuthByCall) {
                Text(
                    text = AppStrings.sendNewCodeCallHint,
                    style = Typography.captionStyle,
                    color = color.tertiaryText,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The whole-width text acts as the resend button and is shown only once the timer has
            // run out.
            Text(
                text = getAuthSubHeaderMsg(state.isAuthByCall),
                style = Typography.linkStyle,
                color = color.link,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSendNewCode() },
            )
        }
    }

    @Composable
    fun ColumnScope.CodeInputField(state: AuthSmsInputState, onCodeChange: (TextFieldValue, Int) -> Unit, focusRequester: FocusRequester) {
        // While verification is running, a spinner replaces the field, which also stops further
        // input.
        if (state.isVerifyRequesting)
            LoadingSpinner(
                size = 28.dp,
                strokeWidth = 3.dp,
                modifier = Modifier
                    .padding(14.dp)
                    .align(Alignment.CenterHorizontally)
            )
        else
            OtpInputField(
                textFieldValue = state.codeText,
                onValueChange = { onCodeChange(it, if (state.isAuthByCall) 4 else 5) },
                modifier = Modifier.focusRequester(focusRequester),
                letterCount = if (state.isAuthByCall) 4 else 5
            )
    }

    /**
     * The call wording asks for the last four digits of the calling number, matching the 4-cell
     * field in call mode.
     */
    private fun getAuthHeaderMsg(isAuthByCall: Boolean): String {
        return if (isAuthByCall) {
            "Сейчас позвоним вам.\nПожалуйста, введите последние 4 цифры номера, с которого вам позвонили."
        } else {
            "Отправили СМС с кодом"
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code that carries data is parsed. A declined
        // consent or any other request is ignored.
        if (requestCode == smsConsentRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Get SMS message content
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Extract one-time code from the message
            val otpPattern = Pattern.compile("(|^)\\d{5}")
            val matcher = otpPattern.matcher(message)
            if (matcher.find()) {
                matcher.group(0)?.let {
                    // Placing the cursor after the last digit makes the filled code look typed.
                    // The length 5 matches the SMS field size.
                    viewModel.onUserCodeInputChangeListener(TextFieldValue(it, selection = TextRange(it.length)), 5)
                }
            }
        }
    }

    private fun getAuthSubHeaderMsg(isAuthByCall: Boolean): String {
        return if (isAuthByCall) { AppStrings.sendNewCodeCall } else { AppStrings.sendNewCodeSms }
    }

    /**
     * A null sender in startSmsUserConsent lets an SMS from any number trigger the consent prompt.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    override fun onDetach() {
        // This reads the state flow's current value directly, because no composition is active at
        // detach.
        val state = viewModel.authStateHolder.state.value

        val method = if (state.isAuthByCall) {
            AuthAnalyticsType.FLASH_CALL
        } else {
            AuthAnalyticsType.SMS
        }
        val tracker = viewModel.appAnalyticsManager
        // The auth method in use when the screen is left is reported as an analytics action
        // through the view model's manager.
        tracker.dispatchAction { ActionRunner(tracker, 0, method.value).invoke() }

        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // The holder is set before registering so that any broadcast the receiver gets can already
        // reach this fragment.
        smsRetrieverReceiver.fragmentRef = FragmentHolder(this)
        // With SEND_PERMISSION as the broadcast permission, only senders holding it can deliver to
        // this exported receiver. Registration lasts from onStart to onStop.
        ContextCompat.registerReceiver(
            requireActivity(),
            smsRetrieverReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // This undoes the onStart registration, so the receiver stays registered only while the
        // fragment is started.
        activity?.unregisterReceiver(smsRetrieverReceiver)
    }
}
