/*
 * Wraps a fixed FragmentActivity as a no-argument function that returns it.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity

class ActivityProvider(
    private val activity: FragmentActivity
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = activity
}
