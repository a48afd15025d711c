/*
 * Coordinates loading and sending of ELK widget data, with state kept in uiRamStorage. invoke
 * starts a load on the io scope through WidgetElkLoadLambda. sendElkData builds a payload, waits
 * for the storage's sending job, then stores the sending flag.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

internal class ElkSendCoordinator(
    private val coroutineScopes: CoroutineScopes,
    internal val elkRepository: ElkRepository,
    internal val uiRamStorage: UiRamStorage,
    internal val generalRamStorage: RamStorage,
    internal val eventStorage: ConfigService
) {
    private val sessionJobs = ConcurrentHashMap<ItemPropertyData, Job>()

    /**
     * GetELKWidgetUseCase of ElkController: loads the content of [widget] for [eventDomain] on the io
     * scope (WidgetElkLoadLambda), marking [eventDomain] as loading while the request runs.
     */
    operator fun invoke(widget: ELKData, eventDomain: String) {
        coroutineScopes.ioScope.launch {
            WidgetElkLoadLambda({ uiRamStorage.setLoading(eventDomain, false) }, { uiRamStorage.setLoading(eventDomain, true) },
                0L, this@ElkSendCoordinator, eventDomain, widget)
        }
    }


    suspend fun sendElkData(
        data: ELKData,
        propertyData: ItemPropertyData,
        key:String
    ){

        // A null build result ends the call without starting a job or changing the sending state.
        val elkData = ElkDataBuilder.build(propertyData,data,key) ?: return

        // The cast throws ClassCastException unless uiRamStorage is a UiRamStorageImpl.
        val job = (uiRamStorage as UiRamStorageImpl).startSending(key,elkData)
        job.join()
        // Runs only after the job has completed, and sets sending to true only when isFill()
        // returns false.
        uiRamStorage.setSending(key,elkData.isFill() == false)
    }


}
