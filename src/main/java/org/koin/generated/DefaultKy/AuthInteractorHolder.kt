/*
 * Holds an AuthCoordinator; start reports one auth event through it.
 */
package org.koin.generated.DefaultKy

internal class AuthInteractorHolder(
    val authInteractor: AuthCoordinator
) {
    fun start() {
        authInteractor.reportAuthEvent()
    }
}
