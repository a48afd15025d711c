package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Корутина, собирающая события Elk и передающая их обработчику.
 * ---
 * Coroutine that collects Elk events and passes them to the handler.
 */
class FlowCollectSuspendLambda(
  val owner: EventSourceHolder,
  val handler: (ELKEvents) -> Unit,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope is unused. The cast throws if eventSource is not an EventSource, and the call
   * suspends until the flow ends.
   */
  override suspend fun invoke(scope: CoroutineScope) {

    (owner.eventSource as EventSource).events.collect(EventsCollector(handler))
  }
}
