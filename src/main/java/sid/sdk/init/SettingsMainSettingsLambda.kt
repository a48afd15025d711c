/*
 * Applies the main SDK settings. The client id, login manager and user id go to SID, and the
 * partner name and profile URL are written into the NativeDialogLauncher widget state. On the
 * first run only, a config-check job is started on the IO scope of the config loader's check use
 * case.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.CheckConfigContinuation
import org.koin.generated.DefaultKy.ConfigLoader
import org.koin.generated.DefaultKy.DelayedJobLauncher
import org.koin.generated.DefaultKy.FeatureFlags2
import org.koin.generated.DefaultKy.NativeDialogLauncher
import sid.sdk.global.models.StandName

internal class SettingsMainSettingsLambda(
    val standId: String?,
    val userId: String?,
    val partnerId: String?,
    val clickStream: String?,
    val standName: StandName?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (standId != null) {
            SID.Settings.generalRamStorage.setClientId(standId)
        }
        standName?.let { SID.Login.createLoginManager(it) }
        userId?.let { SID.Login.setUserID(it) }

        val stateHolder = NativeDialogLauncher.getInstance()
        val stateStore = stateHolder.widgetsData
        val currentState = stateStore.value
        // copy writes partnerId and clickStream even when they are null, so a null argument clears
        // a previously stored partner name or URL.
        stateStore.value = currentState.copy(partnerName = partnerId, partnerProfileUrl = clickStream)

        // The background job below is started only once
        if (FeatureFlags2.enabled) {
            return
        }
        // The flag is set before the job starts, so later invocations return early and only
        // refresh the settings above.
        FeatureFlags2.enabled = true
        val service = FeatureFlags2.featureLazy.value as ConfigLoader
        synchronized(service) {
            val worker = service.checkConfigUseCase
            val callback = DelayedJobLauncher(service)
            val previousJob = worker.job
            val scope = worker.scopeProvider.ioScope
            // Under the service lock, any earlier job is cancelled before the new one is assigned,
            // so worker.job holds only the new job.
            previousJob?.cancel(null)
            worker.job = scope.launch(
                block = CheckConfigContinuation(0L, worker, callback)::invokeSuspend
            )
            if (service.initialized) {
                service.initialized = false
            }
        }
    }
}
