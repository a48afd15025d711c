/*
 * Dispatches one of four three-argument callbacks chosen by kind. Two are composable list items
 * that follow the Composer changed-flags protocol, one is a pointer handler that reports a
 * change's position, and one opens a product from an EventPageFragment. Each branch casts target
 * and the arguments it reads, ignoring the rest.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import app.category2.CategoryViewState
import app.category2.SubDirectoriesState
import app.actions2.LazyItemScope
import app.navigation.ProductNavigation
import app.share.ShareToolbar
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment

/** Three-argument callbacks (list items, pointer and product handlers); [kind] selects the body. */
class ListItemLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val content = target as CategoryViewState.Content
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            var changed = p3 as Int
            // If the caller left the scope's changed bits unset, they are computed here: 4 when
            // the composer sees a different scope, 2 when it is unchanged.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                // Each branch opens a replace group with its own key, and the group is closed
                // after the if, so the composer treats the placeholder and empty states as
                // distinct groups.
                if (content.subDirectoriesState is SubDirectoriesState.Loading) {
                    composer.startReplaceGroup(1890066514)
                    SubDirectoriesPlaceholder.render(scope.itemModifier(Modifier.fillMaxWidth(1.0f).padding(horizontal = 20.dp)), composer, 0)
                } else {
                    composer.startReplaceGroup(1879266393)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val actions = target as ProductScreenActions
            val composer = p2 as Composer
            val changed = p3 as Int
            // Only the ShareToolbar is emitted, using the actions' shareDataProvider; p1 is not
            // read.
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                ShareToolbar.render(Modifier.padding(horizontal = 20.dp, vertical = 24.dp), actions.shareDataProvider, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val onPosition = target as (Offset) -> Unit
            val change = p2 as PointerInputChange
            // Forwards only the pointer's position; p1 is not read and the change is not consumed
            // here.
            onPosition(change.position)
            Unit
        }
        else -> {
            val fragment = target as EventPageFragment
            val product = p1 as ProductDomain
            val articleName = p3 as String
            // p2 is not read; the product view model comes from the fragment and the article name
            // from p3.
            ProductNavigation.openProduct(fragment.productViewModel, product, null, null, articleName, 92)
            Unit
        }
    }
}
