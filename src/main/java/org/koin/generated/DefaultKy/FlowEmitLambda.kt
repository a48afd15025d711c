/*
 * Forwards a possibly null string into the storage's partnerIdFlow through the suspending emit.
 */
package org.koin.generated.DefaultKy

internal suspend fun emitPartnerId(partnerIdFlow: StandStorage, it: String?) {
    partnerIdFlow.partnerIdFlow.emit(it)
}
