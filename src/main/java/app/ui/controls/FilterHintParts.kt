package app.ui.controls

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter2.FilterIcons
import app.ui.sizing.DefaultCache
import app.ui.sizing.StringsLocal
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

// Stand-ins for the two parts of FilterHintBottomSheet that the first commit lacks: the scrolling
// hint body and the closing footer.

/**
 * The hint body of [filter]: its title row, scrolled by [scrollState] (shared with the footer).
 */
@Composable
fun FilterHintContent(filter: FilterIcons, scrollState: ScrollState) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
        FilterHintTitleRow(text = StringsLocal.strings.current.filterTitle, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The close button under the hint; the divider above it shows while the body can still scroll.
 */
@Composable
fun FilterHintFooter(scrollState: ScrollState, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (scrollState.canScrollForward)
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = DefaultCache.cache.current.divider())
        PrimaryButtonWithOptions(
            Modifier.fillMaxWidth().padding(20.dp),
            label = StringsLocal.strings.current.close,
            onClick = onClick,
        )
    }
}
