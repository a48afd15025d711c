/*
 * Packs six lambda bodies into one Function3, and id picks which one runs. Id 0 opens a share
 * chooser from a PromoDetailFragment. Ids 1–4 emit Compose content: a column with a divider and a
 * loading spinner, an optional bottom spacer for an order, a weighted top-bar title, and a
 * passthrough to stored content. Any other id runs the else branch on a we.b target. Each body
 * casts target to the captured value it expects. In the composable bodies, p2 is the Composer and
 * p3 the flags int. A target that does not match its id fails with ClassCastException.
 */
package promo.detail

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.j0_2
import suggestion.OrderAction
import orders.OrderDetails
import outlines.Outlines
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

// Several small lambdas share this class; id selects the body that runs
class PromoDetailLambda(val target: Any?, val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor fixes id at 5, which no case matches, so invoke always takes the else
     * branch; the second argument is not kept.
     */
    constructor(mutex: we.b, continuation: we.b.a_2) : this(mutex, 5)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                // Opens the system share chooser for the promo link
                val fragment: Fragment = target as PromoDetailFragment
                // p1 carries the link and p3 the title; p2 is not read in this body.
                val url = p1 as String
                val title = p3 as String
                val intent = Intent()
                // A SEND intent of type text/plain puts the link in EXTRA_TEXT and the promo title
                // in EXTRA_TITLE.
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", url)
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TITLE", title)
                // The intent is wrapped in createChooser, so the user picks the target app each
                // time instead of a default handler being used.
                fragment.startActivity(
                    Intent.createChooser(
                        intent,
                        "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0430\u043a\u0446\u0438\u0435\u0439"
                    )
                )
                return Unit
            }

            1 -> {
                // Column with a full-width divider above the loading indicator
                val modifier = target as Modifier
                val composer4 = p2 as Composer
                val i4 = p3 as Int
                // Passes the lowest flag bit and whether bits 0x11 differ from 16 to p; for
                // example, i4 = 16 gives false as the second argument. When p returns false, only
                // E is called and nothing is emitted.
                if (composer4.p(i4 and 1, (i4 and 0x11) != 16)) {
                    val measurePolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer4, 0)
                    val compoundKeyHash = composer4.l().hashCode()
                    val localMap = composer4.n()
                    val materialized = compose.materialize(composer4, modifier)
                    val factory = app.ui.compose3.ItemTextCalls.nodeConstructor()
                    // If j() is null, invalidApplier runs and an NPE is thrown before any node is
                    // started.
                    if (composer4.j() == null) {
                        app.ui.compose3.ItemTextCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer4.C()
                    // The node factory goes to D only when f() is true; otherwise o() is called.
                    if (composer4.f()) {
                        composer4.D(factory)
                    } else {
                        composer4.o()
                    }
                    w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer4, measurePolicy)
                    w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer4, localMap)
                    val setCompoundKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
                    // The key hash is written only when f() is true or the stored x() differs from
                    // the current hash.
                    if (composer4.f() || composer4.x() != compoundKeyHash) {
                        Outlines.updateCompoundKeyHash(compoundKeyHash, composer4, compoundKeyHash, setCompoundKeyHash)
                    }
                    w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), composer4, materialized)
                    val dividerModifier = compose.fillMaxWidth(Modifier, 1.0f)
                    // The divider spans the full width and takes its colour from
                    // LocalAppColors.divider.
                    W.w2_2.b(0.0f, 6, 2, composer4.consume(LocalAppColors).divider, composer4, dividerModifier)
                    LoadingSpinnerKt.LoadingSpinner(
                        compose.padding(compose.fillMaxWidth(Modifier, 1.0f), 0.0f, 20f, 0.0f, 64f, 5),
                        null,
                        28,
                        3,
                        0L,
                        0,
                        composer4,
                        3462,
                        50
                    )
                    // Closes the node opened by C() above, after the divider and spinner have been
                    // emitted.
                    composer4.r()
                } else {
                    composer4.E()
                }
                return Unit
            }

            2 -> {
                // Bottom spacer, left out while cancel or pay actions are shown
                val order = target as OrderDetails
                val composer3 = p2 as Composer
                val i3 = p3 as Int
                if (composer3.p(i3 and 1, (i3 and 0x11) != 16)) {
                    // True when at least one action is CANCEL or PAY.
                    val hasPaymentActions = order.actions.any { action ->
                        setOf(OrderAction.CANCEL, OrderAction.PAY).contains(action)
                    }
                    // With actions [PAY] and hideActions false, the first group is emitted with
                    // nothing in it. With only other actions, or with hideActions true, a 32-high
                    // spacer is emitted.
                    if (hasPaymentActions && !order.hideActions) {
                        // The two branches use distinct group keys, so their content is tracked
                        // separately when the condition flips.
                        composer3.M(-990859089)
                    } else {
                        composer3.M(-975358810)
                        j0_2.d(composer3, compose.height(Modifier, 32f))
                    }
                    // Closes whichever of the two M groups was opened.
                    composer3.G()
                } else {
                    composer3.E()
                }
                return Unit
            }

            3 -> {
                // Title text of the top bar
                val title = target as String
                val rowScope = p1 as C.L0_2
                val composer2 = p2 as Composer
                var i2 = p3 as Int
                // When bits 6 are clear, bit 4 is set if L(rowScope) returns true, and bit 2
                // otherwise.
                if ((i2 and 6) == 0) {
                    i2 = i2 or (if (composer2.L(rowScope)) 4 else 2)
                }
                // Here the second argument tests mask 0x13 against 18, since this body also
                // carries row-scope bits.
                if (composer2.p(i2 and 1, (i2 and 0x13) != 18)) {
                    // A weight of 1 with fill true lets the title take the row's remaining width.
                    val modifierWeight = rowScope.b(Modifier, 1.0f, true)
                    val style = composer2.consume(LocalAppTypography).topBarTitle
                    // Text colour and style come from the top-bar entries of LocalAppColors and
                    // LocalAppTypography.
                    compose.text(
                        title, modifierWeight, composer2.consume(LocalAppColors).topBarTitle, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer2, 0, 0, 65528
                    )
                } else {
                    composer2.E()
                }
                return Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val content = target as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.p(i and 1, (i and 0x11) != 16)) {
                    // The stored content is invoked with a flags value of 0.
                    content.invoke(composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }

            else -> {
                // Cancellation callback: resets the shared reference, then calls d(null)
                val mutex = target as we.b
                // we.b.h is cleared for this target before d(null) runs.
                we.b.h.set(mutex, null)
                mutex.d(null)
                return Unit
            }
        }
    }
}
