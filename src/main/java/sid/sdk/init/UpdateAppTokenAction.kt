/*
 * Invoking the action starts an app-token check on the IO scope, unless the session manager's
 * requestAppTokenCheck returns true, in which case nothing is logged or launched. The check use
 * case is given an OidcTokenStatusHandler built from the manager and params.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.CoroutineScopes
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.LogUtils
import org.koin.generated.DefaultKy.OidcTokenStatusHandler
import org.koin.generated.DefaultKy.SsoLauncher
import sid.sdk.global.models.OIDCParams

internal class UpdateAppTokenAction(
    private val params: OIDCParams,
) : () -> Unit {
    override fun invoke() {
        val manager = SsoLauncher.sessionManagerLazy.value
        if (manager.requestAppTokenCheck()) return
        LogUtils.logInfo("APP_TOKEN", "updateAppToken", false)
        val launcher = manager.checkAppTokenUseCase
        val updateBlock = OidcTokenStatusHandler(manager, params)
        // invoke returns without waiting for the launched check to finish.
        DependencyContainer.container.resolveFrom(CoroutineScopes::class).ioScope.launch(
            block = { launcher.invoke(updateBlock) },
        )
    }
}
