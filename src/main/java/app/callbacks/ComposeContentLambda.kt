/*
 * Supplies four Compose content bodies behind one three-argument callback, with kind choosing the
 * body: 0 draws a full-size LoadingSpinner inside the given padding, 1 draws an Indicator, 2 draws
 * a fixed 4-unit-high element, and any other kind builds a column with an image above a caption
 * line. Each body first works out a dirty mask from changed and then passes it to composer.p. When
 * that call returns false, the body calls composer.E instead of emitting anything.
 */
package app.callbacks

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import indicators.Indicator
import kotlin.Unit
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

class ComposeContentLambda(
    val kind: Int
) : Yd.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Arguments are cast to the types the chosen body expects, so a wrong argument type fails with
     * ClassCastException. Any kind other than 0, 1 or 2 falls through to emptyContent.
     */
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> scaffoldContent(p0 as androidx.compose.foundation.layout.PaddingValues, p1 as Composer, p2 as Int)
            1 -> indicatorContent(p0 as String, p1 as Composer, p2 as Int)
            2 -> spacerItem(p0 as E.g_2, p1 as Composer, p2 as Int)
            else -> emptyContent(p0 as androidx.compose.foundation.layout.PaddingValues, p1 as Composer, p2 as Int)
        }

    fun scaffoldContent(padding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // When bits 1–2 of changed are both clear, the padding's state is derived here. Bit 4 is
        // set if composer.L(padding) returns true, else bit 2. For example, changed = 0 with L
        // true gives dirty = 4. Then (4 and 0x13) = 0, which differs from 18, so true is passed
        // on.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.L(padding)) 4 else 2)
        }
        // With dirty = 18, (18 and 0x13) = 18, so the second argument is false. Any other
        // combination of bits 1, 2 and 16 passes true.
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            LoadingSpinner(
                compose.padding(compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f), padding),
                null, 0f, 0f, 0L, 0, composer, 0, 62)
        } else {
            composer.E()
        }
        return Unit
    }

    fun indicatorContent(text: String, composer: Composer, changed: Int): Unit {
        // There is no parameter mask step here, so text never affects the check. Only bits 1 and
        // 16 of changed are tested: 16 alone gives false.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            Indicator(
                androidx.compose.foundation.layout.e_2.c(
                    compose.padding(Modifier, 3.5f, 0f, 0f, 0f, 14),
                    0f, 6f, 1),
                composer, 6)
        } else {
            composer.E()
        }
        return Unit
    }

    fun spacerItem(item: E.g_2, composer: Composer, changed: Int): Unit {
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            // The item argument is ignored, and every call emits the same 4-unit-high element.
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.height(Modifier, 4f))
        } else {
            composer.E()
        }
        return Unit
    }

    fun emptyContent(bottomPadding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // Same dirty derivation as scaffoldContent, applied to the bottom padding.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.L(bottomPadding)) 4 else 2)
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // Column layout node holding an image above a text line
            val modifier = compose.padding(Modifier, bottomPadding)
            val measurePolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materializedModifier = compose.materialize(composer, modifier)
            val constructor = app.ui.compose3.ItemTextCalls.nodeConstructor()
            // A null composer.j() is reported through invalidApplier and then aborts with
            // NullPointerException before any node is started.
            if (composer.j() == null) {
                app.ui.compose3.ItemTextCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer, measurePolicy)
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
            val setCompositeKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
            // The key hash is only written when composer.f() is true or composer.x() differs from
            // the current hash, so an unchanged hash is not re-applied.
            if (composer.f() || composer.x() != compositeKeyHash) {
                Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), composer, materializedModifier)
            val element = HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)
            w.O_2.a(Q0.b.a(2131230885, 6, composer), null, element, null, null, 0f, null, composer, 48, 120)
            val horizontalPadding = 20f
            // The caption gets 20 units on both sides and 12 below, then spans the full width.
            val textModifier = compose.fillMaxWidth(
                compose.padding(Modifier, horizontalPadding, 0f, horizontalPadding, 12f, 2),
                1f)
            // The text, its style and its colour all come from composition locals, so the caption
            // follows whatever AppStrings, AppTypography and AppColors are provided above this
            // point.
            val text = (composer.consume(LocalAppStrings) as AppStrings).emptyStateText
            val style = (composer.consume(LocalAppTypography) as AppTypography).caption
            compose.text(text, textModifier, (composer.consume(LocalAppColors) as AppColors).captionColor, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
            // Closes the node opened by composer.C above. Every statement in between belongs to
            // that one column.
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
