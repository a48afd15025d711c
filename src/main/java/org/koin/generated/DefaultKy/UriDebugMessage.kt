package org.koin.generated.DefaultKy

import android.net.Uri
import helpers.ArgumentsChecker

/**
 * Ленивое формирование сообщения для отладки
 * Создается с готовыми данными, вычисляет строку только при необходимости
 */
class UriDebugMessage(private val uri: Uri) : () -> String {
    /**
     * The prefixed string is built only when invoked, and again on every call.
     */
    override fun invoke(): String {
        val internalUrlMsg = ArgumentsChecker.withPrefix(
            uri,
            "SidWebView - uri - "
        )
        return internalUrlMsg
    }
}
