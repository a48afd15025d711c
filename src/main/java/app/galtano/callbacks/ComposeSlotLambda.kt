/*
 * Supplies three composable bodies, chosen by caseIndex, each called with a target, a Composer and
 * an Int of changed flags. Case 0 turns a Modifier into a clickable one using a remembered
 * ClickActionLambda. Case 1 lays out a scrolling column with a title and three numbered step rows.
 * Any other index lays out a column holding a banner row with a message and an image. Cases 1 and
 * 2 follow one pattern: widen the flags, then set up each UiNode with C(), D or o and the UiNode
 * setters, and end each node with r(), inner nodes first.
 */
package app.galtano.callbacks

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.drawing.CircleDrawLambda
import app.modifiers.ModifierExtensions
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.Typography
import com.google.android.gms.internal.measurement.j0_2
import compose.alignment.Alignments
import compose.errors.ApplierErrors
import compose.graphics.Shapes
import compose.helpers.KeyHashHelper
import compose.image.ImageIcon
import compose.layout.Arrangements
import compose.layout.ColumnPolicies
import compose.layout.Insets
import compose.layout.RowPolicies
import compose.material.Texts
import compose.node.UiNode
import androidx.compose.ui.internal.throwIllegalArgumentException
import compose.resources.PainterResources
import compose.scale.ScaleModes
import compose.scroll.Scrolling

/**
 * caseIndex is fixed at construction and read on every invoke. Any value other than 0 or 1 runs
 * the banner layout, so callers must pick the index that matches the argument types they pass.
 */
