package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import sid.sdk.ui.models.root.ELKData

internal class ElkSendCoordinator(
    private val coroutineScopes: CoroutineScopes,
    private val elkRepository: ElkRepository,
    private val uiRamStorage: UiRamStorage,
    private val generalRamStorage: RamStorage,
    private val eventStorage: ConfigService
) {
    private val sessionJobs = ConcurrentHashMap<ItemPropertyData, Job>()

    /**
     * GetELKWidgetUseCase of ElkController: loads the content of [widget] for [eventDomain]. The
     * SDK's widget request (WidgetElkLoadLambda: profile url of the SDK state, the repository's
     * widget load) is not in the tree (Sber ID SDK stand-in), so the widget is marked as failed and
     * shows its error state.
     */
    operator fun invoke(widget: ELKData, eventDomain: String) {
        uiRamStorage.setLoading(eventDomain, false)
        uiRamStorage.setError(eventDomain, true)
    }


    suspend fun sendElkData(
        data: ELKData,
        propertyData: ItemPropertyData,
        key:String
    ){

        // Nothing is sent when the builder returns null.
        val elkData = ElkDataBuilder.build(propertyData,data,key) ?: return

        // The cast throws ClassCastException if uiRamStorage is any other implementation.
        val job = (uiRamStorage as UiRamStorageImpl).startSending(key,elkData)
        // Waits for the send to finish, so the sending flag is written only afterwards; it becomes
        // true only when isFill() returns false.
        job.join()
        uiRamStorage.setSending(key,elkData.isFill() == false)
    }


}
