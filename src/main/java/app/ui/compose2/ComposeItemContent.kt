/*
 * Supplies the content lambdas for list items and messages in one class, choosing the body by the
 * `type` set at construction. Each body casts the captured `target` and the three call arguments
 * to the types that branch expects, so a wrong pairing of type and arguments fails with
 * ClassCastException. Types 0, 2, 3 and the fallback take a Composer in `p2` and an Int flag word
 * in `p3`, and gate their body on `composer.p(...)`. Type 1 instead returns a Modifier built
 * around a remembered click action. The fallback emits a row node step by step: start, create or
 * reuse, apply the setters, emit the children, then end.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions2.LazyItemScope
import app.alignment.Alignments
import app.clicks.ClickAction
import app.composecheck.failOnMissingApplier
import app.composehelpers.GroupHelpers
import app.composekeys.updateKeyHash
import app.core2.MoscowDate
import app.image.ImageContent
import app.layout.Arrangements
import app.layout.rowPolicy
import app.material.MessageData
import app.material.StyledText
import app.message.MessageState
import app.painter.painterFor
import app.shape.roundedCorners
import app.text.TextAlignment
import app.evrovex.DispatchingAction0
import detail.compose.DateHeader
import app.ui.node.UiNode
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.LocalDefaultCache
import app.ui.sizing.Typography

/**
 * `type` 0–3 pick explicit branches; any other value falls into the `else` body, which requires
 * `target` to be a Modifier.
 */
class ComposeItemContent(val target: Any?, val type: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> {
                val state = target as MessageState
                p1 as MessageData
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is true unless bits 0 and 4 of `changed` are exactly 16. For
                // example, changed = 16 gives false, while 17 or 0 give true. When the call
                // returns false, only `E()` runs.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // `p1` is cast only to check its type, and its value is not used. The message
                    // is drawn from the captured state with a null modifier and fixed flags 48.
                    MessageContent(null, state, composer, 48)
                } else {
                    composer.E()
                }
                Unit
            }
            1 -> {
                val action = target as ClickAction
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The group opened here is followed on this branch, with no early exit, by the
                // `composer.G()` call before the modifier is returned. Both calls must stay on the
                // same path.
                GroupHelpers.startModifierGroup(p3 as Int, modifier, "\$this\$conditional", composer, 1796615298)
                val changed = composer.L(action)
                var onClick = composer.x()
                // A new DispatchingAction0 is built and stored only when L(action) reports a
                // change or the stored slot equals Composer.Empty. Otherwise the stored action is
                // reused, so the click target stays the same object across calls.
                if (changed || onClick == Composer.Empty) {
                    onClick = DispatchingAction0(action, 9)
                    composer.q(onClick)
                }
                // The modifier built here is the value this branch returns, not Unit as the other
                // branches do.
                val clickable = androidx.compose.foundation.c_2.d(15, modifier, null, onClick as Function0<Unit>)
                composer.G()
                clickable
            }
            2 -> {
                val content = target as Function2<Any?, Any?, Any?>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The captured content receives only the composer and flag 0. The
                    // LazyItemScope in `p1` is cast but not passed on.
                    content.invoke(composer, 0)
                } else {
                    composer.E()
                }
                Unit
            }
            3 -> {
                val date = target as MoscowDate
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The same 20f value serves as the first padding argument of the inner call
                    // and the top argument of the outer one.
                    val padding = 20f
                    DateHeader(
                        androidx.compose.foundation.layout.f_2.j(
                            androidx.compose.foundation.layout.f_2.h(Modifier, padding, 0f, 2),
                            0f, padding, 0f, 0f, 13
                        ),
                        date, composer, 6
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                // The steps below must keep their order: `C()`, then create-or-reuse, then the
                // setters, then both children, then `r()`.
                val modifier = target as Modifier
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
                    val padding = 20f
                    val padded = androidx.compose.foundation.layout.f_2.j(fullWidth, 0f, padding, 0f, 0f, 13)
                    val colorsLocal = LocalAppColors
                    val background = (composer.consume(colorsLocal) as AppColors).cardBackground()
                    // This value, like the strings and typography consumed further down, is read
                    // and discarded. The text and style come from static members instead.
                    composer.consume(LocalDefaultCache) as DefaultCache
                    val card = androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.a_2.b(padded, background, roundedCorners(4)),
                        0f, 52f, 1
                    )
                    val measurePolicy = rowPolicy(Arrangements.rowArrangement, Alignments.Companion.rowAlignment, composer, 48)
                    // The hash computed here is compared with the stored slot at the key-hash
                    // step, so that the setter runs only when the value changes.
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, card)
                    val factory = UiNode.nodeFactory
                    // The missing-applier check runs before any node is started.
                    if (composer.j() == null) {
                        failOnMissingApplier()
                    }
                    composer.C()
                    // When `f()` is true, the node is created through `UiNode.nodeFactory`;
                    // otherwise `o()` runs in its place.
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.setMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.w1_2.b(UiNode.setLocals, composer, locals)
                    val setKeyHash = UiNode.setKeyHash
                    // A later pass where `f()` is false and the slot already holds the same hash
                    // skips `updateKeyHash` entirely.
                    if (composer.f() || composer.x() != keyHash) {
                        updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.setModifier, composer, materialized)
                    // The image is emitted before the text, so it comes first in the row that
                    // `rowPolicy` lays out.
                    ImageContent(painterFor(2131231264, 6, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                    val textModifier = androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.j(Modifier, 0f, 28f, 0f, 0f, 13),
                        padding, 0f, 2
                    )
                    composer.consume(LocalAppStrings) as AppStrings
                    val text = AppStrings.emptyStateText
                    composer.consume(LocalAppTypography) as Typography
                    val style = Typography.body
                    StyledText(
                        text, textModifier, (composer.consume(colorsLocal) as AppColors).primaryText(), 0L, null, null, 0L,
                        null, TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016
                    )
                    // This closes the node begun at `C()`, and it must come after both children
                    // have been emitted.
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
