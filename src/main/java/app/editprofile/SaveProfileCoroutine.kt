/*
 * Saves the edited profile fields, then reloads the user, and reports the outcome to the view
 * model's profile-save result handler. run hands a block to viewModel.execute. Inside it, the
 * platform user feature flag picks one of two update calls, and loadUserWithAddress runs only
 * after that call finishes, so the reload sees the saved data.
 */
package app.editprofile

import app.interaction.formatDateMoscow
import app.core2.MoscowDate
import app.user.EditProfileLambda
import kotlinx.coroutines.rx2.await
import ru.galtano.mobile.model.remoteDataModels.user.EditProfileCustomer
import ru.galtano.mobile.model.remoteDataModels.user.EditProfileRequest

class SaveProfileCoroutine(
    private val viewModel: UserInfoViewModel,
    private val middleName: String,
    private val userId: String,
    private val name: String,
    private val surname: String,
    private val birthDate: MoscowDate?,
    private val email: String,
    private val phone: String,
) {
    suspend fun run() {
        viewModel.execute(
            onResult = viewModel::onProfileSaveResult,
            block = {
                val userInteractor = viewModel.userInteractor
                if (viewModel.platformUserFeatureFlag.isEnabled()) {
                    // The feature flag chooses between two update calls, and both send an empty
                    // middle name as null.
                    // EditProfileLambda passes its arguments in EditUserInfoRequestBody order:
                    // first name, middle name, last name, email, birthday.
                    EditProfileLambda(
                        userInteractor,
                        name,
                        middleName.takeUnless { it.isEmpty() },
                        surname,
                        email,
                        birthDate
                    )()
                } else {
                    // Only this path sends userId and phone. It formats the birth date through
                    // formatDateMoscow as dd.MM.yyyy, so 5 March 1990 becomes 05.03.1990, and it
                    // sends an empty string when there is no date. await suspends until the Rx
                    // call completes and rethrows its failure into execute.
                    userInteractor.apiClient.apiRequestHelper(
                        userInteractor.apiClient.bkAuthApiService.updateUser(
                            userId,
                            EditProfileRequest(
                                EditProfileCustomer(
                                    email,
                                    phone,
                                    name = name,
                                    lastName = surname,
                                    secondName = middleName.takeUnless { it.isEmpty() },
                                    birthday = birthDate
                                        ?.formatDateMoscow("dd.MM.yyyy")
                                        ?: ""
                                )
                            )
                        )
                    ).await()
                }

                viewModel.loadUserWithAddress()
            },
        )
    }
}
