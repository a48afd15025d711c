/*
 * Holds an Android context and ID and session providers, and reads the app's primary language from
 * the context's configuration.
 */
package org.koin.generated.DefaultKy

import android.content.Context

public class LocaleInfoProvider(
    public val appContext: Context,
    public val deviceIdProvider: DeviceIdProvider,
    sessionProvider: DeviceIdHolder,
) : LocaleProvider {
    /**
     * The DeviceIdHolder parameter is exposed as a SessionProvider, so DeviceIdHolder must be a
     * subtype of it.
     */
    public val sessionProvider: SessionProvider = sessionProvider

    /**
     * currentLanguage runs once, on first access; later locale changes are not seen.
     */
    private val lazyInstance: Lazy<String> = lazy { currentLanguage() }

    private var cachedLocale: String = ""

    // Language of the first configured locale, or "UNKNOWN" when none is set
    private fun currentLanguage(): String {
        val locales = appContext.resources.configuration.locales
        return if (locales.isEmpty) "UNKNOWN" else locales[0].language
    }
}
