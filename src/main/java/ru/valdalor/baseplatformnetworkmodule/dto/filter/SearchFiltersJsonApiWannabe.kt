package ru.valdalor.baseplatformnetworkmodule.dto.filter

import Zb.g_2
import Zb.h

/**
 * data is non-nullable, so the adapter rejects a body without a "data" list.
 */
@h(generateAdapter = true)
data class SearchFiltersJsonApiWannabe(
    @g_2(name = "data")
    val data: List<PlatformSearchFilter>
)
