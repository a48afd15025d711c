/*
 * Loads the signed-in user together with a contact record, turns results into EditProfileState
 * effects on stateHolder, and saves the edited form. onInitialize runs onRefresh, which starts
 * LoadUserCoroutine. onLoadUserResult and onProfileSaveResult map a ResultState to a loading,
 * error or data effect, and a save also posts a snackbar. Each field change is validated and sent
 * as its own Change effect. editProfileUseCase reads the current form from stateHolder.state and
 * passes its fields to SaveProfileCoroutine. The isSameUser flag that the data states carry
 * compares the user with the contact.
 */
package app.editprofile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.BaseViewModel
import editprofile.EditProfileNavEvent
import app.errors.GenericError
import kotlinx.coroutines.rx2.await
import app.interaction.formatDateMoscow
import app.mapper2.UserInfoMapper
import app.profile.ProfileViewModel
import app.user.UserSessionRepository
import validation.BirthDateValidation
import validation.OrderValidator
import feature.flags.PlatformUserFlag
import io.reactivex.Single
import kotlinx.coroutines.launch
import androidx.compose.ui.text.input.TextFieldValue
import app.core2.MoscowDate
import app.core2.ResultState
import app.network.HttpErrorMapper
import app.snackbar.SnackbarType
import editprofile.EditProfileState
import java.text.SimpleDateFormat
import java.util.Locale
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import userinfo.UserInfoDomain2
import api.ApiResponse
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse

