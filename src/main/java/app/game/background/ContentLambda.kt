/*
 * Lays out a title beside an illustration, then a footer text on its own background, all inside
 * the caller's padding. The title reports its measured height into remembered state, and the
 * illustration reads that state to size itself. On the first frame the height is still zero, so
 * the image starts at 100.dp and grows once the title has been measured and the layout recomposes.
 * Text, colours and styles come from the app's composition locals, so this content must run where
 * those locals are provided.
 */
package app.game.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Content placed above the given bottom padding: a title next to an illustration,
 * followed by a footer text on a background.
 */
val bottomPaddingContent: @Composable (PaddingValues) -> Unit = { bottomPadding ->
    Column(modifier = Modifier.padding(bottomPadding)) {
        // Measured height of the title, used to size the illustration.
        val textHeight = remember { mutableIntStateOf(0) }
        // Centring vertically keeps the title level with the middle of the illustration, whichever
        // of the two is taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the title take all width the fixed 146.dp image leaves over. Because
            // onSizeChanged comes after both paddings, it records only the text's own height, not
            // the 50.dp added above and below.
            Text(
                text = LocalAppStrings.current.titleText,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .padding(vertical = 50.dp)
                    .weight(1f)
                    .onSizeChanged { textHeight.intValue = it.height },
                color = LocalAppColors.current.contentColor,
                style = LocalAppTypography.current.titleStyle
            )
            // The pixel height is turned into dp and 100.dp is added, so a 40.dp title gives a
            // 140.dp image. The earlier heightIn caps the result, so a 250.dp title gives 300.dp
            // rather than 350.dp. FillHeight scales the drawable to that height from the top start
            // corner.
            Image(
                painter = painterResource(id = 2131231404),
                contentDescription = null,
                modifier = Modifier
                    .width(146.dp)
                    .heightIn(max = 300.dp)
                    .height(with(LocalDensity.current) { textHeight.intValue.toDp() } + 100.dp),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillHeight
            )
        }
        // The padding is set after the background, so the coloured area also spans the padding; no
        // bottom padding is given, so the text sits right on the lower edge.
        Text(
            text = LocalAppStrings.current.footerText,
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.footerBackground, RectangleShape)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            color = LocalAppColors.current.contentColor,
            style = LocalAppTypography.current.footerStyle
        )
    }
}
