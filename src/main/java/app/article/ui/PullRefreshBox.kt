/*
 * Provides body content for two screens, chosen by kind, and reinterprets its constructor fields
 * per mode. In mode 0, state is paged content and the two function fields are the save and retry
 * handlers; it draws a full-size paged item list whose items are ArticleFooter. In any other mode,
 * state is an InfoState, the function fields are primary and action handlers, and the scope is the
 * padding. In that case it lays out a vertically scrolling column holding an info section above an
 * action section. Both modes skip their body when the flags and composer show nothing changed.
 */
package app.article.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.info.InfoState
import app.info.ui.ActionSection
import app.info.ui.InfoSection
import app.paging.ui.PagedItemList
import paging2.PagingState

class PullRefreshBox(
    val state: Any?,
    val onLoadMore: () -> Unit,
    val content: Function<*>,
    val emptyContent: Function<*>,
    val kind: Int
) : (Any, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        composer: Composer,
        i: Int
    ) {
        // kind 0: article list inside pull-to-refresh; otherwise a scrollable column
        when (kind) {
            0 -> {
                // These casts hold only for mode 0 callers such as PagedLayout; any other type
                // here throws ClassCastException.
                val pagedContent = state as PagingState.Content<*>
                val onSave = content as Function2<*, *, *>
                val onRetry = emptyContent as Function2<*, *, *>
                // Mode 0 never asks the composer about its scope argument, so skipping rests only
                // on the caller's flags.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    val modifier = Modifier.fillMaxSize()
                    val contentPadding = PaddingValues(bottom = 32.dp)
                    // Each list item is an ArticleFooter built from the save and retry handlers,
                    // created under a fixed key so the lambda is kept across recompositions.
                    val itemContent = composableLambda(
                        composer,
                        271702454,
                        true,
                        ArticleFooter(onSave, onRetry)
                    )
                    // The list gets the paged content and onLoadMore, with 32dp of bottom content
                    // padding after the last item.
                    PagedItemList(
                        modifier,
                        null,
                        pagedContent,
                        16.dp,
                        contentPadding,
                        onLoadMore,
                        null,
                        null,
                        null,
                        itemContent,
                        composer,
                        1600518,
                        3970
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 must be given an InfoState, two no-argument functions and
                // a PaddingValues scope, or these casts throw.
                val infoState = state as InfoState
                val onPrimary = content as () -> Unit
                val onAction = emptyContent as () -> Unit
                val padding = scope as PaddingValues
                var dirty = i
                // As in PagedScreen, unset flags for the padding are filled in by asking the
                // composer whether it changed.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    // Padding is applied before verticalScroll, so it stays outside the scrolling
                    // area; the scroll position is remembered in composition.
                    val columnModifier = Modifier.padding(padding)
                        .verticalScroll(rememberScrollState(composer), true)
                    // Children stack from the top and align to the start unless they set their own
                    // alignment, as InfoSection does by centring horizontally.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Expanded Column node: create or reuse the layout node and update it
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the node
                    // already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes the measure policy and, on the next line, the composition
                    // locals only when inserting or when the value differs from the last one set.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on insertion or when it differs from the remembered
                    // one, and is then stored for the next comparison.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // InfoSection receives onLoadMore and onPrimary; it is centred, full width,
                    // with 8dp above it.
                    InfoSection(
                        HorizontalAlignElement(Alignment.CenterHorizontally)
                            .fillMaxWidth(1f)
                            .padding(top = 8.dp),
                        infoState,
                        onLoadMore,
                        onPrimary,
                        composer,
                        0
                    )
                    // The action section sits below the info section, with 32dp after it so the
                    // scroll ends with space under the last control.
                    ActionSection(
                        Modifier.fillMaxWidth(1f).padding(top = 12.dp, bottom = 32.dp),
                        onAction,
                        composer,
                        6
                    )
                    // endNode closes the node started above; every path through startReusableNode
                    // must reach it, or the slot table falls out of balance.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