class UserInfoViewModel(
    val userInteractor: UserSessionRepository,
    private val validator: OrderValidator,
    val stateHolder: ProfileViewModel,
    val platformUserFeatureFlag: PlatformUserFlag,
    savedState: SavedStateHandle
) : BaseViewModel<EditProfileNavEvent>(savedState) {


    /**
     * Names and email are compared ignoring case, and the contact's first name, last name and
     * email must be non-null; two null middle names count as equal. Birth dates are compared as "d
     * MMMM yyyy" text, so two times on the same day match, and two null dates also match.
     */
    private fun UserInfoDomain.isSameUser(other: UserInfoDomain2) =
        firstName.equals(other.firstName, ignoreCase = true) && other.firstName != null &&
                lastName.equals(other.lastName, ignoreCase = true) && other.lastName != null &&
                middleName.equals(other.middleName, ignoreCase = true) &&
                email.equals(other.email, ignoreCase = true) && other.email != null &&
                birthAt?.formatDateMoscow("d MMMM yyyy") == other.birthAt?.formatDateMoscow("d MMMM yyyy")

    suspend fun loadUserWithAddress(): Pair<UserInfoDomain, UserInfoDomain2> {
        // An unauthorized session fails with GenericError.UNKNOWN before any request is made.
        if (!userInteractor.isAuthorized()) throw GenericError.UNKNOWN
        // With the flag on, one profile call supplies both the user and the contact; with it off,
        // they come from two separate requests.
        return if (platformUserFeatureFlag.isEnabled()) {
            val platformUserDto = userInteractor.apiClient.getUserProfile()
            val userDomain = with(UserInfoMapper) { platformUserDto.toUserInfoDomain() }
            val platformDomain = platformUserDto
            val galvenorData = platformDomain.galvenorData
            // Each field falls back to platformData on its own, so one contact can mix galvenorData
            // and platformData values.
            val userContact = UserInfoDomain2(
                id = platformDomain.id,
                email = galvenorData?.email ?: platformDomain.platformData.email,
                firstName = galvenorData?.firstName ?: platformDomain.platformData.firstName,
                lastName = galvenorData?.lastName ?: platformDomain.platformData.lastName,
                middleName = galvenorData?.middleName ?: platformDomain.platformData.middleName,
                birthAt = galvenorData?.birthday ?: platformDomain.platformData.birthdayDate,
            )

            userDomain to userContact

        } else {
            // Passes fetchFresh = false to getUserInfo, and a failure here propagates out of the
            // load.
            val currentUserInfo = userInteractor.getUserInfo(fetchFresh = false, false).await()
            val repository = userInteractor.authRemoteSource
            val suggestionRequest = with(repository) {
                api.galveNorSuggestion().apiRequestHelper()
            }
            // A failed suggestion request becomes UserInfoDomain2.EMPTY, so the load still
            // succeeds with the user alone.
            val userContactInfo = suggestionRequest
                .map { suggestion -> suggestion.toContact() }
                .onErrorResumeNext { Single.just(UserInfoDomain2.EMPTY) }
                .await()
            currentUserInfo to userContactInfo
        }
    }

    override fun onInitialize() = onRefresh()

    /** Loads the user and the Galvenor contact into the form (full-screen loading and error). */
    fun onRefresh() {
        viewModelScope.launch { LoadUserCoroutine(this@UserInfoViewModel).run() }
    }

    /**
     * Any ResultState that is neither Success nor Failure shows the full-screen loader.
     */
    fun onLoadUserResult(result: ResultState<Any?>) = stateHolder.handleEffect(
        when (result) {
            is ResultState.Success -> initialData(result.value, isEdit = false)
            is ResultState.Failure -> EditProfileState.InitialError(result.parsedError)
            else -> EditProfileState.FullScreenLoading
        }
    )

    /** A saved profile is reloaded into the form and reported with a snackbar. */
    fun onProfileSaveResult(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Success -> {
                stateHolder.handleEffect(initialData(result.value, isEdit = true))
                // The form is refilled with the saved data before the success snackbar is posted.
                postSingleEvents(EditProfileNavEvent.ShowSnackbar("Данные сохранены", SnackbarType.SUCCESS))
            }
            is ResultState.Failure -> {
                // The error state is set first, then the snackbar text is taken from
                // HttpErrorMapper for the same parsed error.
                stateHolder.handleEffect(EditProfileState.EditError(result.parsedError))
                postSingleEvents(EditProfileNavEvent.ShowSnackbar(HttpErrorMapper.messageOf(result.parsedError), SnackbarType.ERROR))
            }
            else -> stateHolder.handleEffect(EditProfileState.EditLoading)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun initialData(value: Any?, isEdit: Boolean): EditProfileState {
        // The value must be the Pair built by loadUserWithAddress; any other type throws
        // ClassCastException here.
        val (user, contact) = value as Pair<UserInfoDomain, UserInfoDomain2>
        val isSame = user.isSameUser(contact)
        // Both states carry the validator and the same-user flag; isEdit only chooses
        // EditCompleted over InitialData.
        return if (isEdit) EditProfileState.EditCompleted(user, contact, validator, isSame)
        else EditProfileState.InitialData(user, contact, validator, isSame)
    }

    /** Saves the form's fields; the birth date is read back from its "dd.MM.yyyy" text (MoscowDate.formatDate, date picker). */
    fun editProfileUseCase() {
        val form = stateHolder.state.value
        // An empty or unparsable date becomes null instead of failing the save. For example,
        // "05.03.1990" parses to 5 March 1990. SimpleDateFormat is lenient by default, so
        // "32.01.1990" rolls over to 1 February.
        val birthDate = form.birthDate.takeIf { it.isNotEmpty() }
            ?.let { runCatching { MoscowDate(SimpleDateFormat("dd.MM.yyyy", Locale("ru")).parse(it)!!) }.getOrNull() }
        viewModelScope.launch {
            // Arguments go by position, so the middle name comes first and a missing user id is
            // sent as an empty string.
            SaveProfileCoroutine(
                this@UserInfoViewModel, form.secondName.text, form.user.id.orEmpty(), form.name.text,
                form.surname.text, birthDate, form.email.text, form.phone,
            ).run()
        }
    }

    fun onBack() = postSingleEvents(EditProfileNavEvent.NavBack)

    fun onHelpClick() = postSingleEvents(EditProfileNavEvent.NavHelp)

    fun changeName(value: TextFieldValue) =
        stateHolder.handleEffect(EditProfileState.ChangeName(value, validator.validateName(value.text, false)))

    fun changeSurname(value: TextFieldValue) =
        stateHolder.handleEffect(EditProfileState.ChangeSurname(value, validator.validateSurname(value.text)))

    /** The middle name is optional: an empty one is not validated. */
    fun changeSecondName(value: TextFieldValue) = stateHolder.handleEffect(
        EditProfileState.ChangeSecondName(value, if (value.text.isNotEmpty()) validator.validateName(value.text, false) else null)
    )

    fun changeEmail(value: TextFieldValue) =
        stateHolder.handleEffect(EditProfileState.ChangeEmail(value, validator.validateEmail(value.text)))

    /** The date picker writes "dd.MM.yyyy"; checked through validateInput. */
    fun changeBirthday(value: TextFieldValue) = stateHolder.handleEffect(
        EditProfileState.ChangeBirthday(value.text, validateInput(value.text, "\\d{2}\\.\\d{2}\\.\\d{4}"))
    )

    fun validateInput(firstName: String, lastName: String): BirthDateValidation {
        // Returns the validator's result unchanged, except that EMPTY becomes OK when the stored
        // user's birth date is null or formats to empty text. Once a date has been stored,
        // clearing the field stays EMPTY.
        val validation = validator.validateBirthDate(firstName, lastName)
        // An empty result is accepted while no birth date is set
        return if ((stateHolder.state.value.user.birthAt
                ?.formatDateMoscow("d MMMM yyyy").isNullOrEmpty()) &&
            validation == BirthDateValidation.EMPTY
        ) {
            BirthDateValidation.OK
        } else {
            validation
        }
    }


}

/** The Galvenor suggestion as the contact the form is compared with; its surname is the last name. */
private fun ApiResponse<UserInfoSuggestionResponse>.toContact(): UserInfoDomain2 =
    UserInfoDomain2(data.id, data.email, data.firstName, data.surName, data.middleName, data.birthdate)
