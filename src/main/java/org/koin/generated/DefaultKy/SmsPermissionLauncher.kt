/*
 * Registers an activity-result launcher on the fragment and stores it in AuthHolder. It then
 * starts a Play Services SMS user consent request for the configured sender.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import sid.sdk.auth.R

class `SmsPermissionLauncher`(val fragment: Fragment) : () -> Unit {
  override fun invoke() {
    // AndroidX throws if this registration happens after the fragment has moved past the created
    // state, so this must be invoked early.
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthHolder.resultHandler)
    AuthHolder.launcher = launcher
    val activity = fragment.activity
    // When no activity is attached, only the registration is done.
    if (activity != null) {
      val b2 = SmsRetriever.getClient(activity)
      val string1 = activity.getString(R.string.sms_sender)
      b2.startSmsUserConsent(string1.decodeBase64Safe())
    }
  }
}
