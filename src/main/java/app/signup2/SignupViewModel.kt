/*
 * Runs the sign-up form. On creation it reads the auth issue id from the navigation arguments,
 * fetches a prefill suggestion through either the platform or the legacy request path, and turns
 * the result into a form change. Every edit is validated and sent to the event reducer, whose
 * state flow the screen observes. The suggested name, surname and email are kept so each edit can
 * report whether it departs from the suggestion. Submitting calls authenticate, records analytics,
 * and ends in a form error, a one-off text message or navigation to the success screen.
 */
package app.signup2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.SignUpEvent
import app.analytics.mailing.SubscribeToMailingOnSignUp
import app.core2.ResultState
import app.core2.TextFieldWithCheck
import app.core2.navArgs
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.review.events.ReviewEventReducer
import app.signup.SignupSuggestionDomain
import app.user.UserSessionRepository
import feature.flags.PlatformAuthFlag
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.SignupChange
import navigation.SignupState
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpSuggestionRequest
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse
import ui.BaseViewModel
import validation.EmailValidation
import validation.FieldValidation
import validation.OrderValidator

class SignupViewModel(
    private val userInteractor: UserSessionRepository,
    private val events: ReviewEventReducer,
    private val inputValidator: OrderValidator,
    private val appAnalyticsManager: AnalyticsTracker,
    private val platformAuthFeatureFlag: PlatformAuthFlag,
    savedState: SavedStateHandle
) : BaseViewModel<NavigationEvent>(savedState) {

    /**
     * Both are set from the navigation arguments in init, and authIssueId keys the suggestion
     * request and the authenticate call.
     */
    private val authIssueId: String
    private val strategyAnalyticName: String?

    /** The form state the fragment draws; the reducer publishes every change through it. */
    val uiState: StateFlow<SignupState> = events.stateFlow

    /**
     * These stay null until a suggestion arrives, and the change handlers compare new text against
     * them. For example, a suggested "Anna" edited to "Ann" flags a change, while with no
     * suggestion the flag stays false.
     */
    var lastName: String? = null
    var lastSurname: String? = null
    var lastEmail: String? = null

    init {
        // The arguments are read before the fetch starts because both fetch paths use authIssueId.
        val args = navArgs<SignUpFragmentArgs>()
        authIssueId = args.value.authIssueId
        strategyAnalyticName = args.value.strategyAnalyticName

        // The flag is checked only here, so the chosen path holds for this ViewModel's lifetime.
        if (platformAuthFeatureFlag.isEnabled()) {
            getSignUpSuggestionPlatform()
        } else {
            fetchSignUpSuggestionLegacy()
        }
    }

    private fun getSignUpSuggestionPlatform() {
        viewModelScope.launch {
            // Loading is ignored for the prefill. A success value is cast to
            // SignupSuggestionDomain, and a failure marks the suggestion request as failed.
            execute(block = {
                userInteractor.authRemoteSource.fetchSignupSuggestion(authIssueId)
            }, onResult = {
                when (it) {
                    is ResultState.Loading<*> -> Unit
                    is ResultState.Success<*> -> events.reduce(suggestionChange(it.value as SignupSuggestionDomain))
                    is ResultState.Failure<*> -> events.reduce(SignupChange.SuggestionRequestFailed)
                }
            })
        }
    }

    private fun fetchSignUpSuggestionLegacy() {
        val authRemoteSource = userInteractor.authRemoteSource
        val suggestion = authRemoteSource.apiRequestHelper(
            authRemoteSource.api.signUpSuggestion(
                SignUpSuggestionRequest(authIssueId)
            )
        )
        // The response data is mapped to the domain type first, and the callback treats anything
        // other than a SignupSuggestionDomain as a failed suggestion request.
        suggestion.map { it.data.toSignupSuggestion() }.subscribeSingle {
            events.reduce(
                if (it is SignupSuggestionDomain) suggestionChange(it) else SignupChange.SuggestionRequestFailed
            )
        }
    }

    /** The suggested values fill the form; a filled field is checked as if typed, an empty one is left unchecked. */
    private fun suggestionChange(suggestion: SignupSuggestionDomain): SignupChange.SuggestionRequestSuccess {
        // Storing the suggested values here lets later edits be compared against them.
        lastName = suggestion.firstName
        lastSurname = suggestion.lastName
        lastEmail = suggestion.email
        // Example: a null firstName becomes an empty TextFieldValue with a null check result,
        // while "Anna" gets validateName's result.
        fun nameField(text: String?) = TextFieldWithCheck<FieldValidation?>(
            TextFieldValue(text.orEmpty()), if (text.isNullOrEmpty()) null else validateName(text)
        )
        return SignupChange.SuggestionRequestSuccess(
            email = TextFieldWithCheck<EmailValidation?>(
                TextFieldValue(suggestion.email.orEmpty()),
                if (suggestion.email.isNullOrEmpty()) null else validateEmail(suggestion.email)
            ),
            name = nameField(suggestion.firstName),
            surname = nameField(suggestion.lastName),
        )
    }

    /**
     * On this path availability is fixed at false, a missing id becomes an empty string, and
     * surName maps to lastName.
     */
    private fun UserInfoSuggestionResponse.toSignupSuggestion() = SignupSuggestionDomain(
        id = id.orEmpty(),
        email = email,
        firstName = firstName,
        lastName = surName,
        isAvailableStatus = false,
    )

    /**
     * Each edit is validated in full. The change is flagged as edited only when a suggested name
     * exists and the new text differs from it.
     */
    fun onNameChanged(name: TextFieldValue) {
        val text = name.text
        val checkNameResult = validateName(text)
        val textField = TextFieldWithCheck<FieldValidation?>(name, checkNameResult)
        // A local copy gives the null check and the comparison one stable value.
        val lastName = lastName
        events.reduce(SignupChange.NameChanged(textField, lastName != null && lastName != text))
    }

    /**
     * This follows the same rules as onNameChanged, using the suggested surname and the name
     * validator.
     */
    fun onSurnameChanged(surname: TextFieldValue) {
        val text = surname.text
        val checkSurnameResult = validateName(text)
        val textField = TextFieldWithCheck<FieldValidation?>(surname, checkSurnameResult)
        val lastSurname = lastSurname
        events.reduce(SignupChange.SurnameChanged(textField, lastSurname != null && lastSurname != text))
    }

    /**
     * This uses the same edited-flag rule, compared with the suggested email and checked by
     * validateEmail.
     */
    fun onEmailChanged(email: TextFieldValue) {
        val text = email.text
        val checkEmailResult = validateEmail(text)
        val textField = TextFieldWithCheck<EmailValidation?>(email, checkEmailResult)
        val lastEmail = lastEmail
        events.reduce(SignupChange.EmailChanged(textField, lastEmail != null && lastEmail != text))
    }

    fun onSubscribeChanged(isSubscribed: Boolean) {
        events.reduce(SignupChange.SubscribeChanged(isSubscribed))
    }

    fun onPolicyAgreedChanged(isPolicyAgreed: Boolean) {
        events.reduce(SignupChange.PolicyAgreedChanged(isPolicyAgreed))
    }

    /** System back and the top bar back button both return to the phone input screen. */
    fun navigateBack() {
        postSingleEvents(NavigationEvent.BackToPhone.INSTANCE)
    }

    /**
     * EmailValidation.OK becomes Ok, and any other value is wrapped in Error so its reason reaches
     * the form.
     */
    fun validateEmail(email: String): TextFieldWithCheck.CheckResult<EmailValidation> {
        return when (val result = inputValidator.checkEmail(email)) {
            EmailValidation.OK -> TextFieldWithCheck.CheckResult.Ok
            else -> TextFieldWithCheck.CheckResult.Error(result)
        }
    }

    fun validateName(name: String): TextFieldWithCheck.CheckResult<FieldValidation> {
        // Names use the same mapping: FieldValidation.OK becomes Ok, and any other value becomes
        // Error carrying that reason.
        return when (val result = inputValidator.checkName(name, true)) {
            FieldValidation.OK -> TextFieldWithCheck.CheckResult.Ok
            else -> TextFieldWithCheck.CheckResult.Error(result)
        }
    }

    /**
     * This submits the values the caller passes, not those held in uiState, together with
     * authIssueId.
     */
    fun signupPlatform(name: String, surname: String, email: String, isSubscribed: Boolean) {
        viewModelScope.launch {
            execute(
                block = {
                    userInteractor.authenticate(authIssueId, name, surname, email, isSubscribed)
                },
                onResult = {
                    when (it) {
                        is ResultState.Loading<*> -> events.reduce(SignupChange.RegistrationLoadingChanged(true))
                        is ResultState.Failure<*> -> {
                            // The failure is treated as a ParsedError. Its message goes to
                            // analytics, and its code picks how the error is shown.
                            val parsed = it.throwable as ParsedError
                            val errorMessage = parsed.message
                            // A failed sign-up is recorded with the error message, the strategy
                            // name and false for success.
                            appAnalyticsManager.dispatchAction { SignUpEvent(appAnalyticsManager, errorMessage, strategyAnalyticName, false).invoke() }

                            // Only the one listed code keeps the error on the form. Every other
                            // code is shown as a one-off text event.
                            when (parsed.code) {
                                "f23e56bc-4dcf-4a21-8949-2fad50c2068b" -> {
                                    // this error is shown on the form instead of navigating away
                                    events.reduce(SignupChange.RegistrationRequestFailed(HttpErrorMapper.messageOf(parsed)))
                                }

                                else -> {
                                    events.reduce(SignupChange.RegistrationLoadingChanged(false))

                                    postSingleEvents(
                                        NavigationEvent.TextEvent(HttpErrorMapper.messageOf(parsed))
                                    )
                                }
                            }
                        }
                        is ResultState.Success<*> -> {
                            // A successful sign-up is recorded with no error message and true for
                            // success.
                            appAnalyticsManager.dispatchAction { SignUpEvent(appAnalyticsManager, null, strategyAnalyticName, true).invoke() }

                            // The mailing subscription event is sent only when the submitted
                            // isSubscribed was true.
                            if(isSubscribed) {
                                appAnalyticsManager.dispatchAction(SubscribeToMailingOnSignUp(appAnalyticsManager))
                            }

                            // Navigation to the success screen happens after both analytics
                            // dispatches.
                            postSingleEvents(NavigationEvent.SuccessScreen.INSTANCE)
                        }
                    }
                }
            )
        }
    }
}
