package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/**
 * Releases the SMS receiver registered for activity when invoked.
 */
public class WebAuthSmsReceiverUnregister(
  @JvmField public val activity: SIDWebAuthActivity,
) : Function0<Unit> {
  override fun invoke() {
    // unregistering a receiver that is not registered throws; the failure is ignored
    runCatching {
      // The flag is set before the unregister call, so it stays true even when that call throws.
      AuthHolder.isReady = true
      androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).unregisterReceiver(AuthHolder.smsReceiver.value as android.content.BroadcastReceiver)
    }
  }
}
