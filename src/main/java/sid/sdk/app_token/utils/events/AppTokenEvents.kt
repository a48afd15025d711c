package sid.sdk.app_token.utils.events

/** The app-token events the SDK reports to the partner app. */
enum class AppTokenEvents {
    Success,
    IsValid,
    HasExpire,
    ServiceError,
    ServiceNotAvailable,
    LinkIsNotValid,
    RequireRelogin
}
