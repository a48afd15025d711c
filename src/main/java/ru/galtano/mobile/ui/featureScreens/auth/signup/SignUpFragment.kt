/*
 * Renders the sign-up screen as a Compose form inside a fragment and relays user input to
 * SignupViewModel, whose uiState flow drives what the form shows. Content collects that state and
 * builds SignupActions. ScreenContent shows the form only for the Content state, and FormContent
 * stacks a scrolling column of notices, fields and consent rows under a bottom bar that holds the
 * submit button. Field edits, checkbox toggles and submit go to the view model, which answers with
 * NavigationEvent values that handleEvent turns into back-stack changes or an error snackbar. The
 * toolbar arrow and the system back button both call navigateBack, so leaving the screen takes one
 * path through the view model.
 */
package ru.galtano.mobile.ui.featureScreens.auth.signup

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.cardinput.InputField
import app.core2.TextFieldWithCheck
import checkbox.CheckboxWithAnnotatedLabel
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationEvent
import navigation.SignupActions
import navigation.SignupState
import app.core2.OpenType
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.AppSnackbarHost
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav
import app.snackbar.SnackbarType
import systembars.SystemBarsController
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppShapes as LocalPresets
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.extensions.addBackPressCallback
import validation.EmailValidation
import validation.FieldValidation
import app.signup2.SignupViewModel

