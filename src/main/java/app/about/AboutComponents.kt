/*
 * Builds the body of an about screen: a section header, two full-width tappable link rows, a
 * second header over seven expandable items, and a tappable footer link. AboutContent stacks these
 * in one Column, using IconLabelRow for the link rows and ToggleRow for the items. Text comes from
 * LocalAppStrings, colors from DefaultCache.cache.current and styles from the aliased typography
 * local, so callers pass only a modifier and three click callbacks. The only state is each
 * ToggleRow's own expanded flag.
 */
package app.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * Nothing here is clickable; the caller's modifier sets size, padding and click handling.
 */
@Composable
fun IconLabelRow(modifier: Modifier, label: String) {
    Row(
        modifier = modifier,
    ) {
        // With weight(1f) the label takes the leftover width and wraps, so a long label never
        // pushes the icon off the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DefaultCache.cache.current.textPrimary(),
            style = LocalTypography.current.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The Row keeps its default top alignment, so the 2 dp top padding only shifts the icon
        // down against the label.
        Icon(
            painter = painterResource(R.drawable.ic_user_info),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = DefaultCache.cache.current.textPrimary()
        )
    }
}

/**
 * onClick1 and onClick2 fire from the two link rows, onClick3 from the footer text.
 */
@Composable
fun AboutContent(modifier: Modifier, onClick1: () -> Unit, onClick2: () -> Unit, onClick3: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = LocalAppStrings.current.sectionHeader,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = DefaultCache.cache.current.textPrimary(),
            style = LocalTypography.current.sectionTitle
        )
        // The 4 dp top padding sits outside clickable, so that gap ignores taps. The 20/16 dp
        // padding sits inside it, so the tappable area spans the full width and is the label
        // height plus 32 dp tall.
        IconLabelRow(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick1)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            label = LocalAppStrings.current.firstLinkLabel
        )
        HorizontalDivider(
            color = DefaultCache.cache.current.divider(),
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        IconLabelRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick2)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            label = LocalAppStrings.current.secondLinkLabel
        )
        // The two paddings add up to 20 dp on each side plus 44 dp above.
        Text(
            text = LocalAppStrings.current.itemsHeader,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 44.dp),
            color = DefaultCache.cache.current.textPrimary(),
            style = LocalTypography.current.sectionTitle
        )
        // Each call keeps its own saved flag, tied to its position in this Column, so opening one
        // item leaves the other six unchanged.
        ToggleRow(title = LocalAppStrings.current.itemTitle1, subtitle = LocalAppStrings.current.itemText1)
        ToggleRow(title = LocalAppStrings.current.itemTitle2, subtitle = LocalAppStrings.current.itemText2)
        ToggleRow(title = LocalAppStrings.current.itemTitle3, subtitle = LocalAppStrings.current.itemText3)
        ToggleRow(title = LocalAppStrings.current.itemTitle4, subtitle = LocalAppStrings.current.itemText4)
        ToggleRow(title = LocalAppStrings.current.itemTitle5, subtitle = LocalAppStrings.current.itemText5)
        ToggleRow(title = LocalAppStrings.current.itemTitle6, subtitle = LocalAppStrings.current.itemText6)
        ToggleRow(title = LocalAppStrings.current.itemTitle7, subtitle = LocalAppStrings.current.itemText7)
        // clickable comes first, so the tap area also covers the 20 dp side padding and the 16 dp
        // top padding.
        Text(
            text = LocalAppStrings.current.footerLinkLabel,
            modifier = Modifier
                .clickable(onClick = onClick3)
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            color = DefaultCache.cache.current.textLink(),
            style = LocalTypography.current.link
        )
    }
}

// Expandable row: tapping the header shows or hides the subtitle.
@Composable
fun ToggleRow(modifier: Modifier = Modifier, title: String, subtitle: String) {
    // rememberSaveable keeps the flag across recomposition and activity recreation such as
    // rotation; each row starts collapsed.
    var checked by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The caller's modifier only wraps the outer Column. This inner Column owns the click, so
        // a tap on the header or on the shown subtitle flips the flag, but the divider does not.
        Column(
            modifier = Modifier
                .clickable(onClick = { checked = !checked })
                .padding(horizontal = 20.dp)
                .padding(vertical = 18.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = DefaultCache.cache.current.textPrimary(),
                    style = LocalTypography.current.body
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The drawable is chosen from checked on each recomposition, so it swaps at once
                // while the subtitle animates.
                Icon(
                    painter = painterResource(if (checked) R.drawable.ic_expand else R.drawable.ic_collapse),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp),
                    tint = DefaultCache.cache.current.iconSecondary()
                )
            }

            AnimatedVisibility(visible = checked) {
                Text(
                    text = subtitle, color = DefaultCache.cache.current.textPrimary(),
                    style = LocalTypography.current.body
                )
            }
        }
        HorizontalDivider(
            color = DefaultCache.cache.current.divider(),
            modifier = Modifier
                .padding(horizontal = 20.dp)
        )
    }
}
