package org.koin.generated.DefaultKy

import channels.ChannelClosing
import channels.ChannelScope

/** Сохраняет слушатель для [scope] и ждёт через [ChannelClosing.awaitClosed] с [ClearStateAction]. */
public suspend fun BatchFlusher.connectionWatcher(scope: ChannelScope): Unit {
    // listener is assigned before awaitClosed starts waiting.
    listener = ComponentHolder(scope)
    ChannelClosing.awaitClosed(scope, ClearStateAction(this))
}
