/*
 * Dispatches on kind to one of three unrelated bodies. Kinds 0 and 1 emit composable content and
 * return Unit. Every other value, negatives included, builds a ReservationMapState.Data from the
 * three arguments. Arguments are cast by position, so a caller must pass the types the chosen
 * branch expects, or a ClassCastException follows.
 */
package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.functions.TriFunction
import app.lambdas.BoxKt
import app.lambdas.BoxScope
import app.reservationmap.ReservationMapState
import app.ui.extensions.ModifierExtensionsKt
import domain.PointsState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class ComposeSlotLambda(@JvmField val kind: Int) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        compose.height(Modifier, 4f)
                    )
                } else {
                    composer.E()
                }
                Unit
            }

            1 -> {
                val scope = first as BoxScope
                val composer = second as Composer
                var changed = third as Int
                // When the caller left the scope bits (mask 6) at 0, they are filled with 4 if L
                // reports the scope, otherwise 2, so the 0x13 test below sees them. For example,
                // changed = 0 becomes 2, and 2 masked by 0x13 is 2, which differs from 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(scope)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    BoxKt.Box(ModifierExtensionsKt.placeholder(scope.getConstraints(), 0L, composer, 7), composer, 0)
                } else {
                    composer.E()
                }
                Unit
            }

            else -> {
                // This branch is reached for any kind other than 0 or 1, and no composer is used
                // here.
                val points = first as PointsState
                val address = second as List<*>
                val product = third as ProductDetailStateful
                ReservationMapState.Data(points, address, product)
            }
        }
    }
}
