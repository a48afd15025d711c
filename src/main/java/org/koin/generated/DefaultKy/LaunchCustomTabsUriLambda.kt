/*
 * Builds, only when invoked, a log message that names the Custom Tabs launch URI.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class LaunchCustomTabsUriLambda(
    val uri: Uri
): () -> String {
    override fun invoke(): String = "LaunchCustomTabs - uri - $uri"
}
