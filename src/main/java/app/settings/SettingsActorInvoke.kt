/*
 * Calling an instance suspends while the actor's user interactor refreshes the token or logs out.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.ui.featureScreens.settings.SettingsActor

class SettingsActorInvoke(
    private val actor: SettingsActor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        actor.userInteractor.refreshTokenOrLogout()
    }
}
