/*
 * Converts a platform user record into the domain user. Contact and name fields come from its
 * platform data, and dates are wrapped as MoscowDate. Any exception while building is reported to
 * CrashReporter with the source object's text and then rethrown to the caller.
 */
package app.mapper2

import app.core2.CrashReporter
import app.core2.MoscowDate
import app.galvenor.data.PlatformUserInfoDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain

object UserInfoMapper {
    fun PlatformUserInfoDomain.toUserInfoDomain(): UserInfoDomain {
        // getOrThrow rethrows the same exception after onFailure has reported it, so callers still
        // see the failure.
        return runCatching {
            // birthAt prefers the platform birthday; the galvenor one is used only when that is
            // null.
            UserInfoDomain(
                id = this.id,
                phone = this.platformData.phone,
                email = this.platformData.email,
                firstName = this.platformData.firstName,
                middleName = this.platformData.middleName,
                lastName = this.platformData.lastName,
                birthAt = (this.platformData.birthdayDate ?: this.galvenorData?.birthday)?.let(::MoscowDate),
                registeredAt = this.platformData.registerDate?.let(::MoscowDate),
            )
        }.onFailure { error ->
            CrashReporter.recordError(error,
                "Не смог преобразовать ${PlatformUserInfoDomain::class.qualifiedName} в ${UserInfoDomain::class.qualifiedName}",
                mapOf("sourceClassData" to this@toUserInfoDomain.toString()),
                "DomainTransform"
            )
        }.getOrThrow()
    }
}
