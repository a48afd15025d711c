package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.g_2
import Sb.h

@h(generateAdapter = true)
class PlatformPagination(
    @g_2(name = "total") val totalProducts: Int? = null,
    @g_2(name = "total_pages") val totalPages: Int? = null,
    @g_2(name = "current_page") val currPage: Int? = null,
    @g_2(name = "count") val productsOnThisPage: Int? = null,
    @g_2(name = "per_page") val productsPerPage: Int? = null
)
