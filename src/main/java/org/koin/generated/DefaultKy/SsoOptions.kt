package org.koin.generated.DefaultKy

/**
 * How the partner SSO sheet opens: DEFAULT checks the web link, CHECK_IF_AUTHENTICATED is the
 * re-login path, LOGIN_FAILURE goes straight to transit without checking the app token.
 */
enum class SsoOptions {
    DEFAULT,
    CHECK_IF_AUTHENTICATED,
    LOGIN_FAILURE
}
