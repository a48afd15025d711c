package app.ui.screens

import androidx.compose.runtime.MutableState
import app.lazygrid.LazyGridMeasureProvider
import app.lazygrid.LazyGridMeasureResultFactory
import zalmero.ZalmeRoState
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment

/**
 * The meaning of owner and options depends on kind; a mismatched pair fails with
 * ClassCastException only when invoked.
 */
class MapCallback(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val options: Any?) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as ZalmeRoFragment
                val mapState = options as ZalmeRoState
                // For kind 0, param is the MapView.
                fragment.showPoints(param as MapView, mapState.points)
                return Unit
            }

            1 -> {
                val lineProvider = owner as LazyGridMeasureProvider
                val itemProvider = options as LazyGridMeasureResultFactory
                val index = param as Int
                val span = lineProvider.spanProvider.spanOf(index)
                val constraints = lineProvider.childConstraints(0, span)
                return itemProvider.getAndMeasure(index, 0, span, itemProvider.defaultMainAxisSpacing, constraints)
            }

            else -> {
                val action = owner as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val triggered = options as MutableState<Boolean>
                // The action runs on the first true only. triggered is set after invoke, so if the
                // action throws, the next true retries it.
                if (param as Boolean && !triggered.value) {
                    action.invoke()
                    triggered.value = true
                }
                return Unit
            }
        }
    }
}
