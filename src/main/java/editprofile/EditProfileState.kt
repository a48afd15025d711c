/*
 * Models each state the edit-profile screen can be in as a subtype of one sealed class, so a when
 * over it can be exhaustive. The initial fetch and the save each have their own loading and error
 * states. Each field-change state pairs one edited value with a nullable validation result.
 */
package editprofile

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import userinfo.GalvenorUserInfo
import validation.BirthDateValidation
import validation.EmailValidation
import validation.FieldValidation
import validation.OrderValidator

sealed class EditProfileState {
    data object FullScreenLoading : EditProfileState()
    data class InitialError(
        val parsedError: ParsedError
    ) : EditProfileState()
    /**
     * Unlike the other field states, the birthday is held as a plain String, not TextFieldValue.
     */
    data class ChangeBirthday(
        val birthday: String,
        val birthdayValidationResult: BirthDateValidation?,
    ) : EditProfileState()
    /**
     * The email and name states keep a TextFieldValue, so cursor and selection travel with the
     * text.
     */
    data class ChangeEmail(
        val email: TextFieldValue,
        val emailValidation: EmailValidation?,
    ) : EditProfileState()
    data class ChangeSecondName(
        val secondName: TextFieldValue,
        val secondNameValidation: FieldValidation?,
    ) : EditProfileState()
    data class ChangeSurname(
        val surname: TextFieldValue,
        val surnameValidation: FieldValidation?,
    ) : EditProfileState()
    data class ChangeName(
        val name: TextFieldValue,
        val nameValidation: FieldValidation?,
    ) : EditProfileState()
    data class InitialData(
        val userIndoDomain: UserInfoDomain,
        val galvenorUserInfo: GalvenorUserInfo,
        val validator: OrderValidator,
        val isInitUserEqualGalvenorUser: Boolean
    ) : EditProfileState()
    data object EditLoading : EditProfileState()
    data class EditError(
        val parsedError: ParsedError
    ) : EditProfileState()
    /**
     * Carries the same four fields as InitialData, so only the subtype tells a finished save apart
     * from the first load.
     */
    data class EditCompleted(
        val userIndoDomain: UserInfoDomain,
        val galvenorUserInfo: GalvenorUserInfo,
        val validator: OrderValidator,
        val isInitUserEqualGalvenorUser: Boolean
    ) : EditProfileState()
}
