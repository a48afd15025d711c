/*
 * Keeps shared lambdas as properties of one object, so each is built once and the same instance
 * can be passed wherever a title, action or content slot is wanted.
 */
package app.catalog.update

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.layout.statusBarInsets
import app.titlebar.CollapsingTitle
import app.titlebar.TitleContent
import app.ui.sizing.AppLocals
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.R

internal object ComposableLambda {

    /**
     * Draws the collapsing title on a rectangle filled with the cached background color, showing
     * the localized basket title with no annotations, using status bar insets and a maximum title
     * length of 20.
     */
    val titleBar: @Composable () -> Unit = {

        val background =
            DefaultCache.cache.current.background

        CollapsingTitle(
            modifier = Modifier.background(
                color = background,
                shape = RectangleShape
            ),
            title = TitleContent(
                AnnotatedString(AppLocals.strings.current.basketTitle),
                AppLocals.typography.current.titleStyle,
                emptyMap()
            ),
            windowInsets = statusBarInsets(),
            maxTitleLength = 20,
        )
    }

    /**
     * Does nothing for any receiver and argument.
     */
    val emptyAction: Any.(Any) -> Unit = {}

    val titleText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.catalog_update_title)
        )
    }

    /**
     * Draws nothing; fills a composable slot that must stay blank.
     */
    val emptyContent: @Composable () -> Unit = {}
}
