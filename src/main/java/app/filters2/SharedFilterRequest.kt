package app.filters2

import app.filter2.CatalogFilter
import app.filter2.FilterState

/**
 * Класс-оболочка для передачи фильтра вместе с текущим запросом фильтров.
 *
 * @property filtersRequestDomain текущее состояние запроса фильтров
 * @property filter передаваемый фильтр
 */
data class SharedFilterRequest(
    val filtersRequestDomain: FilterState,
    val filter: CatalogFilter,
)
