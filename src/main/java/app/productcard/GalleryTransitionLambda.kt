/*
 * Animates a product gallery between collapsed and expanded forms, driven by the Boolean in
 * `expanded`. Each call builds a transition on that flag. `AnimatedContent` then renders a new
 * `ProductCardAnimatedContent` for each target state, passing along the constructor values, the
 * incoming `ThemeConfig`, the transition itself and the same `expanded` state.
 */
package app.productcard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions3.PagerState
import app.actions2.ItemCallbacks
import app.product.actions.ContentState
import app.product.actions.ProductPageActions
import app.state3.ThemeConfig
import app.snackbar.SnackbarHostState

class GalleryTransitionLambda(
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
    private val images: Map<*, *>,
    private val navController: PagerState,
    private val actions: ContentState,
    private val uiState: ProductPageActions,
    private val isSubscribed: Boolean,
    private val notifications: SnackbarHostState,
    private val pagerState: ItemCallbacks,
) : @Composable (ThemeConfig) -> Unit {
    @Composable
    override fun invoke(sharedTransitionScope: ThemeConfig) {
        // Reading `expanded.value` here means a change to the flag recomposes this call and
        // retargets the transition.
        val transition = updateTransition(
            targetState = expanded.value,
            label       = "Product images gallery animation",
        )
        // `remember` keeps one spec from `galleryTransition()` across recompositions.
        // `isGalleryExpanded` is the state each content copy was built for, so it can differ from
        // `expanded.value` while old content animates out.
        transition.AnimatedContent(
            transitionSpec = remember { galleryTransition() },
            content        = { isGalleryExpanded ->
                ProductCardAnimatedContent(
                    images,
                    navController,
                    actions,
                    sharedTransitionScope,
                    transition,
                    uiState,
                    isSubscribed,
                    notifications,
                    pagerState,
                    expanded,
                ).invoke(isGalleryExpanded)
            },
        )
    }
}
