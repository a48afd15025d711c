/*
 * Supplies the activity's extraValue, read at each call rather than at construction.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthUrlProvider(
    private val activity: SIDWebAuthActivity
) : () -> String {
    override fun invoke(): String = activity.extraValue
}
