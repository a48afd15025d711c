/*
 * Wraps a RequiredHeadersProvider in one public property for passing along.
 */
package appinfo

import app.user.RequiredHeadersProvider

class AppInfoHolder(
    val appInfoProvider: RequiredHeadersProvider
)
