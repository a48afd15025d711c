package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sid.sdk.global.models.StandName

/** The SDK's general in-memory storage: the current stand and the partner id. */
interface RamStorage {
    fun setClickStreamStands(stands: ClientConfig)

    fun setOidcStand(otherStand: OidcStand)

    fun setCurrentStand(stand: StandName)

    fun getPartnerIdFlow(): MutableStateFlow<String?>

    fun getClickStreamStandsFlow(): MutableStateFlow<ClientConfig?>

    fun getCurrentStandFlow(): StateFlow<StandName>

    fun getPartnerId(): String

    fun setPartnerId(partnerID: String)
}
