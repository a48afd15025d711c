/*
 * Implements a one-argument function whose behaviour is chosen by kind and whose four captured
 * values are untyped and cast on every call. With kind 0 the argument is a Context, and the call
 * returns a PlayerView bound to the captured Player with next and previous hidden and a
 * FullscreenButtonListener attached. Any other kind treats the argument as a step object: it maps
 * the step's value through the source, and on a difference it writes the result into two states,
 * calls step.a() and sets the shared flag, while onChange runs in both branches.
 */
package app.gallery.video

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.gallery.model.MediaItem
import kotlin.jvm.internal.Ref

class VideoPlayerLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            0 -> {
                val context = p1 as Context

                val player = first as Player
                // The generic arguments of the launcher are erased at runtime, so this cast checks
                // only the raw type, and a wrong element type fails later when the launcher is
                // used.
                val launcher = second as ManagedActivityResultLauncher<Intent, ActivityResult>
                val video = third as MediaItem.Video
                val mutedState = fourth as MutableState<Boolean>

                val playerView = PlayerView(context).also {
                    if (it.player == null) {
                        it.player = player
                        it.setShowNextButton(false)
                        it.setShowPreviousButton(false)
                        it.setFullscreenButtonState(false)
                        it.setFullscreenButtonClickListener(
                            FullscreenButtonListener(
                                it,
                                context,
                                launcher,
                                video,
                                mutedState
                            )
                        )
                    }
                }

                playerView
            }

            else -> {
                val source = first as u.b
                val targetState = second as u.m_2
                // onChange may be null, so both branches call it through ?. and skip it silently
                // when it is absent.
                val onChange = third as ((Any?) -> Any?)?
                val changedFlag = fourth as Ref.BooleanRef
                val step = p1 as u.j_2

                val sourceState = source.c
                u.j0_2.i(step, sourceState)
                val stepValue = step.e as MutableState
                // the value is kept within the source's bounds
                val boundedValue = source.d(stepValue.value)

                // Writes happen only when the mapped value differs, so a value already inside the
                // bounds leaves both states, the step and the flag untouched.
                if (boundedValue != stepValue.value) {
                    (sourceState.b as MutableState).value = boundedValue
                    (targetState.b as MutableState).value = boundedValue
                    onChange?.invoke(source)
                    step.a()
                    // The flag lives in a Ref.BooleanRef, so the code that built this lambda can
                    // read it after the call returns.
                    changedFlag.element = true
                    Unit
                } else {
                    onChange?.invoke(source)
                    Unit
                }
            }
        }
    }
}
