/*
 * Holds the shared database reference that the queue loaders, writers and deleters in this package
 * read. It also offers helpers that read stored events and the stored Configuration. Each helper
 * throws, or logs and returns a fallback, when the database was never set, so StorageInitializer
 * must run first.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import cloud.galvenor.mobile_sdk.utils.f_2
import flows.SingleValueStream
import flows.TransformedStream
import flows.ValueStream
import logging.AppLogger

object EventQueueStorage {

    @JvmField
    @Volatile
    var database: GalvenorDatabase? = null

    /**
     * Takes the list EventQueueCleaner returns, which is already sorted, unexpired and capped at
     * 10000, and keeps only events enqueued more than 120000 ms before now.
     */
    @JvmStatic
    fun getStaleEvents(): ArrayList<Any?> {
        val currentTime = System.currentTimeMillis()
        val serialized = f_2.a.b(emptyList<Event>(), EventQueueCleaner) as List<*>
        val filtered = ArrayList<Any?>()

        for (element in serialized) {
            val diff = currentTime - (element as Event).enqueueTimestamp
            // Example: with now at 500000 and enqueueTimestamp at 380000, diff is 120000, which is
            // not greater than 120000, so the event is skipped.
            if (diff > 120000L) {
                filtered.add(element)
            }
        }
        return filtered
    }

    /**
     * Returns null both when the database is unset and when the read throws; the error is logged
     * either way.
     */
    fun loadConfiguration(): Configuration? {
        return f_2.a.b(null) {
            try {
                if (database == null) throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                database!!.q().get()
            } catch (e: RuntimeException) {
                AppLogger.error(this, "Error reading from database", e)
                null
            }
        }
    }

    /**
     * On failure it wraps a SingleValueStream(null) instead, so a caller always gets a stream and
     * sees a null value rather than an exception.
     */
    fun observeConfiguration(): TransformedStream {
        val flow: ValueStream = try {
            if (database == null) throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
            database!!.q().b()
        } catch (e: RuntimeException) {
            AppLogger.error(this, "Error reading from database", e)
            SingleValueStream(null)
        }
        return TransformedStream(flow, 0)
    }
}
