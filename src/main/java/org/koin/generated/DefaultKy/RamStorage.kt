package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

/** The SDK's general in-memory storage: the current stand and the partner id. */
interface RamStorage {
    fun setCurrentStand(stand: StandName)

    fun getPartnerId(): String

    fun setPartnerId(partnerID: String)
}
