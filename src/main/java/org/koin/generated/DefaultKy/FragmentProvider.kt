package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment

/**
 * Provides the captured Fragment instance.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Every call returns the Fragment captured at construction, not a new one.
     */
    override fun invoke(): Fragment = fragment
}
