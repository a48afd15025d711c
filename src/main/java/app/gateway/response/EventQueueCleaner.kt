/*
 * Builds the list of queued events to keep. It loads all events (empty on failure), sorts them
 * with FilterType, drops those that ExpiredEventCheck flags, and caps the rest at 10000. When any
 * event was dropped, both lists go to LambdaFactoryB on an IO coroutine that is launched without
 * waiting.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Event
import app.safety.SafeRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventQueueCleaner : Function0<Any?> {
    override fun invoke(): Any? {
        val serializationUtils = SafeRunner
        val current = serializationUtils.runOrDefault(
            emptyList<Event>(),
            AllEventsLoader()
        ) as List<*>
        val typedEvents = current.sortedWith(FilterType())

        val now = System.currentTimeMillis()
        val staleEvents = ArrayList<Any?>()
        for (e in typedEvents) {
            val ev = e as Event
            // A failing check falls back to false, so the event is kept.
            val isStale = SafeRunner.runOrDefault(false, ExpiredEventCheck(now, ev)) as Boolean
            if (!isStale) {
                staleEvents.add(e)
            }
        }
        val limited = staleEvents.take(10000)
        if (typedEvents.size > limited.size) {
            val dispatchers = Dispatchers
            val scope = CoroutineScope(Dispatchers.IO)
            val block = LambdaFactoryB(typedEvents, limited, null)
            scope.launch(block = block)
        }
        return limited
    }
}