/**
 * Injected by Hilt; the navigateTo, openLink, showSnackbar and addBackPressCallback calls below
 * resolve outside this class.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<NavigationEvent, SignupViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so the instance survives configuration changes and
     * is exposed through the overridden viewModel property below.
     */
    private val signupViewModel by viewModels<SignupViewModel>()

    override val systemBarsController = SystemBarsController.Default

    /**
     * The getter returns the same delegated instance each time, so code reading viewModel and
     * signupViewModel share one view model.
     */
    override val viewModel: SignupViewModel get() = signupViewModel


    /**
     * Entry composable: it adjusts window inset handling, subscribes to the view model state and
     * builds the action callbacks handed to ScreenContent.
     */
    @Composable
    override fun Content() {
        (activity)?.window?.let {
            // Once content draws behind the system bars, insets are no longer applied by the
            // window, so the Scaffold's imePadding is what lifts the layout above the keyboard.
            WindowCompat.setDecorFitsSystemWindows(it, false)

            // This listener is installed again on every recomposition of Content, each time
            // replacing the previous one. When the keyboard inset's bottom is above zero it zeroes
            // the root view's padding; when the keyboard is hidden it leaves padding as it was.
            view?.setOnApplyWindowInsetsListener { v, insets ->
                val imeVisible = insets.getInsets(WindowInsets.Type.ime()).bottom > 0

                if (imeVisible) {
                    v.setPadding(0, 0, 0, 0)
                }

                // Insets are returned unconsumed, so they still reach child views and the Compose
                // inset modifiers.
                insets
            }
        }

        // collectAsState recomposes the screen on each uiState emission with the new SignupState.
        val state by viewModel.uiState.collectAsState()

        // SignupActions is rebuilt on every recomposition. The two link callbacks open fixed web
        // pages, while back and register go straight to view model methods by reference.
        ScreenContent(
            state = state,
            actions = SignupActions(
                onTermServiceClick = {
                    openLink(OpenType.WEB, "https://www.bookstore.example" + "/terms/user-agreement")
                },
                onLoyaltyRulesClick = {
                    openLink(OpenType.WEB, "https://www.bookstore.example" + "/terms/loyalty-rules")
                },
                onBackClick = viewModel::navigateBack,
                onRegister = viewModel::signupPlatform
            )
        )
    }

    /**
     * Consumes one-off events from the view model, with one branch per NavigationEvent subtype
     * handled here.
     */
    override fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.SuccessScreen -> {
                // The auth graph is popped inclusively before the success destination is pushed,
                // so back from the success screen cannot land on any sign-up screen.
                findNavController().popBackStack(R.id.authGraph, true)
                navigateTo(ActionOnlyNavDirections(R.id.action_global_sign_up_success))
            }

            is NavigationEvent.TextEvent -> showSnackbar(
                text = event.text,
                styleType = SnackbarType.ERROR
            )

            is NavigationEvent.BackToPhone -> {
                // inclusive = false keeps the auth fragment and removes only the destinations
                // above it, this screen included.
                findNavController().popBackStack(R.id.authFragment, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the system back button to navigateBack, the same handler the toolbar arrow uses,
        // so both back paths go through the view model.
        addBackPressCallback {
            viewModel.navigateBack()
        }
    }

    /**
     * Hosts the page in a Scaffold with a blank-titled back bar and the shared snackbar host. For
     * any state other than SignupState.Content the body stays empty and only the toolbar shows.
     */
    @Composable
    fun ScreenContent(
        state: SignupState,
        actions: SignupActions,
    ) {
        // imePadding shrinks the Scaffold by the keyboard height, which keeps the bottom button
        // bar above the keyboard.
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                TitleBarWithNav(onNavBackClick = actions.onBackClick, title = "")
            },
            snackbarHost = {
                AppSnackbarHost(this@SignUpFragment)
            },
            containerColor = LocalColors.current.backgroundPrimary,
        ) { padding ->
            if (state is SignupState.Content) {
                // The Scaffold padding is applied so the form starts below the top bar.
                FormContent(
                    modifier = Modifier.padding(padding),
                    state = state,
                    actions = actions,
                )
            }
        }
    }

    /**
     * Muted help paragraph with an image on a secondary-colored card; FormContent shows it only
     * when state.isSuggestedChanged is true.
     */
    @Composable
    fun HelpText(
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(LocalPresets.current.cardShape)
                .background(LocalColors.current.backgroundSecondary)
                .padding(16.dp)
        ) {
            Text(
                text = LocalStrings.current.helpText,
                color = LocalColors.current.textMuted,
                style = LocalTypography.current.bodyRegular
            )
            Image(
                painter = painterResource(2131231156),
                contentDescription = "",
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }

    /**
     * Lays out two layers in one Box: a vertically scrolling column with the notices, inputs and
     * consent rows, and a bottom-aligned column with a divider and the submit button drawn over
     * it. The scroll state is remembered here, so the scroll position survives recomposition while
     * this composable stays in the tree.
     */
    @Composable
    fun FormContent(
        modifier: Modifier,
        state: SignupState.Content,
        actions: SignupActions,
    ) {
        Box(modifier = modifier) {
            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // Modifier chains are immutable, so each .padding call on horizontalPadding makes
                // a new chain; the 20dp side padding is shared without one item's top or bottom
                // padding leaking into another.
                val horizontalPadding = Modifier.padding(horizontal = 20.dp)

                // Shown only when state.isSuggestionHaveAnyUserData is true; its link runs the
                // same callback as the terms link in the agreement text.
                ActionRow(
                    enabled = state.isSuggestionHaveAnyUserData,
                    onClick = actions.onTermServiceClick,
                    modifier = horizontalPadding.padding(top = 8.dp, bottom = 12.dp)
                )

                InputFields(state = state, modifier = horizontalPadding.padding(top = 8.dp))

                // The warning card appears only when state.isSuggestionRequestFailed is true.
                ErrorMessage(
                    enabled = state.isSuggestionRequestFailed,
                    modifier = horizontalPadding.padding(top = 20.dp)
                )

                // The modifier order sets the tap area: the 24dp top padding lies outside the
                // clickable region, while the horizontal padding applied after clickable lies
                // inside it. Tapping the row passes the negation of the current isSubscribed.
                ConsentSection(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .clickable {
                            viewModel.onSubscribeChanged(!state.isSubscribed)
                        }
                        .then(horizontalPadding),
                    enabled = state.isSubscribed,
                    onChanged = { checked ->
                        viewModel.onSubscribeChanged(checked)
                    }
                )

                // Theme values are read here, in composable scope, because the
                // buildAnnotatedString lambda is not composable and cannot read CompositionLocals.
                val strings = LocalStrings.current
                val textColor = LocalColors.current.textPrimary
                val linkColor = LocalColors.current.textLink

                // Теги аннотаций определяют, какая часть текста ведёт к правилам
                val rulesText = buildAnnotatedString {
                    // Each withStyle, when its block ends, pops its style and everything pushed
                    // after it, including the string annotation pushed inside, so every tag covers
                    // exactly the text of its own block. Example: the first block tags
                    // agreementText plus the trailing space as notClickable, and the next block
                    // tags only loyaltyTermsAndContracts as termRules.
                    withStyle(ParagraphStyle(lineHeight = 18.sp)) {
                        withStyle(SpanStyle(color = textColor)) {
                            pushStringAnnotation(tag = "notClickable", annotation = "notClickable")
                            append(strings.agreementText)
                            append(' ')
                        }
                        withStyle(SpanStyle(color = linkColor)) {
                            // The termRules tag marks the loyaltyTermsAndContracts text, which
                            // onAnnotationClick maps to onTermServiceClick.
                            pushStringAnnotation(tag = "termRules", annotation = "termRules")
                            append(strings.loyaltyTermsAndContracts)
                        }
                        withStyle(SpanStyle(color = textColor)) {
                            pushStringAnnotation(tag = "notClickable", annotation = "notClickable")
                            append(' ')
                            append(strings.andStr)
                            append(' ')
                        }
                        withStyle(SpanStyle(color = linkColor)) {
                            // The loyaltyRules tag marks the profileData text, which
                            // onAnnotationClick maps to onLoyaltyRulesClick.
                            pushStringAnnotation(tag = "loyaltyRules", annotation = "loyaltyRules")
                            append(strings.profileData)
                        }
                    }
                }

                // onAnnotationClick receives a character offset, and getStringAnnotations(offset,
                // offset) returns the tags covering it; the first one picks the action. termRules
                // and loyaltyRules open their pages. Any other tag, such as notClickable on the
                // plain text and the separating spaces, flips isPolicyAgreed from its current
                // value. An offset with no annotation does nothing.
                CheckboxWithAnnotatedLabel(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(horizontalPadding),
                    checked = state.isPolicyAgreed,
                    text = rulesText,
                    onCheckedChange = { checked ->
                        viewModel.onPolicyAgreedChanged(checked)
                    },
                    onAnnotationClick = { offset: Int ->
                        rulesText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                            when (annotation.tag) {
                                "termRules" -> actions.onTermServiceClick()
                                "loyaltyRules" -> actions.onLoyaltyRulesClick()
                                else -> viewModel.onPolicyAgreedChanged(!state.isPolicyAgreed)
                            }
                        }
                    }
                )

                // The help card appears only when state.isSuggestedChanged is true.
                if (state.isSuggestedChanged) {
                    HelpText(modifier = horizontalPadding.padding(top = 20.dp))
                }

                // Blank 84dp at the end of the scroll content lets the last rows scroll up past
                // the bottom bar, which overlaps this column in the same Box.
                Spacer(modifier = Modifier.height(84.dp))
            }

            // The bar is aligned to the bottom of the Box and painted with the page background, so
            // scrolled content passes behind it instead of showing through.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(LocalColors.current.backgroundPrimary)
            ) {
                // A 1dp divider separates the bar from the content above it.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(LocalColors.current.divider)
                )

                // Arguments go in the order name, surname, email, subscription. They must match the
                // parameter order of SignupActions.onRegister, because all four are passed by
                // position.
                PrimaryButtonWithOptions(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                        .fillMaxWidth(),
                    label = LocalStrings.current.nextButton,
                    onClick = {
                        actions.onRegister.invoke(
                            state.name.field.text,
                            state.surname.field.text,
                            state.email.field.text,
                            state.isSubscribed
                        )
                    },
                    loading = state.isSignupRequesting,
                    enabled = state.isSubmittable
                )
            }
        }
    }

    /**
     * Draws the name, surname and email fields in that order. Each field's isError flag comes from
     * its check result, while its hint text comes from the separate error value, so the two are
     * set independently. Every change goes to the matching view model handler, which returns the
     * new field through state.
     */
    @Composable
    fun InputFields(
        state: SignupState.Content,
        modifier: Modifier
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // One KeyboardActions object serves all three fields. Next, on name and surname, moves
        // focus down to the following field. Done, on email, hides the keyboard and does nothing
        // if keyboardController is null.
        val keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Column(modifier = modifier) {
            val nameLabel = LocalStrings.current.nameLabel
            // Maps the name validation result to a message; any value not listed, including no
            // error, yields a null hint.
            val nameErrorText = when (state.name.error) {
                FieldValidation.EMPTY_NAME -> LocalStrings.current.emptyNameError
                FieldValidation.TOO_SHORT -> LocalStrings.current.nameTooShortError
                FieldValidation.TOO_LONG -> LocalStrings.current.nameTooLongError
                FieldValidation.INVALID_CHARACTERS -> LocalStrings.current.nameInvalidSymbolsError
                else -> null
            }

            // onClick sends an empty TextFieldValue through onNameChanged, so the view model
            // receives the field as cleared.
            InputField(
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = keyboardActions,
                isError = state.name.check is TextFieldWithCheck.CheckResult.Error,
                value = state.name.field,
                hint = nameErrorText,
                label = nameLabel,
                onValueChange = { viewModel.onNameChanged(it) },
                onClick = { viewModel.onNameChanged(TextFieldValue()) }
            )

            val lastNameLabel = LocalStrings.current.lastNameLabel
            // Same mapping as the name field except EMPTY_NAME, which uses the last-name message;
            // the other three messages are shared with the name field.
            val lastNameErrorText = when (state.surname.error) {
                FieldValidation.EMPTY_NAME -> LocalStrings.current.emptyLastNameError
                FieldValidation.TOO_SHORT -> LocalStrings.current.nameTooShortError
                FieldValidation.TOO_LONG -> LocalStrings.current.nameTooLongError
                FieldValidation.INVALID_CHARACTERS -> LocalStrings.current.nameInvalidSymbolsError
                else -> null
            }

            // Same wiring as the name field, through onSurnameChanged, with 20dp of space above.
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = keyboardActions,
                isError = state.surname.check is TextFieldWithCheck.CheckResult.Error,
                value = state.surname.field,
                hint = lastNameErrorText,
                label = lastNameLabel,
                onValueChange = { viewModel.onSurnameChanged(it) },
                onClick = { viewModel.onSurnameChanged(TextFieldValue()) }
            )

            val emailLabel = LocalStrings.current.emailLabel
            // Branch order sets priority. An empty email shows the empty message even when
            // state.emailErrorFromServer is set, which in turn wins over the malformed message.
            val emailErrorText = when {
                state.email.error == EmailValidation.EMPTY -> LocalStrings.current.emptyEmailError
                // Example: if the email fails the format check with INVALID and the server has
                // also returned a message, the server message shows. If the field is then emptied,
                // the empty message replaces it.
                state.emailErrorFromServer != null -> state.emailErrorFromServer
                state.email.error == EmailValidation.INVALID -> LocalStrings.current.malformedEmailError
                else -> null
            }

            // Email keyboard with Done, because this is the last field: the IME action closes the
            // keyboard instead of moving focus.
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = keyboardActions,
                isError = state.email.check is TextFieldWithCheck.CheckResult.Error,
                value = state.email.field,
                hint = emailErrorText,
                label = emailLabel,
                onValueChange = { viewModel.onEmailChanged(it) },
                onClick = { viewModel.onEmailChanged(TextFieldValue()) }
            )
        }
    }

    /**
     * A checkbox followed by a bold title and a secondary hint. The checked state and change
     * callback come from the caller, and FormContent also makes the whole row clickable, so both
     * the box and the row toggle the subscription.
     */
    @Composable
    fun ConsentSection(
        modifier: Modifier,
        enabled: Boolean,
        onChanged: (Boolean) -> Unit
    ) {
        Row(
            modifier = modifier
        ) {
            // Setting the minimum interactive size to 0dp removes the space Material 3 adds to
            // reach its minimum touch target, so the checkbox sits flush against the text.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                Checkbox(
                    checked = enabled,
                    onCheckedChange = onChanged
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.Top)
            ) {
                Text(
                    text = LocalStrings.current.consentText,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.bodyBold
                )
                Text(
                    text = LocalStrings.current.consentHint,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.textSecondary,
                    style = LocalTypography.current.bodyRegular
                )
            }
        }
    }

    /**
     * Draws nothing when enabled is false; otherwise a card with a title, body text, a clickable
     * link line and an image. Only the link line invokes onClick, not the whole card.
     */
    @Composable
    fun ActionRow(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        if (enabled) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(LocalColors.current.backgroundSecondary)
                    .padding(16.dp)
            ) {
                Text(
                    text = LocalStrings.current.hintTitle,
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.titleMedium
                )
                Text(
                    text = LocalStrings.current.hintText,
                    modifier = Modifier.padding(top = 8.dp),
                    color = LocalColors.current.textMuted,
                    style = LocalTypography.current.bodyRegular
                )
                Text(
                    text = LocalStrings.current.hintLink,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable { onClick() },
                    color = LocalColors.current.textLink,
                    style = LocalTypography.current.linkRegular
                )
                Image(
                    painter = painterResource(2131231156),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    }

    @Composable
    fun ErrorMessage(
        enabled: Boolean,
        modifier: Modifier
    ) {
        // The early return emits nothing when disabled, so no empty warning card takes up space.
        if (!enabled) return

        // The card always shows the same emailError string on the warning background.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(LocalPresets.current.smallShape)
                .background(LocalColors.current.backgroundWarning)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = LocalStrings.current.emailError,
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.bodyRegular
            )
        }
    }
}
