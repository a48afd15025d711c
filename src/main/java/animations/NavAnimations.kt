/*
 * Maps a TransitionType to platform animation resources on a navigation options builder. Each
 * animated type sets the same pair for going back (popEnter, popExit) as for going forward.
 */
package animations

import androidx.navigation.NavOptionsBuilder
import ui.TransitionType

/** Sets the enter/exit animations of one navigation step from its TransitionType. */
fun NavOptionsBuilder.applyAnimation(type: TransitionType) {
    when (type) {
        // NONE sets no anim block, so this call leaves the builder's animations as they were.
        TransitionType.NONE -> Unit
        TransitionType.SLIDE_HORIZONTAL -> anim {
            enter = android.R.anim.slide_in_left
            exit = android.R.anim.slide_out_right
            popEnter = android.R.anim.slide_in_left
            popExit = android.R.anim.slide_out_right
        }
        TransitionType.SLIDE_VERTICAL -> anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
            popEnter = android.R.anim.fade_in
            popExit = android.R.anim.fade_out
        }
    }
}
