/*
 * Internal wrapper that holds a single RequiredHeadersProvider for code that reads it.
 */
package app.core2

import app.user.RequiredHeadersProvider

internal class AppInfoHolder(
    val appInfoProvider: RequiredHeadersProvider
)