class ComposeSlotLambda(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped and are cast per case, so a mismatched argument throws
     * ClassCastException. Case 0 returns the built Modifier, while the other cases return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val modifier = target as Modifier
                val composer = composerArg as Composer
                // The M(-1280802882) call is paired with the G() call just before the return, and
                // the remembered click action is read and stored between the two.
                composer.M(-1280802882)
                // The action is created only on the first run, when the slot still holds
                // Composer.Empty. Later runs get the same ClickActionLambda instance back, so
                // withClick receives an identical lambda each time.
                var clickAction = composer.rememberedValue()
                if (clickAction === Composer.Empty) {
                    clickAction = ClickActionLambda(0)
                    composer.updateRememberedValue(clickAction)
                }
                // Besides the modifier, withClick gets null, the remembered action, the composer
                // and the flag 1.
                val result = ModifierExtensions.withClick(modifier, null, clickAction as () -> Unit, composer, 1)
                composer.G()
                return result
            }

            1 -> {
                val padding = target as Insets
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // The flags are widened only when the low three bits (mask 6) hold nothing about
                // the padding. For example, changedArg 0 with padding reported unchanged gives 0
                // or 2 = 2, and with padding reported changed it gives 0 or 4 = 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The first argument is bit 0 of changed. The second is false only when changed
                // and 0x13 equals 18, meaning bits 1 and 4 are set and bit 0 is clear. For
                // example, changed = 2 masks to 2, so the second argument is true. When p returns
                // false, the else branch calls E() and nothing is laid out.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = Modifier
                    // The chain is built in order: the insets, then g_2.c, then a vertical scroll
                    // whose state comes from Scrolling.rememberScroll, with true passed as the
                    // last argument.
                    val content = Scrolling.verticalScroll(
                        androidx.compose.foundation.layout.f_2.e(modifier, padding)
                            .then(androidx.compose.foundation.layout.g_2.c),
                        Scrolling.rememberScroll(composer),
                        true
                    )
                    // 20f is used twice: once for the horizontal padding of the scrolled content
                    // and once as the argument to g_2.e below the title.
                    val horizontalPadding = 20f
                    val padded = androidx.compose.foundation.layout.f_2.h(content, horizontalPadding, 0.0f, 2)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.columnStart, composer, 0)
                    // keyHash is taken from composer.l() before the node is set up, and it is
                    // compared with the remembered value further down.
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, padded)
                    val constructor = UiNode.constructor
                    // When j() returns null, ApplierErrors.invalidApplier() is called before any
                    // node work starts.
                    if (composer.j() == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.C()
                    // f() decides between D(constructor) and o(). Both paths are followed by the
                    // same UiNode setter calls, so the node always receives its policy, locals and
                    // modifier.
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    w1_2.b(UiNode.setMeasurePolicy, composer, columnPolicy)
                    w1_2.b(UiNode.setLocals, composer, locals)
                    val setKeyHash = UiNode.setKeyHash
                    // KeyHashHelper.update runs only when f() is true or the remembered value
                    // differs from keyHash. An unchanged hash on a later run skips the update.
                    if (composer.f() || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    w1_2.b(UiNode.setModifier, composer, materialized)
                    // Only the top padding is non-zero here: 8f, passed with flag 13.
                    val titleModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                    // The title text, its colour and its style are read fresh from the composition
                    // locals on every run of this body.
                    val title = (composer.consume(LocalAppStrings) as AppStrings).stepsTitle
                    val titleStyle = (composer.consume(LocalTypography) as Typography).titleStyle
                    Texts.text(
                        title, titleModifier, (composer.consume(LocalAppColors) as AppColors).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    j0_2.d(composer, androidx.compose.foundation.layout.g_2.e(modifier, horizontalPadding))
                    // The group keyed 460787279 wraps the whole step loop and is closed by the G()
                    // call after it.
                    composer.M(460787279)
                    // step runs over 0, 1 and 2. Each value reads its string inside its own M/G
                    // pair with a distinct key, so the three branches never share a group key.
                    var step = 0
                    while (step < 3) {
                        val stepText: String
                        if (step != 0) {
                            if (step != 1) {
                                if (step != 2) {
                                    composer.M(-1847521137)
                                    composer.G()
                                    stepText = ""
                                } else {
                                    composer.M(1048779713)
                                    stepText = (composer.consume(LocalAppStrings) as AppStrings).thirdStep
                                    composer.G()
                                }
                            } else {
                                composer.M(1048777602)
                                stepText = (composer.consume(LocalAppStrings) as AppStrings).secondStep
                                composer.G()
                            }
                        } else {
                            composer.M(1048775521)
                            stepText = (composer.consume(LocalAppStrings) as AppStrings).firstStep
                            composer.G()
                        }
                        // Each row gets 16f of top padding, which spaces the three steps apart
                        // vertically.
                        val rowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                        // Rows centre their children through Alignments.rowCenter, and the call
                        // passes 48 where the column call passes 0.
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.rowCenter, composer, 48)
                        val rowKeyHash = composer.l().hashCode()
                        val rowLocals = composer.n()
                        val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                        val rowConstructor = UiNode.constructor
                        if (composer.j() == null) {
                            ApplierErrors.invalidApplier()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(rowConstructor)
                        } else {
                            composer.o()
                        }
                        w1_2.b(UiNode.setMeasurePolicy, composer, rowPolicy)
                        w1_2.b(UiNode.setLocals, composer, rowLocals)
                        val rowSetKeyHash = UiNode.setKeyHash
                        if (composer.f() || composer.rememberedValue() != rowKeyHash) {
                            KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        w1_2.b(UiNode.setModifier, composer, rowMaterialized)
                        val colorsLocal = LocalAppColors
                        val circleColor = (composer.consume(colorsLocal) as AppColors).accentColor
                        // 14f is the radius given to CircleDrawLambda. 7f is passed as the first
                        // three padding values around the number, with 0.0f in the fourth slot.
                        val circleRadius = 14f
                        val numberPadding = 7f
                        val numberModifier = androidx.compose.foundation.layout.f_2.j(
                            modifier, numberPadding, numberPadding, numberPadding, 0.0f, 8
                        )
                        // The draw lambda is rebuilt when accentColor differs from the last run or
                        // when the slot is still empty. Otherwise the remembered lambda is reused,
                        // and the same remembered slot is used by each iteration's circle.
                        val colorChanged = composer.changed(circleColor)
                        var drawCircle = composer.rememberedValue()
                        if (colorChanged || drawCircle === Composer.Empty) {
                            drawCircle = CircleDrawLambda(circleColor, circleRadius)
                            composer.updateRememberedValue(drawCircle)
                        }
                        val numberWithCircle = androidx.compose.ui.draw.a_2.a(numberModifier, drawCircle as (Any?) -> Unit)
                        // step is incremented before toString, so the rows show "1", "2" and "3".
                        // The loop test then sees the new value, and the loop ends after the third
                        // row.
                        step++
                        val stepNumber = step.toString()
                        val typographyLocal = LocalTypography
                        val numberStyle = (composer.consume(typographyLocal) as Typography).stepNumberStyle
                        Texts.text(
                            stepNumber, numberWithCircle, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65528
                        )
                        // The step text is offset 12f from the start, with flag 14, so it sits
                        // after the circled number.
                        val stepTextModifier = androidx.compose.foundation.layout.f_2.j(modifier, 12f, 0.0f, 0.0f, 0.0f, 14)
                        val stepStyle = (composer.consume(typographyLocal) as Typography).stepTextStyle
                        Texts.text(
                            stepText, stepTextModifier, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, stepStyle, composer, 48, 0, 65528
                        )
                        // This r() pairs with the C() call made earlier in the same iteration, so
                        // each row is ended before the next one begins.
                        composer.r()
                    }
                    // G() closes the loop group, and r() then ends the scrolling column node.
                    composer.G()
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }

            else -> {
                // The banner case widens its flags and decides whether to lay out in the same way
                // as case 1, using the bottom insets as its parameter.
                val bottomPadding = target as Insets
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(bottomPadding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = Modifier
                    val padded = androidx.compose.foundation.layout.f_2.e(modifier, bottomPadding)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.columnStart, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, padded)
                    val constructor = UiNode.constructor
                    if (composer.j() == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    // The setters are kept in locals because the inner row node below applies the
                    // same four setters again.
                    val setMeasurePolicy = UiNode.setMeasurePolicy
                    w1_2.b(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = UiNode.setLocals
                    w1_2.b(setLocals, composer, locals)
                    val setKeyHash = UiNode.setKeyHash
                    if (composer.f() || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNode.setModifier
                    w1_2.b(setModifier, composer, materialized)
                    // 1.0f is passed to g_2.d for the banner row, and 0.65f is passed to g_2.d for
                    // the message further down.
                    val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
                    val colorsLocal = LocalAppColors
                    // The banner row gets the theme backgroundColor, drawn with Shapes.rectangle.
                    val banner = androidx.compose.foundation.a_2.b(
                        fullWidth, (composer.consume(colorsLocal) as AppColors).backgroundColor, Shapes.rectangle
                    )
                    // The row centres its children through Alignments.rowCenter and reuses the
                    // column's constructor, setters and applier check.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.rowCenter, composer, 0)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.n()
                    val rowMaterialized = androidx.compose.ui.c_2.c(composer, banner)
                    if (composer.j() == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    w1_2.b(setMeasurePolicy, composer, rowPolicy)
                    w1_2.b(setLocals, composer, rowLocals)
                    if (composer.f() || composer.rememberedValue() != rowKeyHash) {
                        KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    w1_2.b(setModifier, composer, rowMaterialized)
                    // 50f is applied to both the top and the bottom of the message, with 20f at
                    // the start and flag 4.
                    val verticalPadding = 50f
                    val messageModifier = androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.g_2.d(modifier, 0.65f)
                            .then(VerticalAlignElement(Alignments.verticalCenter)),
                        20f, verticalPadding, 0.0f, verticalPadding, 4
                    )
                    // The message is aligned through VerticalAlignElement with
                    // Alignments.verticalCenter on top of the 0.65f sizing.
                    val message = (composer.consume(LocalAppStrings) as AppStrings).bottomMessage
                    val messageStyle = (composer.consume(LocalTypography) as Typography).messageStyle
                    Texts.text(
                        message, messageModifier, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528
                    )
                    // The painter is loaded by resource id with flag 6. Its intrinsicSize packs
                    // the width as Float bits in the upper 32 bits and the height in the lower 32
                    // bits. For example, 200 by 100 gives a ratio of 2.0, which is passed to a_2.a
                    // together with a weight of 1.0f and 15f of top padding.
                    val painter = PainterResources.load(2131230910, 6, composer)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // the image keeps the painter's intrinsic aspect ratio
                    ImageIcon.render(
                        painter,
                        null,
                        androidx.compose.foundation.layout.a_2.a(
                            androidx.compose.foundation.layout.f_2.j(
                                LayoutWeightElement(1.0f, false), 0.0f, 15f, 0.0f, 0.0f, 13
                            ),
                            Float.fromBits((painter.intrinsicSize() shr 32).toInt()) /
                                Float.fromBits((painter.intrinsicSize() and 0xffffffffL).toInt())
                        ),
                        null,
                        ScaleModes.widthFit,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    // The two r() calls match the two node setups above and run in reverse order:
                    // the row is ended first, then the column.
                    composer.r()
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
