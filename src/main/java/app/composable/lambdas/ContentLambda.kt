package app.composable.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pageselection.blocks.PageSelectionBlockExtendedShowCase
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.showcase.ItemDetails
import app.ui.extensions.conditional
import app.ui.wrappers.ApplyButton
import ladder.filter.LadderFilterActions
import ladder.filter.LadderFilterState

/**
 * One composable class serves two screens, chosen by kind: 0 is the ladder filter content and any
 * other value is the product page showcase. Arguments are cast per kind, so a mismatched kind
 * throws ClassCastException.
 */
internal class ContentLambda(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any): Unit {
        when (kind) {
            0 -> {
                val modifier = owner as Modifier
                val state = first as LadderFilterState.ContentState
                val actions = second as LadderFilterActions
                val scaffoldPaddings = p1 as PaddingValues

                Column(Modifier.fillMaxSize().padding(scaffoldPaddings)) {
                    val isScrolled = remember { mutableStateOf(false) }
                    Box(modifier.weight(1f)) {
                        val listState = rememberLazyListState()
                        isScrolled.value = listState.d()
                        // The box after the list is drawn on top of it. While loading, that box
                        // takes the SpacerLambda(0) click modifier, so taps meant for the list
                        // land on it.
                        LazyColumn(
                            state = listState,
                            content = remember(state, actions, modifier) {
                                ResultFunction(state, actions, modifier, 0)
                            }
                        )
                        // Overlay that covers the list while loading
                        Box(
                            Modifier.matchParentSize().conditional(
                                state.isLoading, SpacerLambda(0) as @Composable Modifier.() -> Modifier
                            )
                        )
                    }
                    // isScrolled is written during this composition, so the button gets the value
                    // from the current pass.
                    ApplyButton(
                        state.isApplyBtnEnabled, isScrolled.value, state.isLoading, actions.onApplyBtnClick
                    )
                }
            }

            else -> {
                val state = owner as ProductPageState
                val details = first as ItemDetails
                val actions = second as ProductPageActions

                // This throws if details is not ItemDetails.ExtendedShowcase.
                PageSelectionBlockExtendedShowCase(state, details as ItemDetails.ExtendedShowcase, actions)
            }
        }
    }
}
