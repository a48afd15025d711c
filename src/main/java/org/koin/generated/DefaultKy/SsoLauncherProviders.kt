package org.koin.generated.DefaultKy

/** Resolves the app-token controller that [SsoLauncher] opens the partner SSO through. */
object SessionManagerProvider : () -> AppTokenController {
    override fun invoke(): AppTokenController =
        DependencyContainer.container.resolveFrom(AppTokenController::class)
}

/** Resolves the app-token RAM storage that [SsoLauncher] reports an invalid link to. */
object ErrorHandlerProvider : () -> WebLinkStore {
    override fun invoke(): WebLinkStore =
        DependencyContainer.container.resolveFrom(WebLinkStore::class)
}
