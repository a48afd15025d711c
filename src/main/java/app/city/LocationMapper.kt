/*
 * Maps a location DTO to the domain model and returns null instead of throwing when required data
 * is missing, so callers can drop bad rows.
 */
package app.city

import app.core2.CrashReporter
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.city.model.LocationType
import ru.galtano.mobile.model.remoteDataModels.city.LocationDto

fun LocationDto.toDomain(): LocationDomain? =
    try {
        // A null eShopId, cityName or cityCode throws here through !!. Unknown type codes become
        // UNKNOWN, and absent text fields become empty strings.
        LocationDomain(
            eShopId!!,
            LocationType.typesByCode[type] ?: LocationType.UNKNOWN,
            fullWithType ?: "",
            latitude,
            longitude,
            cityName!!,
            cityNameWithType ?: "",
            cityCode!!,
            regionName,
            regionNameWithType,
            regionCode,
            countryName ?: "",
            countryCode ?: "",
            countryIsoCode ?: ""
        )
    } catch (e: Throwable) {
        // Reports the failure together with the DTO's toString before yielding null.
        CrashReporter.recordError(
            e,
            "Не смог преобразовать ${LocationDto::class.qualifiedName} в ${LocationDomain::class.qualifiedName}",
            mapOf("sourceClassData" to toString()),
            "DomainTransform"
        )
        null
    }

/** The same mapping for callers that name the mapper: `LocationMapper.toDomain(dto)`, `LocationMapper::toDomain`. */
object LocationMapper {
    fun toDomain(dto: LocationDto): LocationDomain? = dto.toDomain()
}
