/*
 * Yields the fragment's host activity on each call; requireActivity throws if the fragment is not
 * attached.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

class FragmentActivityGetter(
    private val fragment: ELKBlockFragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
