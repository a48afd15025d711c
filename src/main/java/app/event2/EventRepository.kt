/*
 * Loads events from the event API and converts the response DTOs into domain objects. Any
 * conversion failure is reported to CrashReporter with the raw response or item attached. A single
 * event is all-or-nothing, while a list keeps the items that convert and drops the rest.
 */
package app.event2

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.events.EventDomain
import app.events.EventFilter
import app.events.mappers.toDomain
import api.ApiResponse
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.galtano.mobile.model.network.apiservices.EventApiService
import ru.galtano.mobile.model.remoteDataModels.event.EventDto

class EventRepository(
    private val eventApiService: EventApiService,
    private val localSource: LocationRepository,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    suspend fun fetchEvent(eventId: String): EventDomain {
        val response = eventApiService.getEvent(
            code = eventId,
            customerCityId = localSource.resolvePlatformId(),
            include = "product,product.author,product.category," +
                "product.publishingHouse,product.ratingStats,product.description",
        )

        return runCatching { response.data!!.toDomain() }
            .onFailure {
                CrashReporter.recordError(
                    it,
                    "Не смог преобразовать ${ApiResponse::class.qualifiedName} в ${EventDomain::class.qualifiedName}",
                    mapOf("sourceClassData" to response.toString()),
                    "DomainTransform",
                )
            }
            .getOrThrow()
    }

    /**
     * A null data field fails the whole call and is rethrown after reporting, while a broken item
     * only drops that item, so three DTOs with one bad one yield a list of two.
     */
    suspend fun fetchEventList(query: EventFilter): List<EventDomain> {
        val response = eventApiService.getEventList(query.query)

        return runCatching {
            response.data!!
                .mapNotNull { dto ->
                    // Items that fail to convert are logged and skipped
                    runCatching { dto.toDomain() }
                        .onFailure {
                            CrashReporter.recordError(
                                it,
                                "Не смог преобразовать ${EventDto::class.qualifiedName} в ${EventDomain::class.qualifiedName}",
                                mapOf("sourceClassData" to dto.toString()),
                                "DomainTransform",
                            )
                        }
                        .getOrNull()
                }
        }
            .onFailure {
                CrashReporter.recordError(
                    it,
                    "Не смог преобразовать ${ApiResponse::class.qualifiedName} в ${List::class.qualifiedName}",
                    mapOf("sourceClassData" to response.toString()),
                    "DomainTransform",
                )
            }
            .getOrThrow()
    }
}
