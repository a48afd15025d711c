/*
 * Fetches constructor articles and pages from the platform API and converts each response item
 * into a domain object, keeping only the items that convert. Both methods follow the same path:
 * one suspend API call, then per-item mapping inside runCatching, with exceptions sent to
 * CrashReporter and successes added to a new list. The only state kept between calls is the
 * injected API service.
 */
package app.constructor2

import app.core2.CrashReporter
import app.article.toRecordHolder
import app.mapper.toPage
import app.records.RecordHolder
import app.page.Page
import app.page.PageRequest
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class ConstructorDataSource(
    private val platformApi: PlatformApiService
) {
    /**
     * page and perPage are passed through as given, including null. Only the mapping is wrapped,
     * so a failing API call propagates to the caller.
     */
    suspend fun fetchArticles(project: Int, page: Int?, perPage: Int?): List<RecordHolder> {
        val responseDtoList = platformApi.getConstructorArticles(
            project = project, page = page, perPage = perPage
        )

        val result = mutableListOf<RecordHolder>()

        // Items that fail to map are reported and skipped
        responseDtoList.data.map { dto ->
            runCatching { dto.toRecordHolder() }
                .onFailure {
                    // The reported context is this data source's toString, not the DTO that
                    // failed.
                    CrashReporter.recordError(
                        it,
                        "Не смог преобразовать ${ConstructorDataSource::class.qualifiedName} в ${RecordHolder::class.qualifiedName}",
                        mapOf("sourceClassData" to this@ConstructorDataSource.toString()),
                        "DomainTransform"
                    )
                }.onSuccess {
                    result.add(it)
                }
        }

        // Source order is kept; for example, five DTOs with one failing give four records.
        return result
    }

    suspend fun fetchConstructorPages(request: PageRequest): List<Page> {
        // The last two API parameters are always sent as null here.
        val responseDtoList = platformApi.getConstructorPage(
            request.project,
            request.path,
            request.levelLimit,
            request.publicationStatus.id,
            null,
            null
        )

        val result = mutableListOf<Page>()

        // Items that fail to map are reported and skipped
        responseDtoList.data.map { dto ->
            runCatching { dto.toPage() }
                .onFailure {
                    CrashReporter.recordError(
                        it,
                        "Не смог преобразовать ${ConstructorDataSource::class.qualifiedName} в ${Page::class.qualifiedName}",
                        mapOf("sourceClassData" to this@ConstructorDataSource.toString()),
                        "DomainTransform"
                    )
                }.onSuccess {
                    // A null from toPage is dropped without a report, unlike an exception thrown
                    // by the mapping.
                    it?.let(result::add)
                }
        }

        return result
    }
}
