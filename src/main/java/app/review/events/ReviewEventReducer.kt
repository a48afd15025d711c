/*
 * Reduces signup change events into one SignupState held in a MutableStateFlow that starts as
 * Loading. The two suggestion outcomes replace the whole state with a fresh Content. Every other
 * event copies only its own fields into an existing Content and leaves any other state unchanged.
 * So a suggestion result must arrive before edits, checkbox toggles or registration updates have
 * any effect. All writes go through update, which reapplies the lambda if another writer changed
 * the value in between.
 */
package app.review.events

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.core2.TextFieldWithCheck
import navigation.SignupChange
import navigation.SignupState

class ReviewEventReducer {

    /**
     * Public so observers can collect it. While it is Loading, every event except the two
     * suggestion outcomes is ignored.
     */
    val stateFlow = MutableStateFlow<SignupState>(SignupState.Loading)

    @Suppress("LongMethod")
    fun reduce(event: SignupChange) =
        when (event) {
            is SignupChange.SuggestionRequestSuccess -> {
                val surname = event.surname
                val name = event.name
                val email = event.email

                // True if at least one suggested field has text. For example, an empty surname and
                // name with a filled email gives true, and all three empty gives false.
                val isSubmittable = surname.field.text.isNotEmpty() ||
                        name.field.text.isNotEmpty() ||
                        email.field.text.isNotEmpty()

                // Discards any previous Content, including edits and checkbox choices. All change
                // flags, the server error and the requesting flag start false or null.
                stateFlow.update {
                    SignupState.Content(
                        name = name,
                        surname = surname,
                        email = email,
                        isSubscribed = false,
                        isPolicyAgreed = false,
                        isSuggestedSurnameChanged = false,
                        isSuggestedNameChanged = false,
                        isSuggestedEmailChanged = false,
                        isSuggestionHaveAnyUserData = isSubmittable,
                        emailErrorFromServer = null,
                        isSignupRequesting = false
                    )
                }
            }

            is SignupChange.SuggestionRequestFailed -> {
                // On failure the form starts from three default TextFieldWithCheck values and is
                // marked as having no suggested user data.
                stateFlow.update {
                    SignupState.Content(
                        name = TextFieldWithCheck(),
                        surname = TextFieldWithCheck(),
                        email = TextFieldWithCheck(),
                        isSubscribed = false,
                        isPolicyAgreed = false,
                        isSuggestedSurnameChanged = false,
                        isSuggestedNameChanged = false,
                        isSuggestedEmailChanged = false,
                        isSuggestionHaveAnyUserData = false,
                        emailErrorFromServer = null,
                        isSignupRequesting = false
                    )
                }
            }

            is SignupChange.SubscribeChanged -> {
                // The toggle applies only to Content. In Loading the event is dropped without any
                // effect.
                stateFlow.update { value ->
                    when (value) {
                        is SignupState.Content -> value.copy(isSubscribed = event.isSubscribe)

                        else -> value
                    }
                }
            }

            is SignupChange.PolicyAgreedChanged -> {
                stateFlow.update { value ->
                    when (value) {
                        is SignupState.Content -> value.copy(isPolicyAgreed = event.isPolicyAgreed)

                        else -> value
                    }
                }
            }

            is SignupChange.EmailChanged -> {
                // A new email also clears emailErrorFromServer, so a message from the last failed
                // registration does not outlive the value it referred to.
                stateFlow.update { value ->
                    when (value) {
                        is SignupState.Content -> value.copy(
                            email = event.email,
                            isSuggestedEmailChanged = event.isChanged,
                            emailErrorFromServer = null
                        )

                        else -> value
                    }
                }
            }

            is SignupChange.NameChanged -> {
                // Name and surname edits record event.isChanged but, unlike email, keep
                // emailErrorFromServer as it is.
                stateFlow.update { value ->
                    when (value) {
                        is SignupState.Content -> value.copy(
                            name = event.name,
                            isSuggestedNameChanged = event.isChanged
                        )

                        else -> value
                    }
                }
            }

            is SignupChange.SurnameChanged -> {
                stateFlow.update { value ->
                    when (value) {
                        is SignupState.Content -> value.copy(
                            surname = event.surname,
                            isSuggestedSurnameChanged = event.isChanged
                        )

                        else -> value
                    }
                }
            }

            is SignupChange.RegistrationLoadingChanged -> {
                // Only the requesting flag changes. Field values and any server error are kept.
                stateFlow.update { prev ->
                    when (prev) {
                        is SignupState.Content -> prev.copy(
                            isSignupRequesting = event.isLoading
                        )

                        else -> prev
                    }
                }
            }

            is SignupChange.RegistrationRequestFailed -> {
                // A failed registration ends the requesting state and stores the message as the
                // email error, which the next EmailChanged clears.
                stateFlow.update { prev ->
                    when (prev) {
                        is SignupState.Content -> prev.copy(
                            isSignupRequesting = false,
                            emailErrorFromServer = event.errorMsg
                        )

                        else -> prev
                    }
                }
            }
        }
}
