package org.koin.generated.DefaultKy

/**
 * Throws ClassCastException unless eventBus is AuthEventBusImpl; suspends while collecting.
 */
@Suppress("RemoveRedundantQualifierName", "RemoveExplicitTypeArguments")
suspend fun AuthEventSubscriber.collectSuspend(optimized: (AuthEvent) -> Unit) {
// The events flow is only exposed by the bus implementation
val events = (eventBus as AuthEventBusImpl).events
(AuthEventCollector(optimized)).let { events.collect(it) }
}
