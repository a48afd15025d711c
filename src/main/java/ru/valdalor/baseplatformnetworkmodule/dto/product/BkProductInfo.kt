package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.g_2
import Sb.h

import ye.m_2

@h(generateAdapter = true)
@m_2(type = "galtanoInfo")
data class BkProductInfo(
    val id: String?,
    @g_2(name = "bitrixID")
    val bitrixId: Int?,
    @g_2(name = "code")
    val code: String?
)
