package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow as MutableValueFlow
import kotlinx.coroutines.flow.StateFlow as ValueFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import sid.sdk.global.models.StandName

class StandStorage(

    private val coroutineScopes: CoroutineScopes
) : RamStorage{

    var standJob: CoroutineJob? = null
    var partnerIdJob: CoroutineJob? = null

    /**
     * standFlow below is this same flow, so emitting to either updates both.
     */
    val defaultStandFlow = MutableValueFlow<OidcStand>(OidcStandDefaults.initial)

    val standFlow = defaultStandFlow

    /**
     * partnerId, currentStand and their flows are written synchronously. The other flows are
     * updated later from ioScope.
     */
    var standKey = ""

    @get:JvmName("partnerIdFlow")
    val partnerIdFlow = MutableValueFlow<String?>(null)

    val partnerIdState: MutableValueFlow<String?> = partnerIdFlow

    @get:JvmName("partnerId")
    var partnerId = ""
        private set

    val standsFlow = MutableValueFlow<ClientConfig?>(SdkDefaults.clickStreamStands)

    val standsStateFlow: MutableValueFlow<ClientConfig?> = standsFlow

    internal val hintFlow = MutableValueFlow("")

    /**
     * Until setCurrentStand is called, this and its flow hold PROM.
     */
    var currentStand: StandName = StandName.PROM
        private set

    private val currentStandFlow = MutableValueFlow(currentStand)

    private val currentStandView: ValueFlow<StandName> = currentStandFlow.asStateFlow()

    var initialized: Boolean = false

    /** Set once a Sber ID button shows the account name; reported with the button's show event. */
    var isPersonalized: Boolean = false

    /** The app's channel (its package name), set by SID.Initializer. */
    var chanel: String? = null

    /** The partner's client id from SID.Settings.setMainSettings. */
    var clientId: String? = null
        private set

    /** The signed-in user's id; blank ids are stored as null by SID.Login.setUserID. */
    var userId: String? = null

    fun setClientId(clientId: String?) {
        this.clientId = clientId
    }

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
        // Started undispatched, so the emit runs here, in call order; the job stays for those that join it.
        standJob = coroutineScopes.ioScope.launch(start = CoroutineStart.UNDISPATCHED) { currentStandFlow.emit(stand) }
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

        // Started undispatched, so the emit runs here and getPartnerId sees the new id at once.
        partnerIdJob = coroutineScopes.ioScope.launch(start = CoroutineStart.UNDISPATCHED) {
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
    fun getHintFlow() = hintFlow.asStateFlow()
}
