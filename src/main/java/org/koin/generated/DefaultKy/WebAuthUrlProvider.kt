/*
 * Returns the activity's extraValue, untyped, each time it is invoked.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthUrlProvider(
    private val activity: SIDWebAuthActivity
) : () -> Any? {
    override fun invoke(): Any? = activity.extraValue
}
