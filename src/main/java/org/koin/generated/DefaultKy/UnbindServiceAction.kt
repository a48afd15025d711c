/*
 * Unbinds the custom-tabs service connection through the button's application context.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.view.SIDButton

internal class UnbindServiceAction(
    private val `$connection`: CustomTabsServiceConnector,
    private val `$button`: SIDButton,
  ) : () -> Unit {
  override fun invoke() {
    // Clearing the flag before unbinding makes a second call do nothing, and a null flag counts as
    // not bound.
    if(`$connection`.bound == true) {
      `$connection`.bound = false
      `$button`.getContext().applicationContext.unbindService(`$connection`)
    }
  }
}
