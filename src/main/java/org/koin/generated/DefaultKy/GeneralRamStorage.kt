package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

/**
 * The SDK's general in-memory settings: the app's channel, the partner's client id, the signed-in
 * user id and the current stand.
 */
class GeneralRamStorage : RamStorage {
    var chanel: String? = null

    var clientId: String? = null
        private set

    var userId: String? = null

    var standKey: StandName = StandName.PROM
        private set

    private var partnerId: String = ""

    fun setClientId(clientId: String?) {
        this.clientId = clientId
    }

    override fun setCurrentStand(stand: StandName) {
        standKey = stand
    }

    override fun getPartnerId(): String = partnerId

    override fun setPartnerId(partnerID: String) {
        partnerId = partnerID
    }
}
