package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0

/**
 * Обработчик “пустого” действия: ничего не делает.
 */
object NoOpAction : Function0<Unit> {
    /** Ничего не делает. */
    override fun invoke() {
        /* no-op */
    }
}
