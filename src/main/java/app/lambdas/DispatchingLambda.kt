/*
 * Turns one Function1 type into many small callbacks. The `kind` chosen at construction picks a
 * branch in invoke, which casts `target` and the argument to the types that branch needs. Most
 * branches act on the target, for example placing a placeable, posting navigation, changing
 * dispatcher limits, moving a map pin or moving focus, and they return Unit. Kinds 7 and 9 build
 * and return a new value instead. No cast is checked at construction, so a target or argument that
 * does not fit the kind fails only when invoke runs.
 */
package app.lambdas

import android.location.Location
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.OnBackPressedCallback
import app.certificate.thanks.ThanksEffect
import androidx.compose.foundation.text.KeyboardActionScope
import app.productscreen.state.ProductViewEvent
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.Placeable
import network.interceptors.AuthInterceptor
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment
import app.callbacks3.ProductViewModel

/**
 * Dispatches on kind, the same way as MultiActionLambda but without a captured arg.
 * (Kinds 1, 3, 5, 8 and 11 are not back yet: the scroll, paging, basket, layout and
 * serializer types they use have no counterpart in the tree, so they take the focus branch too.)
 */
class DispatchingLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-7 lambda whose target is the favorite event, so invoke remaps a product list
     * with it.
     */
    constructor(
        viewModel: ProductViewModel<*>,
        action: ProductViewEvent,
    ) : this(action, 7)

    /**
     * Returns Unit except for kind 7, which returns the remapped list, and kind 9, which returns
     * the copied map event.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = target as Placeable
                // Places the captured placeable at the origin of the scope passed in, with no
                // offset.
                with(p1 as Placeable.PlacementScope) { placeable.place(0, 0) }
            }
            2 -> {
                val fragment = target as CertificateZenriMexFragment
                val callback = p1 as OnBackPressedCallback
                // A back press in the certificate screen posts a one-off effect that navigates to
                // the dashboard.
                fragment.viewModel.postSingleEvents(ThanksEffect.NavigationEffect.NavigateToDashboard)
            }
            4 -> {
                val interceptor = target as AuthInterceptor
                val actionError = p1 as Throwable
                // Any error passed in raises the interceptor dispatcher's limit on concurrent
                // requests to 64.
                interceptor.dispatcher.maxRequests = 64
            }
            6 -> {
                val fragment = target as BaseComposeMapFragment<*, *>
                val location = p1 as Location?
                location?.let {
                    // A null location does nothing; otherwise its coordinates become both the pin
                    // position and the camera target.
                    val point =
                        Point(location.latitude, location.longitude)
                    try {
                        val placemark = fragment.selectedPlacemark
                        // The first fix creates a pin from the location drawable, and later fixes
                        // only move the existing pin. If mapView or its map is null, the safe
                        // calls leave selectedPlacemark null, so the next fix tries again.
                        if (placemark == null) {
                            val view = ImageView(fragment.requireContext()).apply {
                                setImageResource(R.drawable.ic_map_pin_location)
                            }
                            fragment.selectedPlacemark =
                                fragment.mapView?.map?.mapObjects?.addPlacemark(point, ViewProvider(view))
                        } else {
                            placemark.setGeometry(point)
                        }
                    }catch (ex: Throwable){
                        fragment.selectedPlacemark = null
                    }
                    // The camera moves to the point at zoom 10 even when the pin step failed.
                    fragment.moveCamera(point, 10.0f)
                }
            }
            7 -> {
                val event = target as ProductViewEvent.ProductCatalogUpdate.ProductFavoriteRemoved
                val list = p1 as List<ProductCatalogStateful>
                // Only items whose bkId equals the event's productID take the event's bookmark
                // state, and every other item keeps its identity. For example, [A, B] with B
                // matching returns [A, B'].
                return list.map {
                    if (it.bkId == event.productID) it.changeBookmarkState(event.isFavorite) else it
                }
            }
            9 -> {
                val event = target as ReservationEvent.UpdateReceiver
                val onMap = p1 as MapEvent.OnMap
                // Returns a new OnMap with loading cleared and the receiver taken from the event;
                // every other field is copied unchanged.
                return onMap.copy(
                    isBottomSheetLoading = false,
                    receiver = event.receiver,
                )
            }
            10 -> {
                val ref: State<*> = target as MutableState<*>
                // The state's current value is read at call time as a Float callback, so replacing
                // the stored lambda changes what later calls run. The float is passed straight
                // through.
                val value = p1 as Float
                (ref.value as (Float) -> Unit).invoke(value)
            }
            else -> {
                // Every kind without its own branch lands here and moves keyboard focus to the
                // next focusable element.
                val focus = target as FocusManager
                val actionScope = p1 as KeyboardActionScope
                focus.moveFocus(FocusDirection.Next)
            }
        }
        return Unit
    }

}
