package app.sorts

import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.CatalogSortDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.SearchSortDTO
import sort2.SortDomain

/** A sort without id, backend value or title cannot be shown or sent: it throws, and the caller drops it. */
fun CatalogSortDTO.toDomain(): SortDomain {
    val title = requireNotNull(uiTitle)
    return SortDomain(requireNotNull(id), { title }, requireNotNull(valueForBackend))
}

fun SearchSortDTO.toDomain(): SortDomain {
    val title = requireNotNull(uiTitle)
    return SortDomain(requireNotNull(id), { title }, requireNotNull(valueForBackend))
}
