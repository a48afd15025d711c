/*
 * Bottom sheet dialog fragment with a fixed theme that opens fully expanded and reports its
 * detachment through a replaceable callback. Callers register an action with resetFlagAction, and
 * onDetach runs whatever action is stored at that moment.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sid.sdk.auth.R

open class OfferBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Defaults to a no-op so onDetach can invoke it even when nothing was registered.
     */
    var onDismissCallback: () -> Unit = {}

    /** Runs [action] when the sheet is detached (SsoLauncher clears its launched flag there). */
    fun resetFlagAction(action: () -> Unit) {
        onDismissCallback = action
    }

    final override fun getTheme() = R.style.SIDBottomSheetDialogTheme

    final override fun onDetach() {
        super.onDetach()
        // Runs after the superclass detach; a later resetFlagAction call replaces any earlier
        // action, so only the last one runs.
        onDismissCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a BottomSheetDialog has a behavior; any other dialog is left unchanged.
        dialog?.let { dialog ->
            (dialog as? BottomSheetDialog)?.let { bottomSheet ->
                bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down dismisses it instead of stopping
                // at the collapsed state.
                bottomSheet.behavior.skipCollapsed = true
            }
        }
    }
}
