package org.koin.generated.DefaultKy

import flow.MutableValueFlow
import flow.StateFlowFactory
import flow.ValueFlow
import support.compat.RandomUtil
import me.CoroutineJob
import me.launch
import sid.sdk.global.models.StandName

internal class StandStorage(

    private val coroutineScopes: CoroutineScopes
) : RamStorage{

    private var standJob: CoroutineJob? = null
    private var partnerIdJob: CoroutineJob? = null

    /**
     * standFlow below is this same flow, so emitting to either updates both.
     */
    val defaultStandFlow = StateFlowFactory.create(OidcStandDefaults.initial)

    val standFlow = defaultStandFlow

    /**
     * Only partnerId and currentStand are written synchronously. Every flow is updated later from
     * ioScope.
     */
    private var standKey = ""

    val partnerIdFlow = StateFlowFactory.create<String?>(null)

    val partnerIdState: MutableValueFlow<String?> = partnerIdFlow

    private var partnerId = ""

    val standsFlow = StateFlowFactory.create<ClientConfig?>(SdkDefaults.clickStreamStands)

    val standsStateFlow: MutableValueFlow<ClientConfig?> = standsFlow

    private val hintFlow = StateFlowFactory.create("")

    /**
     * Until setCurrentStand is called, this and its flow hold PROM.
     */
    private var currentStand: StandName = StandName.PROM

    private val currentStandFlow = StateFlowFactory.create(currentStand)

    private val currentStandView: ValueFlow<StandName> = RandomUtil.readOnly(currentStandFlow)

    var initialized: Boolean = false

    override fun setClickStreamStands(stands: ClientConfig) {
        // The emit runs later on ioScope, so the flow may still hold the old value after this
        // returns.
        coroutineScopes.ioScope.launch {
            standsFlow.emit(stands)
        }
        LogUtils.logInfo(
            "GRamStorage",
            "ClickStreamStands setted - $stands"
        )
    }

    override fun setOidcStand(otherStand: OidcStand) {
        coroutineScopes.ioScope.launch { standFlow.emit(otherStand) }
        LogUtils.logInfo(
            "GRamStorage",
            "OIDCStand setted - $otherStand"
        )
    }

    override fun setCurrentStand(stand: StandName) {
        currentStand = stand
        // Only the latest job is kept, and earlier ones are not cancelled.
        standJob = coroutineScopes.ioScope.launch { currentStandFlow.emit(stand) }
        LogUtils.logInfo(
            "GRamStorage",
            "Current stand setted - $stand"
        )
    }

    override fun getPartnerIdFlow(): MutableValueFlow<String?> {
        return partnerIdState
    }

    // Falls back to the synchronously stored id until the flow has received it
    override fun getPartnerId(): String {
        // The flow starts as null, so before the first emit this returns the field, which is ""
        // until setPartnerId.
        val state = partnerIdState.value
        return state ?: partnerId;
    }

    override fun getClickStreamStandsFlow(): MutableValueFlow<ClientConfig?> {
        return standsStateFlow
    }

    override fun setPartnerId(partnerID: String) {
        partnerId = partnerID

        // The field was set above, so getPartnerId already sees the new id before this emit runs.
        partnerIdJob = coroutineScopes.ioScope.launch {
            partnerIdFlow.emit(partnerID)
        }
        LogUtils.logInfo(
            "GRamStorage",
            "PartnerID setted - $partnerID"
        )
    }

    override fun getCurrentStandFlow(): ValueFlow<StandName> {
        return currentStandView
    }

    /**
     * Returns a new read-only view on each call, always over the same flow.
     */
    fun getHintFlow() = RandomUtil.readOnly(hintFlow)
}
