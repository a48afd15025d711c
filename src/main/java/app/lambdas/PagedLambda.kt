/*
 * A second kind-dispatched Function1 of the same shape, covering a second drag slot, a promo
 * click, a single lazy list item and the creation of a started map view. Any kind other than 0, 1
 * or 2 builds and returns the map view; the listed kinds return Unit.
 */
package app.lambdas

import android.content.Context
import app.about.PhoneInputComposableLambda
import app.actions2.LazyListScope
import app.pagedlist.GroupedPageState
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import composition.ComposableLambda
import geometry.PackedOffset
import layout.Placeable
import app.dashboard.model.PromoEntry
import reservation.map.MapActions
import reservation.map.MapUiState

class PagedLambda (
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
                // Same measuring as MultiActionLambda kind 0, but writes secondOffset and
                // secondPlaceable, so one DragState tracks two slots independently. A null
                // placeable again gives (0, 0).
                dragState.secondOffset = PackedOffset(PackedOffset.pack(w, h))
                dragState.secondPlaceable = placeable
            }
            1 -> {
                val callback = target as Function1<Any?, Any?>
                val promo = arg as PromoEntry
                val link = p1 as String
                // The callback receives the captured promo entry, not the string passed to invoke.
                callback.invoke(promo)
            }
            2 -> {
                val state = target as GroupedPageState
                val onItemClick = arg as Function1<Any?, Any?>
                val scope = p1 as LazyListScope
                // Adds a single item whose content is PhoneInputComposableLambda kind 3 over the
                // page state and the click handler.
                val itemContent = PhoneInputComposableLambda(state, 3, onItemClick)
                scope.item(
                    content = ComposableLambda(1551921874, itemContent, true),
                )
            }
            else -> {
                val actions = target as MapActions
                val content = arg as MapUiState.Content
                val context = p1 as Context
                // The MapKit factory is started before the view itself. The callback then receives
                // the already-started view with the current content, and the same view is returned
                // for embedding.
                return MapView(context).apply {
                    with(MapKitFactory.getInstance()) {
                        onStart()
                    }
                    onStart()
                    actions.onMapViewInitialized.invoke(content,this@apply)
                }
            }
        }
        return Unit
    }
}
