package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify

import Zb.g_2
import Zb.h

/**
 * Wire names differ from property names: smsCode goes out as "token", sberCode as "code".
 */
@h(generateAdapter = true)
data class AuthIssueVerifyRequestBody(
    @g_2(name = "strategy") val strategy: String,
    @g_2(name = "token") val smsCode: String? = null,
    @g_2(name = "code") val sberCode: String? = null,
    @g_2(name = "redirectUri") val sberRedirectUri: String? = null,
    @g_2(name = "state") val sberState: String? = null,
)
