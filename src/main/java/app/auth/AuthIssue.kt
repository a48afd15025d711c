package app.auth

/**
 * An auth issue as the app uses it (mapped from AuthIssueDto by toAuthInfo): its id, status, and
 * the Sber ID values nonce, state and codeChallenge of its first transition.
 */
data class AuthIssue(
    val id: String,
    val status: Status,
    val nonce: String?,
    val state: String?,
    val codeChallenge: String?,
) {
    /** In the order the backend moves an issue through; code is its JSON text. */
    enum class Status(val code: String) {
        VERIFICATION("verification"),
        VERIFIED("verified"),
        AUTHENTICATION("authentication"),
        REGISTRATION("registration"),
        REGISTERED("registered"),
        AUTHENTICATED("authenticated");

        companion object {
            val map: Map<String?, Status> = entries.associateBy { it.code }
        }
    }
}
