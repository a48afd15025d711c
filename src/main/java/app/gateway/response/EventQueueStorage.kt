/*
 * Holds the shared Room database reference and offers reads over it. getStaleEvents takes the list
 * kept by EventQueueCleaner and returns the events enqueued more than two minutes ago.
 * loadConfiguration and observeConfiguration read the stored Configuration. They log a
 * RuntimeException and fall back to null, or to a flow that emits only null. Until database is
 * set, both configuration reads take that fallback path.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import app.safety.SafeRunner
import flows.TransformedStream
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object EventQueueStorage {

    /**
     * Volatile, so a database assigned on one thread is visible to readers on other threads.
     */
    @JvmField
    @Volatile
    var database: GalvenorDatabase? = null

    @JvmStatic
    fun getStaleEvents(): ArrayList<Any?> {
        val currentTime = System.currentTimeMillis()
        val serialized = SafeRunner.runOrDefault(emptyList<Event>(), EventQueueCleaner) as List<*>
        val filtered = ArrayList<Any?>()

        for (element in serialized) {
            val diff = currentTime - (element as Event).enqueueTimestamp
            // The age must be strictly over 120000 ms. For example, an event enqueued exactly
            // 120000 ms ago is left out.
            if (diff > 120000L) {
                filtered.add(element)
            }
        }
        return filtered
    }

    fun loadConfiguration(): Configuration? {
        return SafeRunner.runOrDefault(null) {
            try {
                if (database == null) throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                database!!.configurationDao().get()
            } catch (e: RuntimeException) {
                GalvenorLogger.e(this, "Error reading from database", e)
                null
            }
        }
    }

    fun observeConfiguration(): TransformedStream {
        val flow: Flow<Configuration?> = try {
            if (database == null) throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
            database!!.configurationDao().observe()
        } catch (e: RuntimeException) {
            GalvenorLogger.e(this, "Error reading from database", e)
            flowOf(null)
        }
        return TransformedStream(flow, 0)
    }
}
