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
import app.ui.sizing.AppTypography as Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

class ComposeItemContent(val target: Any?, val type: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> {
                val state = target as MessageState
                p1 as MessageData
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of changed, and whether the 0x11 bits differ from 16, go to p. On false
                // the body is not emitted and skipToGroupEnd() runs instead.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    MessageContent(null, state, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val action = target as ClickAction
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This call is matched by the endReplaceGroup() call at the end of this branch. Keep every
                // composer use between them.
                GroupHelpers.startModifierGroup(p3 as Int, modifier, "\$this\$conditional", composer, 1796615298)
                val changed = composer.changed(action)
                var onClick = composer.rememberedValue()
                // A new DispatchingAction0 is built and stored only when changed(action) reports a
                // change or the stored slot equals androidx.compose.runtime.Composer.Empty. Otherwise the stored action is
                // reused, so the click target stays the same object across calls.
                if (changed || onClick == androidx.compose.runtime.Composer.Empty) {
                    onClick = DispatchingAction0(action, 9)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = modifier.clickable(onClick = onClick as Function0<Unit>)
                composer.endReplaceGroup()
                clickable
            }
            2 -> {
                val content = target as Function2<Any?, Any?, Any?>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val date = target as MoscowDate
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // This one 20f value feeds both modifier calls, so the header's spacing stays
                    // symmetric with its top offset.
                    val padding = 20f
                    DateHeader(
                        (Modifier.padding(horizontal = androidx.compose.ui.unit.Dp(padding), vertical = 0.dp)).padding(start = 0.dp, top = androidx.compose.ui.unit.Dp(padding), end = 0.dp, bottom = 0.dp),
                        date, composer, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val modifier = target as Modifier
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val padding = 20f
                    val padded = fullWidth.padding(start = 0.dp, top = androidx.compose.ui.unit.Dp(padding), end = 0.dp, bottom = 0.dp)
                    val colorsLocal = LocalAppColors
                    // The same colorsLocal supplies the card background here and the text colour
                    // further down.
                    val background = (composer.consume(colorsLocal) as AppColors).cardBackground()
                    composer.consume(LocalDefaultCache) as DefaultCache
                    val card = (padded.background(androidx.compose.ui.graphics.Color(background.toULong()), roundedCorners(4))).padding(horizontal = 0.dp, vertical = 52.dp)
                    val measurePolicy = rowPolicy(Arrangements.rowArrangement, Alignments.Companion.rowAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(card)
                    val factory = UiNode.nodeFactory
                    // This check runs before any node is created or reused.
                    if (composer.applier == null) {
                        failOnMissingApplier()
                    }
                    composer.startReusableNode()
                    // The factory is passed only on the inserting path. Otherwise the existing node is
                    // reused through useNode().
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals, key hash and modifier are applied in this order,
                    // before the image and text children.
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, UiNode.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != locals) { composer.updateRememberedValue(locals); composer.apply(locals, UiNode.setLocals) }
                    val setKeyHash = UiNode.setKeyHash
                    // updateKeyHash runs only when inserting is true or the stored value differs from
                    // keyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, UiNode.setModifier) }
                    ImageContent(painterFor(2131231264, 6, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                    val textModifier = (Modifier.padding(start = 0.dp, top = 28.dp, end = 0.dp, bottom = 0.dp)).padding(horizontal = androidx.compose.ui.unit.Dp(padding), vertical = 0.dp)
                    composer.consume(LocalAppStrings) as AppStrings
                    val text = AppStrings.emptyStateText
                    composer.consume(LocalAppTypography) as Typography
                    val style = Typography.body
                    StyledText(
                        text, textModifier, (composer.consume(colorsLocal) as AppColors).primaryText(), 0L, null, null, 0L,
                        null, TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016
                    )
                    // This call closes the node opened with startReusableNode(). The image and the text are its
                    // only two children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
