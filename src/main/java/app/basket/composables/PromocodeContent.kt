/*
 * Renders a titled section: a heading and a subheading from the string locals, then a lazy list in
 * which each entry becomes one text row showing the string form of groups[entry]. A second
 * composable, callable only inside a lazy list item, places a CardList with the saved cards of a
 * CardPaymentState on a padded, rounded surface background and passes the change and click
 * callbacks through unchanged. Neither function holds state of its own; colors, shapes and type
 * styles all come from composition locals.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cardform.CardList
import app.navigation.CardPaymentState
import app.ui.sizing.DefaultCache
import app.ui.sizing.ShapesLocal
import app.ui.sizing.StringsLocal
import app.ui.sizing.TypographyLocal

@Composable
fun PromocodeContent(
    padding: PaddingValues,
    listState: LazyListState,
    groups: Map<*, *>,
    entries: List<*>
) {
    // The caller's padding is applied once here, so the header and the list shift together.
    Column(modifier = Modifier.padding(padding)) {
        Text(
            text = StringsLocal.local.current.sectionTitle,
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            color = DefaultCache.cache.current.textPrimary,
            style = TypographyLocal.local.current.title
        )
        Text(
            text = StringsLocal.local.current.sectionSubtitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = DefaultCache.cache.current.textPrimary,
            style = TypographyLocal.local.current.body
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The scroll position lives in the caller-owned listState, so it survives recomposition of
        // this function.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = listState
        ) {
            // One item per entry, in list order, and duplicate entries give duplicate rows; an
            // entry that is missing from groups yields null, which toString renders as the text
            // "null".
            entries.forEach { entry ->
                item { Text(text = groups[entry].toString()) }
            }
        }
    }
}

@Composable
fun LazyItemScope.CardPaymentItem(
    paymentState: CardPaymentState,
    onChange: (Any?) -> Unit,
    onClick: () -> Unit
) {
    // Both paddings come before background, so the surface fill and its rounded shape are drawn
    // inside the 20dp insets rather than under them.
    CardList(
        Modifier
            .padding(vertical = 20.dp)
            .padding(horizontal = 20.dp)
            .background(DefaultCache.cache.current.surface, ShapesLocal.local.current.small),
        paymentState.savedCards,
        onChange,
        onClick
    )
}
