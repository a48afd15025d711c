package sid.sdk.global.models

/** How a sign-in runs: the Sber ID app (App2App), the web (App2Web) or an OIDC hand-over to the app. */
enum class TypeAuthModel {
    APP_2_APP,
    APP_2_WEB,
    OIDC_2_APP
}
