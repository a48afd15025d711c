/*
 * Builds a filter option from a DTO, or returns null as soon as count, value, active, checked or
 * name is missing.
 */
package mapping

import app.filter2.BooleanFilterValue
import ru.galtano.mobile.model.remoteDataModels.filters.FilterValueDto

fun FilterValueDto.toFilterOption(): BooleanFilterValue? {
    val count = this.count ?: return null
    val value = this.value ?: return null
    val active = this.active ?: return null
    val checked = this.checked ?: return null
    val name = this.name ?: return null

    return BooleanFilterValue(count, value, name, active, checked)
}
