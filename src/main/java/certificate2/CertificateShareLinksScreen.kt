package certificate2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.LinkRow
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The certificate share-links screen as CertificateShareLinksFragment calls it: the body of the
 * lowered [ColumnContentLambda] kind 0 (a scrolling column with a numbered title and a [LinkRow]
 * per link). The link row's icon copies its link ([copyItem]) and its share icon shares it
 * ([shareItem]); a link carries no PDF, so [downloadItem] has no control here.
 */
@Composable
fun CertificateShareLinksScreen(
    links: List<String>,
    copyItem: (String) -> Unit,
    downloadItem: (String) -> Unit,
    shareItem: (String) -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(8.dp))
        links.forEachIndexed { index, link ->
            // The first title sits directly under the spacer; later ones are 24dp below the
            // previous link row.
            val topPadding = if (index == 0) 0.dp else 24.dp
            Text(
                LocalAppStrings.current.certificateNumber(index + 1),
                Modifier.padding(horizontal = 20.dp).padding(top = topPadding),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyText,
            )
            LinkRow(Modifier.padding(horizontal = 20.dp).padding(top = 16.dp), link, copyItem, LocalAppStrings.current.copyInfo, shareItem)
        }
    }
}
