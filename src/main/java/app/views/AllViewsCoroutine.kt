package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Body of the `allViews` sequence builder.
 * Yields the current view, and if it's a ViewGroup, yields all its descendants
 */
class AllViewsCoroutine(private val view: View) {
    /**
     * The view itself is always yielded first. A view that is not a ViewGroup gives a one-element
     * sequence.
     */
    suspend operator fun SequenceScope<View>.invoke() {
        // Yield the current view
        yield(view)

        // If it's a ViewGroup, yield all its descendants
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
