/*
 * Builds the list of queued events to keep and hands the rest of the work to a background task. It
 * loads all events through AllEventsLoader, sorts them with FilterType, keeps those for which
 * ExpiredEventCheck returns false and caps that list at 10000. When anything was dropped, it
 * launches LambdaFactoryB with both the full and the kept lists.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.utils.f_2
import scheduling.SchedulerPool
import tasks.DispatcherRegistry
import tasks.ScopeFactory
import tasks.TaskLauncher

object EventQueueCleaner : Function0<Any?> {
    override fun invoke(): Any? {
        val serializationUtils = f_2.a
        val current = serializationUtils.b(
            emptyList<Event>(),
            AllEventsLoader()
        ) as List<*>
        // Sorting happens before the cap, so FilterType's order decides which events survive the
        // 10000 limit.
        val typedEvents = current.sortedWith(FilterType())

        val now = System.currentTimeMillis()
        val staleEvents = ArrayList<Any?>()
        for (e in typedEvents) {
            val ev = e as Event
            // Despite the list's name, an event is added only when the check returns false,
            // meaning it is younger than the expiry threshold.
            val isStale = f_2.a.b(false, ExpiredEventCheck(now, ev)) as Boolean
            if (!isStale) {
                staleEvents.add(e)
            }
        }
        val limited = staleEvents.take(10000)
        // Example: 10005 sorted events with 3 expired leaves 10002, then 10000 after the cap.
        // Since 10005 > 10000, the background task is started.
        if (typedEvents.size > limited.size) {
            val dispatchers = DispatcherRegistry.primary
            val scope = ScopeFactory.create(SchedulerPool.shared)
            val block = LambdaFactoryB(typedEvents, limited, null)
            TaskLauncher.start(scope, null, null, block, 3)
        }
        return limited
    }
}
