/*
 * Holds the edit-profile screen state in a StateFlow and folds each incoming effect into it.
 * handleEffect switches on the effect type. Field changes copy in the new value together with its
 * validation result. Loading effects raise a flag and clear the matching error, while error
 * effects store the parsed error and drop the matching flag. InitialData and EditCompleted both
 * rebuild the whole form through mapUserInfo from the domain user data.
 */
package app.profile

import androidx.compose.ui.text.input.TextFieldValue
import app.interaction.formatDateMoscow
import editprofile.EditProfileState
import editprofile.EditProfileUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import userinfo.UserInfoDomain2
import validation.OrderValidator

class ProfileViewModel {
    /**
     * Starts as EMPTY and is publicly mutable, so any holder can also assign it directly,
     * bypassing handleEffect.
     */
    val state = MutableStateFlow(EditProfileUIState.EMPTY)

    /**
     * Loading and error effects come in pairs on separate flags: EditLoading sets
     * isBottomBtnLoading and clears editUserError, EditError does the reverse; FullScreenLoading
     * and InitialError do the same for isFullScreenLoading and initialError. A bottom-button edit
     * therefore never touches the full-screen flags.
     */
    fun handleEffect(effect: EditProfileState) {
        // update retries until its compare-and-set succeeds, so mapUserInfo reading state.value
        // inside the lambda sees the same value the lambda was given.
        state.update { state ->
            when (effect) {

                is EditProfileState.InitialData -> mapUserInfo(
                    userInfoDomain = effect.userIndoDomain,
                    galvenorUserInfo = effect.galvenorUserInfo,
                    validator = effect.validator,
                    isInitUserEqualGalvenorUser = effect.isInitUserEqualGalvenorUser
                )

                is EditProfileState.InitialError -> state.copy(
                    isFullScreenLoading = false,
                    initialError = effect.parsedError
                )

                is EditProfileState.ChangeBirthday -> state.copy(
                    birthDate = effect.birthday,
                    birthDateValidation = effect.birthdayValidationResult,
                )

                is EditProfileState.ChangeEmail -> state.copy(
                    email = effect.email,
                    emailValidation = effect.emailValidation
                )

                is EditProfileState.ChangeName -> state.copy(
                    name = effect.name,
                    nameValidation = effect.nameValidation
                )

                is EditProfileState.ChangeSurname -> state.copy(
                    surname = effect.surname,
                    surnameValidation = effect.surnameValidation,
                )

                is EditProfileState.ChangeSecondName -> state.copy(
                    secondName = effect.secondName,
                    secondNameValidation = effect.secondNameValidation
                )

                is EditProfileState.EditCompleted -> mapUserInfo(
                    userInfoDomain = effect.userIndoDomain,
                    galvenorUserInfo = effect.galvenorUserInfo,
                    validator = effect.validator,
                    isInitUserEqualGalvenorUser = effect.isInitUserEqualGalvenorUser
                )

                is EditProfileState.EditError -> state.copy(
                    editUserError = effect.parsedError,
                    isBottomBtnLoading = false,
                )

                is EditProfileState.EditLoading -> state.copy(
                    isBottomBtnLoading = true,
                    editUserError = null,
                )

                is EditProfileState.FullScreenLoading -> state.copy(
                    isFullScreenLoading = true,
                    initialError = null,
                )
            }
        }
    }

    /**
     * Only builds and returns a new state from the current one; it writes nothing itself, so the
     * result counts only once it is assigned, as handleEffect does through update.
     */
    fun mapUserInfo(
        userInfoDomain: UserInfoDomain,
        galvenorUserInfo: UserInfoDomain2,
        validator: OrderValidator,
        isInitUserEqualGalvenorUser: Boolean
    ): EditProfileUIState {
        // Null fields become empty strings so TextFieldValue and the validators always get text;
        // for example, a null firstName yields name "" and validateName("", false).
        val name = userInfoDomain.firstName ?: ""
        val surname = userInfoDomain.lastName ?: ""
        val secondName = userInfoDomain.middleName ?: ""
        val email = userInfoDomain.email ?: ""
        val phone = userInfoDomain.phone ?: ""
        // Kept nullable because null here, not an empty formatted string, is what turns birthday
        // validation off.
        val birthAt = userInfoDomain.birthAt
        // The displayed date comes from formatDate, while the validated one is built separately
        // with formatDateMoscow and a fixed pattern, so the two strings can differ.
        val formattedBirthAt = birthAt?.formatDate() ?: ""

        // Starts from the current state and resets every loading and error flag. A middle name is
        // optional, so an empty one gets null validation. The surname check receives the raw,
        // possibly null lastName. Birthday validation formats with "d MMMM yyyy" and matches a
        // one- or two-digit day, a word of Cyrillic or Latin letters and a four-digit year, e.g.
        // "7 March 1990". No birthday leaves it null.
        return state.value.copy(
            isFullScreenLoading = false,
            initialError = null,
            isBottomBtnLoading = false,
            editUserError = null,
            galvenorUserInfo = galvenorUserInfo,
            user = userInfoDomain,
            name = TextFieldValue(name),
            email = TextFieldValue(email),
            secondName = TextFieldValue(secondName),
            surname = TextFieldValue(surname),
            birthDate = formattedBirthAt,
            phone = phone,
            nameValidation = validator.validateName(name, false),
            emailValidation = validator.validateEmail(email),
            secondNameValidation =
                if (secondName.isNotEmpty()) validator.validateName(secondName, false) else null,
            surnameValidation = validator.validateSurname(userInfoDomain.lastName),
            birthDateValidation = if (birthAt != null)
                validator.validateBirthDate(
                    birthAt.formatDateMoscow("d MMMM yyyy"),
                    "\\d{1,2} [\u0410-\u042f\u0430-\u044fa-zA-Z]* \\d{4}"
                )
            else null,
            isInitUserEqualGalvenorUser = isInitUserEqualGalvenorUser
        )
    }
}
