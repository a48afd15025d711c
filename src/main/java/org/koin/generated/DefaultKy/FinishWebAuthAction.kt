/*
 * Wraps an activity as a no-argument function that finishes that activity when invoked.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class FinishWebAuthAction(
    private val activity: SIDWebAuthActivity
) : () -> Unit {
    override operator fun invoke() = activity.finish()
}
