package app.lambdas

import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.viewModelScope
import app.actions2.LazyListScope
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.auth.AuthToken2
import app.auth.smsinput.authSmsInputAuthCoroutine
import app.auth.smsinput.AuthSmsInputViewModel
import app.cart.ui.ProductGridItem
import app.cart.ui.ProductIndexLookup
import app.city2.CityItemRow
import app.city2.CityRequestState
import app.compose.widgets.ItemContentTypeLambda
import app.core2.ResultState
import app.product.actions.ProductCardEffect
import citysearch.PopularLocation
import composition.ComposableLambda
import dispatch.DispatchAction
import domain.ProductProperty
import drawing.ContentDrawer
import geometry.PackedOffset
import graphics.PaintBrush
import graphics.ShapeOutline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Placeable
import logging.Logger as Logger2
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import app.errors.GenericError
import app.errors.ParsedError
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest
import saveable.SavedStateHolder
import saveable.SavedValueRegistry
import sizing.ItemSize
import text.AnnotatedText
import product.ui.ProductOwner

/**
 * Dispatches on kind. The types of target, arg and p1 depend on kind, and a mismatch fails with
 * ClassCastException at the cast.
 */
class MultiActionLambda(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dragState = target as DragState
                val measure: MetricsProvider = arg as MeasuredMetricsProvider
                val placeable = p1 as Placeable?
                val w = placeable?.let(measure::width) ?: 0
                val h = placeable?.let(measure::height) ?: 0
                dragState.offset = PackedOffset(PackedOffset.pack(w, h))
                dragState.placeable = placeable
            }
            1 -> {
                val clipboard = target as ClipboardManager
                val fragment = arg as ProductCardFragment
                val property = p1 as ProductProperty
                val link = property.link
                // A non-blank link takes precedence over the value. The snackbar then shows a
                // fixed message instead of the property name followed by a fixed suffix.
                if (!link.isNullOrBlank()) {
                    clipboard.a(AnnotatedText(link))
                    fragment.viewModel.postSingleEvents(
                        ProductCardEffect.ShowSuccessSnackbar(
                            "ссылка скопирована"
                        )
                    )
                } else {
                    clipboard.a(AnnotatedText(property.value))
                    fragment.viewModel.postSingleEvents(
                        ProductCardEffect.ShowSuccessSnackbar(
                            property.name + " скопирован"
                        )
                    )
                }
            }
            3 -> {
                val state = target as SavedValueRegistry
                val keyFn = arg as SavedStateHolder
                return i0_2(state, p1 as Map<*, *>, keyFn)
            }
            4 -> {
                val content = target as CityRequestState.Result.PopularContent
                val onItemClick = arg as (PopularLocation) -> Unit
                val scope = p1 as LazyListScope
                val locations = content.items
                scope.items(
                    locations.size,
                    null,
                    ItemContentTypeLambda(locations, 1),
                    ComposableLambda(802480018, CityItemRow(locations, onItemClick), true),
                )
            }
            // Handles each emission of the code-verification request in three passes: Success,
            // then Failure, then Loading. Any other ResultState subtype throws
            // NoWhenBranchMatchedException.
            6 -> {
                val items = target as List<*>
                val itemSize = arg as ItemSize
                val scope = p1 as LazyListScope
                scope.items(
                    items.size,
                    null,
                    ProductIndexLookup(items),
                    ComposableLambda(2039820996, ProductGridItem(itemSize, items), true),
                )
            }
            7 -> {
                val scope = target as CoroutineScope
                val setTracker = arg as ProductOwner
                val effectScope = p1 as DisposableEffectScope
                // UNDISPATCHED runs the coroutine on the current thread until its first
                // suspension, before this call returns the handle.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ProductOwner.ProductOwnerCoroutine(setTracker, null),
                )
                return ProductOwner.ProductOwnerHandle()
            }
            else -> {
                val outline = target as ShapeOutline.Generic
                val brush = arg as PaintBrush
                val scope = p1 as ContentDrawer
                // Content is drawn first so the outline path is painted on top of it. Swapping the
                // two calls would hide the outline.
                scope.drawContent()
                scope.drawPath(outline.path, brush)
            }
        }
        return Unit
    }
}
