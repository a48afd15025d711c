@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galtano.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.drawing.CircleDrawLambda
import app.modifiers.ModifierExtensions
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography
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
import androidx.compose.ui.node.ComposeUiNode
import compose.preconditions.Preconditions
import compose.resources.PainterResources
import compose.scale.ScaleModes
import compose.scroll.Scrolling
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Composable slot chosen by caseIndex. 0 adds a click to a modifier, 1 draws the scrolling steps
 * column, and any other value draws the bottom banner row.
 */
class ComposeSlotLambda(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val modifier = target as Modifier
                val composer = composerArg as Composer
                composer.startReplaceGroup(-1280802882)
                // The click action is created only when nothing is remembered yet. Later
                // recompositions reuse the same instance, so withClick keeps getting an identical
                // lambda.
                var clickAction = composer.rememberedValue()
                if (clickAction === Composer.Empty) {
                    clickAction = ClickActionLambda(0)
                    composer.updateRememberedValue(clickAction)
                }
                val result = ModifierExtensions.withClick(modifier, null, clickAction as () -> Unit, composer, 1)
                composer.endReplaceGroup()
                return result
            }

            1 -> {
                val padding = target as Insets
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 2 and 4 of changed are both clear, one of them is set from
                // composer.changed(padding): 4 if the padding changed, 2 if it did not. A changed
                // of 0 with unchanged padding becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The second argument is false only when changed has bits 2 and 16 set and bit 1
                // clear. Values 18 and 22 give false, while 2 gives true.
                if (((changed and 0x13) != 18 || !composer.skipping)) {
                    val modifier = Modifier
                    val content = Scrolling.verticalScroll(
                        modifier.padding(padding)
                            .then(androidx.compose.ui.Modifier.fillMaxSize()),
                        Scrolling.rememberScroll(composer),
                        true
                    )
                    val horizontalPadding = 20f
                    val padded = content.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 0.0.dp)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val constructor = ComposeUiNode.Constructor
                    // invalidApplier is reached when composer.applier returns null, before the node is
                    // started with startReusableNode().
                    if (composer.applier == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != locals) { composer.updateRememberedValue(locals); composer.apply(locals, ComposeUiNode.SetResolvedCompositionLocals) }
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when composer.inserting is true or when the remembered
                    // value differs. An unchanged hash skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, ComposeUiNode.SetModifier) }
                    val titleModifier = modifier.padding(start = 0.0.dp, top = 8.dp, end = 0.0.dp, bottom = 0.0.dp)
                    val title = (composer.consume(LocalAppStrings) as AppStrings).stepsTitle
                    val titleStyle = (composer.consume(LocalTypography) as Typography).titleStyle
                    Texts.text(
                        title, titleModifier, (composer.consume(LocalAppColors) as AppColors).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    Spacer(modifier.height(androidx.compose.ui.unit.Dp(horizontalPadding)))
                    composer.startReplaceGroup(460787279)
                    var step = 0
                    // Exactly three steps are emitted. step takes the values 0, 1 and 2 inside the
                    // loop.
                    while (step < 3) {
                        val stepText: String
                        // Index 0 maps to firstStep, 1 to secondStep and 2 to thirdStep. The
                        // strings are read through LocalAppStrings on every pass.
                        if (step != 0) {
                            if (step != 1) {
                                if (step != 2) {
                                    composer.startReplaceGroup(-1847521137)
                                    composer.endReplaceGroup()
                                    stepText = ""
                                } else {
                                    composer.startReplaceGroup(1048779713)
                                    stepText = (composer.consume(LocalAppStrings) as AppStrings).thirdStep
                                    composer.endReplaceGroup()
                                }
                            } else {
                                composer.startReplaceGroup(1048777602)
                                stepText = (composer.consume(LocalAppStrings) as AppStrings).secondStep
                                composer.endReplaceGroup()
                            }
                        } else {
                            composer.startReplaceGroup(1048775521)
                            stepText = (composer.consume(LocalAppStrings) as AppStrings).firstStep
                            composer.endReplaceGroup()
                        }
                        val rowModifier = modifier.padding(start = 0.0.dp, top = 16.dp, end = 0.0.dp, bottom = 0.0.dp)
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.rowCenter, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        val rowConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ApplierErrors.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, ComposeUiNode.SetMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != rowLocals) { composer.updateRememberedValue(rowLocals); composer.apply(rowLocals, ComposeUiNode.SetResolvedCompositionLocals) }
                        val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // Each row keeps its own key hash check, using the hash taken for that
                        // row.
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != rowMaterialized) { composer.updateRememberedValue(rowMaterialized); composer.apply(rowMaterialized, ComposeUiNode.SetModifier) }
                        val colorsLocal = LocalAppColors
                        val circleColor = (composer.consume(colorsLocal) as AppColors).accentColor
                        val circleRadius = 14f
                        val numberPadding = 7f
                        val numberModifier = modifier.padding(start = androidx.compose.ui.unit.Dp(numberPadding), top = androidx.compose.ui.unit.Dp(numberPadding), end = androidx.compose.ui.unit.Dp(numberPadding), bottom = 0.0.dp)
                        // The circle drawer is rebuilt when accentColor changes or when nothing is
                        // remembered. The radius is the constant 14f, so it is not part of the
                        // check.
                        val colorChanged = composer.changed(circleColor)
                        var drawCircle = composer.rememberedValue()
                        if (colorChanged || drawCircle === Composer.Empty) {
                            drawCircle = CircleDrawLambda(circleColor, circleRadius)
                            composer.updateRememberedValue(drawCircle)
                        }
                        val numberWithCircle = numberModifier.drawBehind(drawCircle as (Any?) -> Unit)
                        // step is incremented before it is turned into text, so the labels read
                        // "1", "2", "3" while stepText was chosen from the index 0, 1 or 2.
                        step++
                        val stepNumber = step.toString()
                        val typographyLocal = LocalTypography
                        val numberStyle = (composer.consume(typographyLocal) as Typography).stepNumberStyle
                        Texts.text(
                            stepNumber, numberWithCircle, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65528
                        )
                        val stepTextModifier = modifier.padding(start = 12.dp, top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp)
                        val stepStyle = (composer.consume(typographyLocal) as Typography).stepTextStyle
                        Texts.text(
                            stepText, stepTextModifier, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, stepStyle, composer, 48, 0, 65528
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val bottomPadding = target as Insets
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same flag handling as the steps slot: bit 4 or 2 is set from whether
                // bottomPadding changed.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(bottomPadding)) 4 else 2
                }
                if (((changed and 0x13) != 18 || !composer.skipping)) {
                    val modifier = Modifier
                    val padded = modifier.padding(bottomPadding)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy) }
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != locals) { composer.updateRememberedValue(locals); composer.apply(locals, setLocals) }
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    // The banner row spans the column's width and is filled with backgroundColor
                    // on a rectangle shape.
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val colorsLocal = LocalAppColors
                    val banner = fullWidth.background(androidx.compose.ui.graphics.Color((composer.consume(colorsLocal) as AppColors).backgroundColor.toULong()), Shapes.rectangle)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.rowCenter, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(banner)
                    if (composer.applier == null) {
                        ApplierErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The row is created with the same ComposeUiNode.Constructor as the enclosing
                        // column.
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != rowLocals) { composer.updateRememberedValue(rowLocals); composer.apply(rowLocals, setLocals) }
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != rowMaterialized) { composer.updateRememberedValue(rowMaterialized); composer.apply(rowMaterialized, setModifier) }
                    val verticalPadding = 50f
                    // The message uses a 0.65 fraction of the width, is centered vertically, and
                    // has 50f above and below it.
                    val messageModifier = (modifier.fillMaxWidth(0.65f)
                            .then(VerticalAlignElement(Alignments.verticalCenter))).padding(start = 20.dp, top = androidx.compose.ui.unit.Dp(verticalPadding), end = 0.0.dp, bottom = androidx.compose.ui.unit.Dp(verticalPadding))
                    val message = (composer.consume(LocalAppStrings) as AppStrings).bottomMessage
                    val messageStyle = (composer.consume(LocalTypography) as Typography).messageStyle
                    Texts.text(
                        message, messageModifier, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528
                    )
                    val painter = PainterResources.load(2131230910, 6, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // the image keeps the painter's intrinsic aspect ratio
                    ImageIcon.render(
                        painter,
                        null,
                        ((LayoutWeightElement(1.0f, false)).padding(start = 0.0.dp, top = 15.dp, end = 0.0.dp, bottom = 0.0.dp)).aspectRatio(Float.fromBits((painter.intrinsicSize() shr 32).toInt()) /
                                Float.fromBits((painter.intrinsicSize() and 0xffffffffL).toInt())),
                        null,
                        ScaleModes.widthFit,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
