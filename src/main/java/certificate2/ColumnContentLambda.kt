/*
 * Emits one of three Compose layouts, picked by kind, from untyped constructor values that each
 * branch casts to the types it needs, so pairing a kind with values of other types fails at a
 * cast. Kind 0 builds a vertically scrolling column listing each string under a numbered title
 * with a LinkRow; kind 1 builds a column with a header above a LazyColumn whose content is a
 * remembered LazyListContentLambda; any other kind shows a LineItem's description section. The
 * column branches create their layout node directly through the Composer, and every branch skips
 * its body when shouldExecute reports nothing to redraw.
 */
package certificate2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.lambdas.LazyListContentLambda
import app.ui.compose.LinkRow
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import suggestion.LineItem

/**
 * data and enabled mean different things per kind: a string list and a (String) -> Unit for 0,
 * list content and a Function1 for 1, and a LineItem and a Modifier otherwise.
 */
class ColumnContentLambda(private val data: Any, private val kind: Int, private val enabled: Any) : (Any, Composer, Int) -> Unit {
    /**
     * p1 is read only by kind 0, as the PaddingValues applied around the scrolling column; changed
     * carries the caller's Compose change flags.
     */
    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when(kind) {
            0 -> {
                val errorText = data as List<String>
                val onValueChange = enabled as (String) -> Unit
                val padding = p1 as PaddingValues
                @Suppress("NAME_SHADOWING") var changed = changed
                // When the caller left the padding's flag bits unset, asking the composer whether
                // it changed records 4 for changed or 2 for same, so the skip check below has a
                // definite state.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The masked flags equal 18 only when the padding is reported same and bit 4 is
                // also set; any other value, such as 2 from an unchanged padding with no other
                // bits, runs the body.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // Padding is applied before verticalScroll, so the inset stays fixed while the
                    // content inside it scrolls.
                    val columnScrollModifier = Modifier.padding(padding).verticalScroll(rememberScrollState(0, composer, 0, 1), true)

                    // Column layout node, emitted with the default top arrangement and start alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash is reduced to an Int and compared with the remembered one
                    // below, so it is re-applied to the node only on insertion or when it differs.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, columnScrollModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) invalidApplier()
                    composer.startReusableNode()
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused and only the setters below update it.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Fixed 8dp gap above the first title.
                    Spacer(Modifier.height(8.dp), composer, 6)

                    // The loop emits a number of children that follows the list size, so it sits
                    // in its own replace group that keeps later slots aligned when the list grows
                    // or shrinks.
                    composer.startReplaceGroup(-514348322)
                    errorText.forEachIndexed { index, item ->
                        val number = index + 1
                        // Only the first entry sits flush under the spacer; for example index 1
                        // gets a 24dp top gap and the title for number 2.
                        val verticalPadding = if (index == 0) { 0.dp } else 24.dp
                        val titleModifier = Modifier.padding(horizontal = 20.dp).padding(top = verticalPadding)
                        // Titles are 1-based: index 0 is shown with the number string "1".
                        val title = composer.consume(LocalAppStrings).certificateNumber(number.toString())
                        val titleStyle = composer.consume(LocalAppTypography).bodyText

                        Text(title, titleModifier, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
                        // Every row gets the same onValueChange callback alongside its own string.
                        LinkRow(Modifier.padding(horizontal = 20.dp).padding(top = 16.dp), item, onValueChange, composer, 6)
                    }
                    // Groups close in reverse order of opening: the loop's replace group first,
                    // then the column node.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                else composer.skipToGroupEnd()
            }
            1 -> {
                // data is not cast here; it is only handed on to LazyListContentLambda and used as
                // a remember key.
                val composableModifier = data
                val setValue = enabled as Function1<*, *>

                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Column layout node, emitted with the default top arrangement and start alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike kind 0 this column has no padding or scroll; scrolling is left to the
                    // LazyColumn inside it.
                    val materialized = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val headerModifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp).fillMaxWidth(1.0f)
                    val header = composer.consume(LocalAppStrings).listHeader
                    val headerStyle = composer.consume(LocalAppTypography).headerText

                    Text(header, headerModifier, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)

                    // The lambda is rebuilt only when data is a different instance or setValue
                    // changed; otherwise the remembered one is reused, so LazyColumn gets the same
                    // content object across recompositions.
                    val invalid = composer.changedInstance(composableModifier) or composer.changed(setValue)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent == Composer.Empty) {
                        listContent = LazyListContentLambda(composableModifier, 3, setValue)
                        composer.updateRememberedValue(listContent)
                    }
                    LazyColumn(null, null, null, false, null, null, null, false, null, listContent as (LazyListScope) -> Unit, composer, 0, 511)
                    composer.endNode()
                }
                else composer.skipToGroupEnd()
            }
            else -> {
                val item = data as LineItem
                val modifier = enabled as Modifier

                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val description = item.description

                    // Null and empty descriptions render nothing, yet still open a replace group
                    // under a different key, so the single endReplaceGroup below closes either
                    // branch.
                    if (!description.isNullOrEmpty()) {
                        composer.startReplaceGroup(739051524)
                        val sectionTitle = composer.consume(LocalAppStrings).descriptionTitle
                        val sectionStyle = composer.consume(LocalAppTypography).sectionTitleText

                        // The caller's modifier is used for the title, the box and the divider, so
                        // any padding it holds applies to all three.
                        Text(sectionTitle, modifier, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 48, 0, 65528)
                        val boxModifier = modifier.fillMaxWidth(1.0f).padding(top = 16.dp)
                        val boxColor = composer.consume(LocalAppColors).surface
                        // Background is drawn before the 16dp padding, so the colored rounded
                        // shape surrounds the text plus that inner spacing.
                        val borderPadding = boxModifier.background(boxColor, composer.consume(LocalAppShapes).smallRounded).padding(16.dp)
                        val descriptionStyle = composer.consume(LocalAppTypography).bodyText

                        Text(description, borderPadding, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65528)

                        HorizontalDivider(modifier.padding(top = 32.dp), 0f, composer.consume(LocalAppColors).divider, composer, 6, 2)
                    } else {
                        composer.startReplaceGroup(729022900)
                    }
                    composer.endReplaceGroup()
                }
                else composer.skipToGroupEnd()
            }
        }
    }
}
