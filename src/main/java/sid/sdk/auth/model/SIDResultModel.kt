package sid.sdk.auth.model

/**
 * Result of a Sber ID sign-in read from the redirect: on success the code, state and nonce, otherwise
 * the error code and description. An empty model (isSuccess null) stands for "no result".
 */
data class SIDResultModel(
    var isSuccess: Boolean? = null,
    var state: String? = null,
    var nonce: String? = null,
    var authCode: String? = null,
    var errorCode: String? = null,
    var errorDescription: String? = null,
)
