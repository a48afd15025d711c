/*
 * Assembles the about screen's toolbar. AboutToolbar builds a navigation slot, an actions slot and
 * an optional collapsing title. It then passes them, together with the height and scroll behavior,
 * to CollapsingToolbar.
 */
package app.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.titlebar.CollapsingTitle
import app.about.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalTypography

/**
 * height defaults to 20f and is passed straight through as backgroundHeight. onBackClick is wired
 * only to the navigation slot, and onInfoClick only to the action icon.
 */
@Composable
fun AboutToolbar(
    modifier: Modifier,
    height: Float = 20f,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    title: String?,
    onBackClick: () -> Unit, onInfoClick: () -> Unit
) {
    val navigationIcon: @Composable () -> Unit = {
        CartItemRecompose(
            onButtonClick = onBackClick,
            actualRadius = 0,
            targetRadius = 0
        )
    }

    // size fixes a 24 dp box and the padding shrinks its content. Then clip and clickable keep
    // both the tap area and the ripple to a circle inside that box.
    val actions: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_downward_32),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(top = 4.dp)
                .clip(CircleShape)
                .clickable(onClick = onInfoClick),
            tint = DefaultCache.cache.current.textPrimary()
        )
    }

    // With a null title no CollapsingTitle is built, and null is passed on as title.
    val collapsingTitle = if (title != null) {
        CollapsingTitle(
            titleText = AnnotatedString(title),
            expandedTextStyle = LocalTypography.current.largeTitle,
            inlineContentMap = emptyMap()
        )
    } else null

    CollapsingToolbar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundHeight = height,
        title = collapsingTitle,
        scrollBehavior = scrollBehavior
    )

}
