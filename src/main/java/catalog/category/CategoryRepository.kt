/*
 * Loads product categories from the platform API and keeps them in the shared ProductMaps cache.
 * getChildCategories looks up child lists by ancestor id and falls back to fetchChildCategories,
 * which flattens the tree response. fetchCategoriesByAncestor returns the cached index, or else
 * downloads all categories, maps each one and groups the results by parent id.
 */
package catalog.category

import app.category.CategoryMapper
import app.core2.CrashReporter
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import catalog.domain.ProductMaps
import category.Category
import ru.valdalor.baseplatformnetworkmodule.model.dto.category.CategoryDtoV2
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class CategoryRepository(
    appInfoProvider: RequiredHeadersProvider,
    private val apiService: PlatformApiService,
    private val categoriesManager: ProductMaps
) : BaseApiRepository(appInfoProvider) {

    // Returns cached child categories, loading and caching them when absent or empty.
    suspend fun getChildCategories(ancestorId: Int?): List<Category> {
        // A null ancestor is cached under key 0, so root-level lookups share that slot.
        val key = ancestorId ?: 0
        // A cached empty list counts as a miss, so an empty result is fetched again on every call.
        return categoriesManager.entries[key]?.takeIf { it.isNotEmpty() } ?: fetchChildCategories(ancestorId).also { categoriesManager.entries[key] = it }
    }

    suspend fun fetchCategoriesByAncestor(): Map<Int, List<Category>> {
        // A DTO that fails to map is reported and dropped, so one bad entry does not fail the
        // whole list.
        return categoriesManager.index ?: apiService.getAllCategories().data.mapNotNull { categoryDto ->
            runCatching { CategoryMapper.map(categoryDto) }
                .onFailure { t ->
                    CrashReporter.recordError(
                        throwable = t,
                        message = "Не смог преобразовать ${CategoryDtoV2::class.qualifiedName} в ${Category::class.qualifiedName}",
                        extras = mapOf("sourceClassData" to categoryDto.toString()),
                        tag = "DomainTransform"
                    )
                }.getOrNull()
        }.groupBy { it.parentId }.also { ancestorCategories ->
            categoriesManager.index = ancestorCategories.toMap()
        }
    }

    /**
     * A null payload or null child entries produce an empty list instead of an error.
     */
    suspend fun fetchChildCategories(ancestorId: Int?): List<Category> = apiService.getCategoriesTree(id = ancestorId).data?.children.orEmpty().flatMap { dto -> dto?.let { CategoryMapper.flattenCategories(it, -1, 0) }.orEmpty() }
}
