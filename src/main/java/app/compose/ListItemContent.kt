/*
 * Composable lambda bodies packed into one class, where the constructor used decides which body
 * runs. One body builds a modifier that reports visibility changes into a MutableState through a
 * remembered callback. The other body draws a clickable icon button while a list holds fewer than
 * five items. Both bodies use the Compose remember pattern: a stored callback is reused until the
 * captured lambda instance changes. Both open and close replace groups in matched pairs.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.productpage.InvokeAction
import app.ui.extensions.onVisibilityChanged
import app.ui.sizing.AppColors
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import callbacks.VisibilityCallback

/**
 * Only the two public constructors can create instances, and their argument order alone decides
 * the kind.
 */
class ListItemContent private constructor(
    @JvmField val kind: Int,
    @JvmField val items: Any?,
    @JvmField val list: () -> Any?
) : (Any?, Any?, Any?) -> Any? {

    constructor(items: List<*>, list: () -> Any?) : this(1, items, list)

    constructor(list: () -> Any?, items: MutableState<*>) : this(0, items, list)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Content of a conditional modifier
                val state = items as MutableState<*>
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                composer.startReplaceGroup(978164952)
                val onVisible = list
                // The callback is rebuilt only when the onVisible lambda is a different instance
                // or nothing has been stored yet. This keeps the modifier stable across
                // recompositions.
                val invalid = composer.changedInstance(onVisible)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = VisibilityCallback(onVisible, 1, state)
                    composer.updateRememberedValue(callback)
                }
                // The replace group must be closed after building the modifier, or the composer's
                // group structure becomes unbalanced.
                val result = modifier.onVisibilityChanged(callback as (Boolean) -> Unit)
                composer.endReplaceGroup()
                return result
            }
            else -> {
                // Trailing "add" button, shown only while the list has fewer than five entries
                val entries = items as List<*>
                val composer = composerArg as Composer
                val flags = changed as Int
                // When the composer reports no relevant change, the whole body is skipped and
                // skipToGroupEnd keeps the slot table aligned.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // With 4 entries the button is drawn. With 5 or more, an empty group is opened
                    // instead.
                    if (entries.size < 5) {
                        composer.startReplaceGroup(-490398051)
                        val onClick = list
                        val invalid = composer.changedInstance(onClick)
                        var action = composer.rememberedValue()
                        if (invalid || action === Composer.Empty) {
                            // The click action is remembered the same way as the visibility
                            // callback, so it survives recomposition unless onClick changes.
                            action = InvokeAction(onClick, 1)
                            composer.updateRememberedValue(action)
                        }
                        val clickable = compose.clickable(15, Modifier, null, action as () -> Unit)
                        val colorsLocal = LocalAppColors
                        val background = (composer.consume(colorsLocal) as AppColors).buttonBackground
                        composer.consume(LocalAppTypography)
                        // Modifier order matters: clickable first, then the rounded background,
                        // then padding. The padding therefore sits inside the tinted shape.
                        val iconModifier = compose.padding(
                            clickable.background(background, RoundedCornerShape(4)),
                            22f,
                            33.5f
                        )
                        Icon(
                            painterResource(2131231072, composer, 6),
                            null,
                            iconModifier,
                            (composer.consume(colorsLocal) as AppColors).iconTint,
                            composer,
                            48,
                            0
                        )
                    } else {
                        // Opening a group with a different key in the empty case lets the single
                        // endReplaceGroup below close whichever branch ran.
                        composer.startReplaceGroup(-495352533)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
