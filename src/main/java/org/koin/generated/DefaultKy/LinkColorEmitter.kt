package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Эмиттер ссылки
 */
internal class LinkColorEmitter(private val label: String, private val color: Int?, private val link: WebLinkStore) {
    /**
     * Установить состояние ссылки
     *
     * @param scope Скоуп подписки
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        logInfo("ATRamStorage", "setLink - $label, color - $color")
        // Label and color are emitted together as one pair; a null color is emitted as is.
        link.linkState.emit(Pair(label, color))
    }
}
