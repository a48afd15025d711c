package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh

import Zb.g_2
import Zb.h

/**
 * The JSON names come from these annotations, not from the property names.
 */
@h(generateAdapter = true)
internal data class AuthRefreshRequestBody(
    @g_2(name = "refreshToken") val refreshToken: String
)
