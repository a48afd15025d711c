/*
 * Loads the user's bonus card, its QR data and the user profile from the platform API and turns
 * the response DTOs into domain objects. Each method takes the response's data and forces the
 * required fields with !!. It wraps the conversion in a try whose catch reports the exception and
 * the source DTO through crashOn with the "DomainTransform" tag, then rethrows it so callers still
 * get the failure.
 */
package app.profile2

import app.core2.MoscowDate
import app.core2.crashOn
import app.galvenor.data.GalvenorDataMismatch
import app.galvenor.data.PlatformUserData
import app.galvenor.data.PlatformUserInfoDomain
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import bonus2.PlatformSeldeNexDomain
import ru.galtano.mobile.model.network.apiservices.AuthApiService
import ru.valdalor.baseplatformnetworkmodule.model.dto.bonus.FullSeldeNexDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.user.UserInfoDto
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class ProfileDomainMapper(
    val platformApiService: PlatformApiService,
    val bkAuthApiService: AuthApiService,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    /**
     * Returns the QR payload string; a null qrData fails at the !! and is reported before being
     * rethrown.
     */
    suspend fun getSeldeNexQrData(): String {
        val qrCodeDto = platformApiService.getSeldeNexQrCode().data
        val qrData = qrCodeDto.qrData
        return try {
            qrData!!
        } catch (e: Throwable) {
            crashOn(
                e = e,
                message = "Не смог преобразовать ${String::class.qualifiedName} в ${String::class.qualifiedName}",
                pairData = "sourceClassData".to(qrData.toString()),
                "DomainTransform"
            )
            throw e
        }
    }

    suspend fun getSeldeNexInfo(): PlatformSeldeNexDomain {
        val seldeNexDto = platformApiService.getUserSeldeNex().data!!
        return try {
            // A missing card throws IllegalArgumentException, which the catch below reports like
            // any other conversion error.
            val card = seldeNexDto.card ?: throw IllegalArgumentException("Не смогли распарсить основную информацию о бонусной карте")
            // cardId, balance and percent are required and throw when null; the burning, progress,
            // remains, sumCost and hold fields are copied as they come and may stay null.
            PlatformSeldeNexDomain(
                cardId = card.cardId!!,
                balance = card.balance!!,
                percent = card.percent!!,
                burningAmount = card.burningAmount,
                burningDate = card.burningDate,
                discountProgress = card.discountProgress,
                remains = card.remains,
                sumCost = card.sumCost,
                hold = card.hold
            )
        } catch (e: Throwable) {
            crashOn(
                e = e,
                message = "Не смог преобразовать ${FullSeldeNexDto::class.qualifiedName} в ${PlatformSeldeNexDomain::class.qualifiedName}",
                pairData = "sourceClassData".to(seldeNexDto.toString()),
                "DomainTransform"
            )
            throw e
        }
    }

    suspend fun getUserProfile(): PlatformUserInfoDomain {
        // The response data is forced with !! before the try, so a null there is not passed to
        // crashOn.
        val profileDto = platformApiService.getUserInfo().data!!
        return try {
            profileDto.run {
                // A null id throws at !!, and a non-null id is kept as its string form.
                val userId = id!!.toString()
                // Missing platformData throws. Of its fields, phone, first and last name are
                // required, middle name and email pass through notEmpty, and both dates become
                // MoscowDate.
                val userData = platformData ?: throw IllegalArgumentException("Не распарсились основные данные пользователя")
                // The platform birthday wins; when it is null, the Galvenor birthday is used
                // instead.
                val commonData = PlatformUserData(
                    phone = userData.phone!!,
                    firstName = userData.firstName!!,
                    lastName = userData.lastName!!,
                    middleName = userData.middleName?.notEmpty,
                    email = userData.email?.notEmpty,
                    registerDate = userData.registerDate?.let { MoscowDate(it) },
                    birthdayDate = (userData.birthday ?: galvenorData?.birthday)?.let { MoscowDate(it) }
                )
                // Null Galvenor data yields null galvenorData rather than an empty mismatch.
                val galvenorData = galvenorData
                PlatformUserInfoDomain(
                    id = userId,
                    platformData = commonData,
                    galvenorData = galvenorData?.run {
                        // For example, a null hasMismatch with only email set gives true, and a
                        // null hasMismatch with every field null gives false; an explicit flag is
                        // kept as it is.
                        GalvenorDataMismatch(
                            // Without an explicit flag, any filled Galvenor field counts as a mismatch
                            hasMismatch = hasMismatch ?: (phone != null || firstName != null || middleName != null ||
                                lastName != null || email != null || birthday != null),
                            phone = phone,
                            firstName = firstName,
                            middleName = middleName,
                            lastName = lastName,
                            email = email,
                            birthday = birthday?.let { MoscowDate(it) }
                        )
                    }
                )
            }

        } catch (e: Throwable) {
            // The message names UserInfoDto and PlatformUserInfoDomain and attaches the DTO's
            // toString as sourceClassData; the throw below keeps the original exception.
            crashOn(
                e = e,
                message = "Не смог преобразовать ${UserInfoDto::class.qualifiedName} в ${PlatformUserInfoDomain::class.qualifiedName}",
                pairData = "sourceClassData".to(profileDto.toString()),
                "DomainTransform"
            )
            throw e
        }
    }
}
