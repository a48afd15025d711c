// Stand-in for the Galvenor push and in-app messaging SDK's EventsDao: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import cloud.galvenor.mobile_sdk.models.Event

interface EventsDao {
    fun insert(event: Event)

    fun getAll(): List<Event>

    fun deleteByTransactionId(transactionId: String)
}
