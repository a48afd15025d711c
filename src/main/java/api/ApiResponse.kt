package api

import jsonapi.model.Meta

/**
 * Ответ API: полезная нагрузка из поля "data" и [meta] документа (пагинация в meta.pagination);
 * Moshi читает его через jsonapi.model.JsonApiFactory.
 */
class ApiResponse<T>(val data: T, val meta: Meta? = null) {
    /** [data], which must be present. */
    fun requireData(): T & Any = data ?: throw IllegalStateException("ApiResponse has no data")
}
