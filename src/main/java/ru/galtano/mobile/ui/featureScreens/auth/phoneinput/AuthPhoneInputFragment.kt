/*
 * A phone-number entry screen for sign-in that draws its Compose UI from the view model's
 * navigator state and turns its navigation events into fragment actions. Content collects the
 * state and routes user input back to the view model. handleEvent then reacts to what the view
 * model emits: it opens the SMS code form, starts the SberID web login, shows snackbars, opens a
 * captcha page, or leaves the auth graph. Content must run before a temporary-block event arrives,
 * because that branch reads the message Content caches.
 */
package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.phoneinput.AuthPhoneInputViewModel
import app.auth.phoneinput.AuthPhoneToSmsInputAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core2.OpenType
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputState
import authphone.AuthPhoneInputActions as PhoneInputActions
import ru.galtano.mobile.R
import auth.SberIdManager
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.init.SID
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarType
import app.ui.buttons.BackNavigationIcon
import systembars.SystemBarsController
import app.serializers.AppTheme
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings as LocalStrings

@AndroidEntryPoint
class AuthPhoneInputFragment : Hilt_AuthPhoneInputFragment<AuthNavigationEvent, AuthPhoneInputViewModel>() {

    /**
     * Scoped to this fragment, so the view model and its navigator state outlive configuration
     * changes.
     */
    override val viewModel: AuthPhoneInputViewModel by viewModels()

    override val systemBarsController = SystemBarsController.Default

    @Inject
    lateinit var sberIdManager: SberIdManager

    /**
     * Cached here because handleEvent runs outside composition and cannot read the
     * composition-local strings itself; reading it before the first Content call throws.
     */
    private lateinit var userTemporaryBlockedSnackMsg: String

    @Composable
    override fun Content() {
        // collectAsState recomposes the screen on every new navigator state.
        val state = viewModel.navigator.state.collectAsState().value
        // Refreshed on each recomposition, so the cached message follows the current strings.
        userTemporaryBlockedSnackMsg = LocalStrings.current.authUserTemporaryBlockedMsg
        ScreenContent(
            state = state,
            actions = PhoneInputActions(
                onPhoneChange = { viewModel.onPhoneTextInput(it) },
                onClearPhoneClick = { viewModel.onPhoneInputClear() },
                onMainAuthStrategyBtnClick = { viewModel.onSberIdBtnClick() },
                onBackupAuthStrategyBtnClick = viewModel::requestAuthByBackupStrategy,
                onTermOfServiceTextClick = { openLink(OpenType.WEB, it) }
            )
        )
    }

    /**
     * Notifies the view model every time the screen comes back to the foreground, not only on
     * first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun handleEvent(event: AuthNavigationEvent) {
        when (event) {
            is AuthNavigationEvent.NavigateSmsCodeInputForm -> {
                // Carries the issue id and phone forward so the SMS screen can complete the same
                // auth attempt.
                navigateTo(
                    navPath = AuthPhoneToSmsInputAction(
                        authIssueId = event.authIssueId,
                        phone = event.phone
                    )
                )
            }

            is AuthNavigationEvent.OpenSberId -> {

                checkNotNull(sberIdManager)

                // Builds a PKCE login URI from the state, nonce and code challenge the view model
                // produced, with the phone passed as login hint.
                val uri = SID.Login.createLoginUri(
                    "openid mobile",
                    event.state,
                    event.nonce,
                    "galtano-sberid://sberid-callback",
                    "",
                    event.codeChallenge,
                    PkceUtils.codeChallengeMethod,
                    loginHint = event.phone
                )

                // When the SDK returns no URI, nothing is opened and no error is shown.
                if (uri != null) SID.Login.loginWithIDToWebView(requireActivity(), uri)
            }

            is AuthNavigationEvent.ShowErrorSnackbar -> {
                showSnackbar(
                    text = event.errorMsg,
                    styleType = SnackbarType.ERROR
                )
            }

            is AuthNavigationEvent.ShowUserTemporaryBlockedSnackbar -> {
                showSnackbar(
                    text = userTemporaryBlockedSnackMsg,
                    styleType = SnackbarType.ERROR
                )
            }

            is AuthNavigationEvent.NavSuccessAuth -> {
                // The pop is inclusive, so the whole auth graph leaves the back stack, not just
                // this screen.
                findNavController().popBackStack(R.id.authGraph, true)
            }

            is AuthNavigationEvent.NavCaptcha -> {
                // Takes the first component of the event, the URL of the captcha page.
                val (loginUrl) = event

                // Ставим слушателя на возврат с cтраницы с капчей, чтоб в случае успешного прохождения кэпчи отправить запрос на sbid
                requireActivity().supportFragmentManager.setFragmentResultListener(
                    "CAPTCHA_RESULT_KEY",
                    this
                ) { _, bundle ->
                    val result = bundle.getBoolean(CAPTCHA_RESULT)
                    // A missing flag reads as false, so only an explicit pass starts the retry.
                    // The retry calls onMainAuthBtnClick, not the onSberIdBtnClick used by the
                    // button.
                    if (result) viewModel.onMainAuthBtnClick()
                }

                // Opened after the listener is registered, so a result delivered on return cannot
                // be missed.
                openLink(OpenType.WEB, loginUrl)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(
        state: AuthPhoneInputState,
        actions: PhoneInputActions
    ) = Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = {
                    BackNavigationIcon {
                        // Back goes up one destination in the nav graph. Unlike NavSuccessAuth, it
                        // does not clear the auth graph.
                        findNavController().navigateUp()
                    }
                },
                title = {
                    Text(
                        text = "",
                        style = AppTheme.typography.heading,
                        color = AppTheme.colors.surfaces
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.background
                )
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHost) },
        containerColor = LocalAppColors.current.background
    ) { innerPadding ->
        PhoneInputComposable(
            innerPadding = innerPadding,
            state = state,
            actions = actions,
        )
    }

    private companion object {
        /** The flag the captcha page returns under CAPTCHA_RESULT_KEY: true when it was passed. */
        const val CAPTCHA_RESULT = "CAPTCHA_RESULT"
    }
}
