/*
 * Fetches author, publisher and series details through PlatformApiService and flattens each
 * response into a domain object. Missing fields are replaced with empty strings, false or an EMPTY
 * object instead of being passed on as nulls.
 */
package app.repository

import app.domain.AuthorDomain
import app.domain.PublisherDomain
import app.domain.SeriesDomain
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class PlatformInfoRepository(
    private val platformApiService: PlatformApiService,
    appInfoProvider: RequiredHeadersProvider
): BaseApiRepository(appInfoProvider) {

    suspend fun fetchAuthorInfo(authorUrl: String): AuthorDomain {
        val authorResponse = platformApiService.getAuthorInfo(authorUrl)
        // A null author yields an AuthorDomain of empty strings with isForeignAgent false, not an
        // error.
        return with(authorResponse.author) {
            AuthorDomain(
                url = this?.url.orEmpty(),
                name = this?.name.orEmpty(),
                surname = this?.surname.orEmpty(),
                secondName = this?.secondName.orEmpty(),
                isForeignAgent = this?.isForeignAgent ?: false,
            )
        }
    }

    suspend fun fetchPublisherInfo(publisherUrl: String): PublisherDomain {
        val publisherResponse = platformApiService.getPublisherInfo(publisherUrl)
        // Both title and url must be present. If either is null the result is
        // PublisherDomain.EMPTY, so a response with a title but no url is dropped entirely.
        return publisherResponse.title?.let { title ->
            publisherResponse.url?.let { url ->
                return PublisherDomain(
                    title = title,
                    url = url,
                )
            } ?: PublisherDomain.EMPTY
        } ?: PublisherDomain.EMPTY
    }

    suspend fun fetchSeriesInfo(seriesUrl: String): SeriesDomain {
        val seriesResponse = platformApiService.getSeriesInfo(seriesUrl)
        // Each series field defaults to an empty string on its own.
        return SeriesDomain(
            url = seriesResponse.url.orEmpty(),
            title = seriesResponse.title.orEmpty(),
        )
    }
}
