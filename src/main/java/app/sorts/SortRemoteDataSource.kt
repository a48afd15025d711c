/*
 * Loads catalog and search sort options from PlatformApiService and unwraps each response with
 * requireData. Each DTO is converted to SortDomain, and any entry whose conversion throws is
 * logged and dropped.
 */
package app.sorts

import app.core2.asLogged
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import app.user.TextFieldContent
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.CatalogSortDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.SearchSortDTO
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import sort2.SortDomain

class SortRemoteDataSource(
    val api: PlatformApiService,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    /**
     * Only request.query is sent. Because failures become null inside mapNotNull, one bad DTO
     * removes just that entry, so the list may be shorter than the response or even empty.
     */
    suspend fun loadCatalogSorts(request: TextFieldContent): List<SortDomain> =
        api.getCatalogSorts(request.query).requireData().mapNotNull { dto ->
            try {
                dto.toDomain()
            } catch (e: Throwable) {
                // The log carries the DTO's toString under "sourceClassData" with the
                // "DomainTransform" tag, so the failing entry can be found.
                e.asLogged(
                    "Не смог преобразовать ${CatalogSortDTO::class.qualifiedName} в ${SortDomain::class.qualifiedName}",
                    mapOf("sourceClassData" to dto.toString()),
                    "DomainTransform",
                )
                null
            }
        }

    /**
     * This uses the same conversion and skipping as loadCatalogSorts, but the request takes no
     * parameters.
     */
    suspend fun loadSearchSorts(): List<SortDomain> =
        api.getSearchSorts().requireData().mapNotNull { dto ->
            try {
                dto.toDomain()
            } catch (e: Throwable) {
                e.asLogged(
                    "Не смог преобразовать ${SearchSortDTO::class.qualifiedName} в ${SortDomain::class.qualifiedName}",
                    mapOf("sourceClassData" to dto.toString()),
                    "DomainTransform",
                )
                null
            }

        }
}
