package app.filters2

import app.filter2.CatalogFilter

/**
 * Класс-оболочка для возврата изменённого фильтра.
 *
 * @property requesterId идентификатор запрашивающего
 * @property changedFilter обновленный фильтр
 */
data class SharedFilterResponse(val requesterId: String, val changedFilter: CatalogFilter)
