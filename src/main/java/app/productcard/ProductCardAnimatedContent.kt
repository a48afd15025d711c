/*
 * Serves as the content body of an animation that switches on `expanded` between a media pager and
 * a product detail view. Each branch is opened with composer.M under its own key and closed with
 * composer.G. Every callback it builds follows one pattern: it runs checks on the callback's
 * inputs and reads the next slot with composer.x. It builds a new instance only when a check
 * returns true or the slot still holds Composer.Empty, stores it with composer.q, and otherwise
 * reuses what was read. The expanded branch shares `players` and `expandedState` between its back
 * action, media action, video callback and player provider.
 */
package app.productcard

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.callbacks.MapStateAction
import app.layout.LayoutConfig
import app.media.PlayersStateAction
import app.product.ProductCardUiState
import app.product.actions.ProductPageActions
import app.productdetail.ActionsMapCallback
import app.productdetail.PagerStateCallback

/**
 * The instance itself is the four-argument content function, and the constructor values are what
 * both branches read, since the call supplies only scope, state, composer and flags.
 */
class ProductCardAnimatedContent(
    val players: Map<String, n2.w_2>,
    val productState: G.V_2,
    val productWrapper: ProductCardUiState.ProductState,
    val colors: app.state3.F0_2,
    val shape: u.l0_2,
    val actions: ProductPageActions,
    val isCompact: Boolean,
    val layoutConfig: LayoutConfig,
    val lazyState: E.K_2,
    val expandedState: androidx.compose.runtime.MutableState<Boolean>,
) : (t.l_2, Boolean, androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedContentScope: t.l_2,
        expanded: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val product = productWrapper
        // Compared by identity (===) to tell an unfilled slot from a stored callback.
        val empty = androidx.compose.runtime.Composer.Empty

        if (expanded) {
            // The two branch keys differ, so the composer sees the expanded and collapsed bodies
            // as separate groups, each closed by the G call at the end of its branch.
            composer.M(749286752)
            val context = composer.consume(LocalContext) as Context

            // The back action depends only on `players`; it is rebuilt when that check is true or
            // the slot is empty.
            val backInvalid = composer.z(players)
            var backAction = composer.x()
            if (backInvalid || backAction === empty) {
                backAction = PlayersStateAction(players, 2, expandedState)
                composer.q(backAction)
            }
            // The cast assumes the stored PlayersStateAction is a no-argument function; a reused
            // slot value must be the same kind of object.
            d.f_2.a(0, 1, composer, backAction as () -> Unit, false)

            val modifier = compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f)
            val media = product.productMainData.product.media

            val mediaInvalid = composer.z(players)
            var mediaAction = composer.x()
            if (mediaInvalid || mediaAction === empty) {
                mediaAction = MapStateAction(players, 3, expandedState)
                composer.q(mediaAction)
            }

            val isVideoMuted = product.isVideoMutedState

            // `or` rather than `||` evaluates both checks on every call, so the second check runs
            // even when the first is already true.
            val videoInvalid = composer.L(actions) or composer.z(players)
            var videoAction = composer.x()
            if (videoInvalid || videoAction === empty) {
                videoAction = ActionsMapCallback(actions, 1, players)
                composer.q(videoAction)
            }

            // The provider depends on three inputs, so a change in any of them replaces it; the
            // players map it caches into is the same `players` the other callbacks use.
            val playerInvalid = composer.z(players) or composer.z(context) or composer.L(actions)
            var playerProvider = composer.x()
            if (playerInvalid || playerProvider === empty) {
                playerProvider = ProductListBuilder(players, context, actions, 0)
                composer.q(playerProvider)
            }

            // The last argument shifts the caller's flags left by 12 and keeps only mask 0xe000,
            // then sets 6; for changed = 0x4 this gives 0x4000 or 6 = 0x4006.
            ProductImagePager(
                modifier,
                productState,
                media,
                colors,
                animatedContentScope,
                shape,
                mediaAction as () -> Unit,
                isVideoMuted,
                videoAction as (Any?) -> Unit,
                playerProvider as (String) -> n2.w_2,
                composer,
                ((changed shl 12) and 0xe000) or 6,
            )
            // Closes the group opened by M(749286752); the M and G calls must stay paired within
            // the branch.
            composer.G()
        } else {
            composer.M(751280641)

            // The collapsed branch rebuilds its expand callback when either productState or the
            // product wrapper check is true.
            val expandInvalid = composer.L(productState) or composer.z(product)
            var expandAction = composer.x()
            if (expandInvalid || expandAction === empty) {
                expandAction = PagerStateCallback(productState, product, expandedState, 1)
                composer.q(expandAction)
            }

            // Flags are shifted left by 24 and masked with 0xe000000; for changed = 0x2 this
            // passes 0x2000000.
            ProductDetailInfo(
                product,
                isCompact,
                layoutConfig,
                actions,
                null,
                productState,
                lazyState,
                colors,
                animatedContentScope,
                expandAction as (Any?) -> Unit,
                composer,
                (changed shl 24) and 0xe000000,
            )
            composer.G()
        }
    }
}
