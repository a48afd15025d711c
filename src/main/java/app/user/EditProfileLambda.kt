/*
 * Sends a user profile edit to the platform API, using the values captured at construction.
 */
package app.user

import app.core2.MoscowDate
import app.interaction.formatDateMoscow
import ru.valdalor.baseplatformnetworkmodule.model.dto.user.EditUserInfoRequestBody

internal class EditProfileLambda(
    private val repository: UserSessionRepository,
    private val firstName: String,
    private val lastName: String?,
    private val newPhone: String,
    private val newEmail: String,
    private val newBirthday: MoscowDate?,
) {

    /**
     * Each call sends a fresh request; any API exception reaches the caller. A missing birthday is
     * sent as null, otherwise it is formatted as yyyy-MM-dd.
     */
    suspend operator fun invoke() {
        repository.apiClient.platformApiService.editUserInfo(
            EditUserInfoRequestBody(
                firstName,
                lastName,
                newPhone,
                newEmail,
                newBirthday?.formatDateMoscow("yyyy-MM-dd"),
            ),
        )
    }
}
