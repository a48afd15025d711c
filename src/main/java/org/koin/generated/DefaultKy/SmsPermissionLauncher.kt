package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import sid.sdk.auth.R

/**
 * Call before the fragment reaches STARTED, since registerForActivityResult throws if called later
 * in the lifecycle.
 */
class `SmsPermissionLauncher`(val fragment: Fragment) : () -> Unit {
  override fun invoke() {
    val launcher = fragment.registerForActivityResult(f.j_2(), AuthHolder.resultHandler)
    AuthHolder.launcher = launcher
    val activity = fragment.activity
    // Without an attached activity the launcher is still stored, but the sender step is skipped.
    if (activity != null) {
      val b2 = O7.b(activity, activity, i7.a_2.k, o7.a_2.d_2.g0, o7.d_2.a_2.c)
      val string1 = activity.getString(R.string.sms_sender)
      b2.d(string1.decodeBase64Safe())
    }
  }
}
