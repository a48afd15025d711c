package keyboard

import android.app.Activity

/**
 * A window soft-input mode that a screen sets while it is shown. inputMode is the mode to set (null
 * leaves the window alone); savedInputMode keeps the mode it replaced so it can be put back.
 */
sealed class SoftInputMode(val inputMode: Int?) {
    var savedInputMode: Int? = null

    object Unspecified : SoftInputMode(null)

    fun applyTo(activity: Activity?) {
        val mode = inputMode ?: return
        savedInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(mode)
    }

    fun restore(activity: Activity?) {
        val mode = savedInputMode ?: return
        activity?.window?.setSoftInputMode(mode)
    }
}
