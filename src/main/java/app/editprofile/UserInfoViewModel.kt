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
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import userinfo.UserInfoDomain2
import api.ApiResponse
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse

class UserInfoViewModel(
    private val userInteractor: UserSessionRepository,
    private val validator: OrderValidator,
    private val stateHolder: ProfileViewModel,
    private val platformUserFeatureFlag: PlatformUserFlag,
    savedState: SavedStateHandle
) : BaseViewModel<EditProfileNavEvent>(savedState) {


    /**
     * Names match ignoring case. String?.equals counts two nulls as equal, so the null checks make
     * first name, last name and email fail to match when both sides are missing. A missing middle
     * name on both sides still matches. Birth dates are compared by their formatted text, so two
     * nulls match.
     */
    private fun UserInfoDomain.isSameUser(other: UserInfoDomain2) =
        firstName.equals(other.firstName, ignoreCase = true) && other.firstName != null &&
                lastName.equals(other.lastName, ignoreCase = true) && other.lastName != null &&
                middleName.equals(other.middleName, ignoreCase = true) &&
                email.equals(other.email, ignoreCase = true) && other.email != null &&
                birthAt?.formatDateMoscow("d MMMM YYYY") == other.birthAt?.formatDateMoscow("d MMMM YYYY")

    /**
     * Throws GenericError.UNKNOWN before any loading when the session is not authorized.
     */
    private suspend fun loadUserWithAddress(): Pair<UserInfoDomain, UserInfoDomain2> {
        if (!userInteractor.isAuthorized()) throw GenericError.UNKNOWN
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
            // Reads cached user info. A failure here propagates, unlike the suggestion request
            // below.
            val currentUserInfo = userInteractor.getUserInfo(fetchFresh = false, false).await()
            val repository = userInteractor.authRemoteSource
            val suggestionRequest = with(repository) {
                api.galveNorSuggestion().apiRequestHelper()
            }
            // A failed suggestion request becomes an empty UserInfoDomain2, so the pair still
            // loads with blank contact fields.
            val userContactInfo = suggestionRequest
                .map { suggestion -> suggestion.toContact() }
                .onErrorResumeNext { Single.just(UserInfoDomain2.EMPTY) }
                .await()
            currentUserInfo to userContactInfo
        }
    }

    override fun onInitialize() {
        viewModelScope.launch {
            val infoUser = loadUserWithAddress()
        }
    }

    /**
     * Reads the birth date held in stateHolder at call time, so the result depends on the current
     * profile state.
     */
    fun validateInput(firstName: String, lastName: String): BirthDateValidation {
        val validation = validator.validateBirthDate(firstName, lastName)
        // An empty result is accepted while no birth date is set
        return if ((stateHolder.state.value.user.birthAt
                ?.formatDateMoscow("d MMMM YYYY").isNullOrEmpty()) &&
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
