/*
 * Draws one of three small blocks from untyped constructor values, and kind decides both the block
 * and how action and model are cast. Kind 0 shows a clickable search-for row with the current
 * query in bold. Kind 1 shows a section header, and any other kind shows an action panel. The
 * secondary constructor fixes kind 1 and places its values so that the casts in that branch
 * succeed.
 */
package searchsuggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.header.HeaderState
import app.headerui.SectionHeader
import app.panel.PanelState
import app.panelactions.PanelActions
import app.panelui.ActionPanel
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import search.ui.SearchSuggestionsState

// Holds several content blocks; [kind] selects which one is drawn.
class SuggestionsContentLambda(
    private val action: Any?,
    private val kind: Int,
    private val model: Any?
) {

    /**
     * Puts the click callback in action and the header state in model, which matches the casts in
     * branch 1.
     */
    constructor(headerState: HeaderState, onShowAllClick: () -> Unit) : this(onShowAllClick, 1, headerState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val onShowMore = action as () -> Unit
                val state = model as SearchSuggestionsState
                val query = state.query.annotatedString.text
                val text = buildAnnotatedString {
                    // For the query ab the row reads Искать «ab», and only the quoted part is
                    // bold.
                    append("Искать ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("«$query»")
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onShowMore() }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    color = LocalAppColors.current.accentText,
                    style = LocalAppTypography.current.bodyText
                )
            }
            1 -> {
                val headerState = model as HeaderState
                val onShowAllClick = action as () -> Unit
                SectionHeader(headerState.title, onShowAllClick)
            }
            else -> {
                // Here action holds the state and model holds the actions, the reverse of branch
                // 0, so callers must pass them in that order.
                val panelState = action as PanelState
                val panelActions = model as PanelActions
                ActionPanel(
                    Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.panelBackground, RectangleShape),
                    panelState.content,
                    panelActions.onAction
                )
            }
        }
    }
}
