/*
 * Holds shared composable and callback lambdas as fixed values, so screens can pass the same
 * instances rather than building new ones. These are a skeleton placeholder, a no-op catalog item
 * handler, a themed label, two empty contents and a padded, tinted icon.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.skeleton.SkeletonBox
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

object ScreenContentLambda {

    val skeleton: @Composable () -> Unit = {
        SkeletonBox()
    }

    val ignoreCatalogItem: (ProductCatalogStateful, Int) -> Unit = { _, _ -> }

    /**
     * String and colour are read from composition locals, so the label follows whatever values are
     * provided higher in the tree.
     */
    val labelText: @Composable () -> Unit = {
        Text(
            text = LocalAppStrings.current.label,
            color = LocalAppColors.current.primaryText
        )
    }

    val blankContent: @Composable () -> Unit = {}

    val emptyContent: @Composable () -> Unit = {}

    val iconContent: @Composable () -> Unit = {
        val modifier = Modifier.padding(20.dp)
        val tint = LocalAppColors.current.iconTint
        Icon(painterResource(2131231162), null, modifier, tint)
    }
}
