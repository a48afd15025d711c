package app.editprofile

import A.formatDateMoscow
import app.core2.MoscowDate
import kotlinx.coroutines.rx2.await
import ru.galtano.mobile.model.remoteDataModels.user.EditProfileCustomer
import ru.galtano.mobile.model.remoteDataModels.user.EditProfileRequest

class SaveProfileCoroutine(
    private val viewModel: EditProfileViewModel,
    private val middleName: String,
    private val userId: String,
    private val name: String,
    private val surname: String,
    private val birthDate: MoscowDate?,
    private val email: String,
    private val phone: String,
) {
    suspend fun run() {
        // The user is reloaded only after the update completes, because await suspends until then.
        viewModel.execute(
            block = {
                val userInteractor = viewModel.userInteractor
                if (userInteractor.platformUserFeatureFlag.get()) {
                    // The feature flag chooses between two update calls, and both send an empty
                    // middle name as null.
                    userInteractor.updateProfileSingleNeu(
                        name = name,
                        middleName = middleName.takeUnless { it.isEmpty() },
                        surname = surname,
                        email = email,
                        birthday = birthDate
                    ).await()
                } else {
                    // This path also needs userId and phone and sends the birth date as text in
                    // dd.MM.yyyy, or an empty string when there is none.
                    userInteractor.apiClient.apiRequestHelper(
                        userInteractor.apiClient.bkAuthApiService.updateUser(
                            userId,
                            EditProfileRequest(
                                EditProfileCustomer(
                                    email,
                                    phone,
                                    firstName = name,
                                    lastName = surname,
                                    middleName = middleName.takeUnless { it.isEmpty() },
                                    birthDate = birthDate
                                        ?.formatDateMoscow("dd.MM.yyyy")
                                        ?: ""
                                )
                            )
                        )
                    ).await()
                }

                viewModel.loadUserWithAddress()
            },
            onError = viewModel::onProfileSaveError
        )
    }
}
