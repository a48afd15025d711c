/*
 * Holds shared composable lambdas for the event page: list spacers, loading spinners for image
 * slots and padded areas, a click modifier with an empty handler, and the body of the no-auth
 * bottom sheet. Because each is a top-level value, callers pass the same lambda instance as a slot
 * every time instead of building a new one on each recomposition.
 */
package app.eventpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableWithInteraction
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * remember keeps one empty click lambda across recompositions, so the modifier receives the same
 * handler instance each time.
 */
internal val conditionalClickModifier: @Composable Modifier.() -> Modifier = {
    clickableWithInteraction(
        onClick = remember { {} }
    )
}

internal val smallItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Slot content for a Box that fills it with a spinner while an image loads.
 */
internal val imageLoadingPlaceholder: @Composable BoxScope.() -> Unit = {
    LoadingSpinner(modifier = Modifier.fillMaxSize())
}

/**
 * padding comes after fillMaxSize, so the given insets shrink the spinner's area inside the full
 * size rather than adding to it.
 */
internal val paddedLoadingSpinner: @Composable (PaddingValues) -> Unit = {
    LoadingSpinner(
        modifier = Modifier.fillMaxSize().padding(it)
    )
}

internal val noAuthSheetContent: @Composable (PaddingValues) -> Unit = { bottomPadding ->
    Column(
        modifier = Modifier.padding(bottomPadding),
    ) {
        // Measured height of the title, in pixels; the picture beside it grows with it
        val textHeight = remember { mutableIntStateOf(0) }
        // Vertical centring keeps the title level with the middle of the picture, which is usually
        // taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onSizeChanged sits after both paddings, so it reports only the text's own height,
            // without the 100dp of vertical padding.
            Text(
                text = LocalAppStrings.current.noAuthSheetTitle,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .padding(vertical = 50.dp)
                    .weight(1f)
                    .onSizeChanged { textHeight.intValue = it.height },
                color = LocalAppColors.current.textColor,
                style = LocalTypography.current.titleText,
            )
            // Height is the title's measured height in dp plus 100dp, which matches the title's
            // two 50dp paddings, capped at 300dp by heightIn. At density 2, a 120px title gives 60
            // + 100 = 160dp, while a 500px title gives 350dp, which is cut to 300dp. Before the
            // first measure, textHeight is 0, so the picture starts at 100dp and grows once the
            // new state is read.
            Image(
                painter = painterResource(R.drawable.secondary_screens_read),
                contentDescription = null,
                modifier = Modifier
                    .width(146.dp)
                    .heightIn(max = 300.dp)
                    .height(with(LocalDensity.current) { textHeight.intValue.toDp() } + 100.dp),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillHeight,
            )
        }
        // The background comes before the padding, so it also fills the 20dp start and top insets.
        Text(
            text = LocalAppStrings.current.noAuthSheetText,
            modifier = Modifier
                .background(LocalAppColors.current.blockBackground, RectangleShape)
                .padding(start = 20.dp, top = 20.dp),
            color = LocalAppColors.current.textColor,
            style = LocalTypography.current.bodyText,
        )
    }
}

/**
 * Larger 52dp gap, the counterpart of the 8dp smallItemSpacer.
 */
internal val largeItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(52.dp))
}
