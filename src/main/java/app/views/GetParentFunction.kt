/*
 * Maps a view parent to the parent one level above it, which may be null.
 */
package app.views

import android.view.ViewParent

object GetParentFunction : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? {
        return parent.parent
    }
}
