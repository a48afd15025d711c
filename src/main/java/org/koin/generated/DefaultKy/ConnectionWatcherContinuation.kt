package org.koin.generated.DefaultKy

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Сохраняет слушатель для [scope] и ждёт через [awaitClose] с [ClearStateAction]. */
public suspend fun BatchFlusher.connectionWatcher(scope: ProducerScope<*>): Unit {
    // listener is assigned before awaitClose starts waiting.
    listener = ComponentHolder(scope)
    scope.awaitClose(ClearStateAction(this))
}
