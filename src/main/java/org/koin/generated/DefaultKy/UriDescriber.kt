package org.koin.generated.DefaultKy

import android.net.Uri
import strings.withPrefix

/**
 * Описывает uri для лога запуска браузера.
 */
internal class UriDescriber(
    private val uri: Uri,
) : Function0<String> {
    /**
     * As a Function0, the prefixed text is only built when invoked.
     */
    override fun invoke(): String = uri.withPrefix("LaunchBrowser - uri - ")
}
