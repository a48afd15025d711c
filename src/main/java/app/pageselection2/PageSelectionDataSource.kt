/*
 * Fetches page selections, their constructor blocks and their products from the API service, and
 * maps the responses into app models. Each method calls the service first, then unwraps the
 * response with requireData inside runObservingFailure. The single-page load rethrows a failure,
 * while the product loads turn a failure into an empty list.
 */
package app.pageselection2

import app.pages.PageContentMapper
import app.pages.PageMapper
import pages.PageContent
import app.pages.model.PageSelection
import pagemodel.PageSelectionRequest
import pageparams.PageSelectionParams
import ru.galtano.mobile.model.network.apiservices.PageSelectionApiService
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

class PageSelectionDataSource (
    private val apiService: PageSelectionApiService
) {

    /**
     * Загружает страницу подборки по id
     */
    suspend fun getPageSelection(id: String): PageSelection {
        val response = apiService.getPageSelection(
            id,
            include = "pageConstructor,pageConstructor.pageConstructorBlock"
        )
        return runObservingFailure(this) {
            PageMapper.toPage(response.requireData())
        }.getOrThrow()
    }

    /**
     * Загружает товары одного блока подборки по его identifier
     */
    suspend fun loadConstructorBlockProducts(
        blockId: String, pageSelectionId: String
    ): List<ProductDto> {
        val response = apiService.getConstructorBlockProducts(
            pageSelectionId, blockId, "author,category,publishingHouse,ratingStats,customerProductAttraction,productAddition,productStats"
        )
        return runObservingFailure(this) {
            response.requireData()
        }.getOrNull() ?: emptyList()
    }

    /**
     * Загружает список подборок
     */
    suspend fun getPageSelections(pageSelectionRequest: PageSelectionRequest, pageSelectionParams: PageSelectionParams, offset: Int, limit: Int): List<PageContent> {
        // The API is paged by page number, not by offset: offset 40 with limit 20 requests page 3.
        // So limit must be nonzero, and offset is expected to be a multiple of it.
        val response = apiService.getPageSelections(pageSelectionRequest.value, pageSelectionParams.showOnMainOnly, pageSelectionParams.sort, offset / limit + 1, limit)
        // Here requireData sits outside the wrapper, so its failure propagates; mapNotNull drops
        // only the items whose mapping fails.
        return response.requireData().mapNotNull {
            runObservingFailure(this) {
                with(PageContentMapper) { it.toContent() }
            }.getOrNull()
        }
    }

    suspend fun getPageSelectionProducts(id: String, offset: Int, limit: Int): List<ProductDto> {
        // Unlike the selections list, this passes the offset straight through.
        val response = apiService.getPageSelectionProducts(id, offset, limit, include = "author,category,publishingHouse,ratingStats,customerProductAttraction,productAddition")
        return runObservingFailure(this) {
            response.requireData()
        }.getOrNull() ?: emptyList()
    }
}
