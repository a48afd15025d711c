package app.auth

/**
 * How the one-time code is delivered when an auth issue is created (AuthRepository.issueAuth);
 * [value] is the "strategy" sent in the request body.
 */
enum class AuthMethod(val value: String) {
    SMS("sms"),
    FLASH_CALL("flash_call"),
    SBER_ID("sberOidc"),
}
