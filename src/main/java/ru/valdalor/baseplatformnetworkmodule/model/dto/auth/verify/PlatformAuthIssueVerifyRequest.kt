/*
 * Domain-side verification requests that map to AuthIssueVerifyRequestBody, with each subtype
 * filling only its own wire fields and fixing the strategy string passed to the base constructor.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify

sealed class PlatformAuthIssueVerifyRequest(
    val strategy: String,
) {

    /**
     * JustCode sends strategy sms in both cases, so only this analytics label tells an SMS from a
     * call; isAuthByCall defaults to true, which gives flash_call.
     */
    val strategyAnalyticName: String
        get() = when (this) {
            is JustCode -> {
                when (isAuthByCall) {
                    false -> "sms"
                    true -> "flash_call"
                }
            }
            is SberId -> "sberid_whitelabel"
        }

    /**
     * Fields a subtype does not set stay null through the body's defaults.
     */
    fun toRequestBody(): AuthIssueVerifyRequestBody {
        return when (this) {
            is JustCode -> {
                AuthIssueVerifyRequestBody(
                    strategy = strategy,
                    smsCode = code,
                )
            }
            is SberId -> {
                AuthIssueVerifyRequestBody(
                    strategy = strategy,
                    sberCode = code,
                    sberRedirectUri = redirectUri,
                    sberState = state,
                )
            }
        }
    }

    data class JustCode(
        val code: String,
        val isAuthByCall: Boolean = true,
    ) : PlatformAuthIssueVerifyRequest(
        strategy = "sms",
    )

    data class SberId(
        val code: String,
        val redirectUri: String,
        val state: String,
    ) : PlatformAuthIssueVerifyRequest(
        strategy = "sberOidc",
    )
}
