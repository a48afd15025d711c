package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.elk.utils.events.ELKEvents

/**
 * Корутина, собирающая события Elk и передающая их обработчику.
 * ---
 * Coroutine that collects Elk events and passes them to the handler.
 */
class FlowCollectSuspendLambda(
  val owner: ElkAnalyticsConfig,
  val handler: (ELKEvents) -> Unit,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope is unused. The cast throws if eventStorage is not an EventTracker, and the call
   * suspends until the flow ends.
   */
  override suspend fun invoke(scope: CoroutineScope) {

    (owner.eventStorage as EventTracker).eventFlow.collect(ElkEventCollector(handler))
  }
}
