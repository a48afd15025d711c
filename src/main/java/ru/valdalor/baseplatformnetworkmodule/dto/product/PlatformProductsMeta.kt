package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.g_2
import Sb.h

@h(generateAdapter = true)
class PlatformProductsMeta(
    @g_2(name = "pagination")
    val pagination: PlatformPagination? = null
)
