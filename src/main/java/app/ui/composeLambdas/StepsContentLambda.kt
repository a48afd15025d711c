/*
 * Builds the body of a screen section from PaddingValues, a Composer and changed flags. It shows a
 * scrolling column with a title, a subtitle and four step rows, each row holding a marker icon and
 * the step's text. Both the column and each row are emitted as layout nodes by hand. Each node
 * opens with startReusableNode, gets its measure policy, resolved locals, key hash and modifier
 * set, then emits its children, and closes with endNode. The whole body is skipped when the flags
 * and the composer's skipping state allow it.
 */
package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import app.cysatec.CertificateOrderCalls
import compose.LayoutCalls
import compose.text
import app.ui.compose3.ItemTextCalls
import compose.padding
import app.otp.StyledTextKt
import compose.size
import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography

class StepsContentLambda : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val value = first as PaddingValues
        val composer = second as Composer
        var flags = third as Int
        // If bits 1–2 (mask 6) are both clear, they are filled in from composer.changed(value): 4 when
        // it returns true, 2 otherwise. For example, flags 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(value)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4. The body is skipped only when exactly bits 1 and 4
        // remain (value 18), as with flags 18 or 26, and the composer is skipping.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            // Padding comes first, then fillMaxSize, then verticalScroll with scrolling enabled,
            // so the padded area fills the available space and its content scrolls.
            val scrollableModifier = (
                padding(Modifier, value)
                    .then(Modifier.fillMaxSize())).verticalScroll(
                LayoutCalls.rememberScrollState(composer),
                true,
            )
            val columnModifier = padding(scrollableModifier, 20f, 0f, 2)
            val columnPolicy = ItemTextCalls.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0,
            )
            // The key hash, current locals and materialized modifier are read before the node is
            // started and are written into it once it exists.
            val compositeKeyHashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(columnModifier)

            val factory = ItemTextCalls.nodeConstructor()
            // With no applier, invalidApplier is called and a NullPointerException is thrown, so
            // no node is ever started without an applier.
            if (composer.applier == null) {
                ItemTextCalls.invalidApplier()
                throw NullPointerException()
            }
            // When inserting, a new node is created from factory; otherwise the existing node at
            // this position is reused. The matching endNode is the last call before the else at
            // the end.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            CertificateOrderCalls.set(ItemTextCalls.setMeasurePolicy(), composer, columnPolicy)
            CertificateOrderCalls.set(ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
            val setCompositeKeyHash = ItemTextCalls.setCompositeKeyHash()
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash; an unchanged hash on recomposition skips the write.
            if (composer.inserting || !(composer.rememberedValue() == compositeKeyHashCode)) {
                CertificateOrderCalls.setKeyHash(
                    compositeKeyHashCode,
                    composer,
                    compositeKeyHashCode,
                    setCompositeKeyHash,
                )
            }
            CertificateOrderCalls.set(ItemTextCalls.setModifier(), composer, materializedModifier)

            val titleModifier = padding(Modifier, 0f, 8f, 0f, 0f, 13)
            // The consumed strings value is discarded; the title itself is read from
            // AppStrings.stepsTitle.
            composer.consume(AppStrings2.strings)
            val titleText = AppStrings.stepsTitle
            composer.consume(AppLocals.typography)
            val titleStyle = Typography.titleStyle
            // The colour comes from the AppColors found in DefaultCache.cache, so that local must
            // hold an AppColors or this cast fails.
            val color = (composer.consume(DefaultCache.cache) as AppColors)
                .textPrimary()

            text(
                titleText,
                titleModifier,
                color,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                48,
                0,
                0xfff8
            )

            // This 12f is reused as the subtitle's padding, the icon's first size value and the
            // step text's first padding value.
            val spacing = 12f
            val subtitleModifier = padding(Modifier, 0f, spacing, 0f, 0f, 13)
            composer.consume(AppStrings2.strings)
            val subtitleText = AppStrings.stepsSubtitle
            composer.consume(AppLocals.typography)
            val subtitleStyle = Typography.bodyStyle
            val subtitleColor = (composer.consume(DefaultCache.cache) as AppColors)
                .textPrimary()

            text(
                subtitleText,
                subtitleModifier,
                subtitleColor,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composer,
                48,
                0,
                0xfff8
            )

            // Paired with the endReplaceGroup() after the loop. Inside the loop each branch pairs its
            // own call with its own constant.
            composer.startReplaceGroup(1041252668)
            // Runs exactly four times. Each index reads its step string inside its own replace
            // group with a distinct key.
            for (index in 0 until 4) {
                val title = when (index) {
                    0 -> {
                        composer.startReplaceGroup(972128929)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepOne
                        composer.endReplaceGroup()
                        step
                    }
                    1 -> {
                        composer.startReplaceGroup(972130945)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepTwo
                        composer.endReplaceGroup()
                        step
                    }
                    2 -> {
                        composer.startReplaceGroup(972132961)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepThree
                        composer.endReplaceGroup()
                        step
                    }
                    3 -> {
                        composer.startReplaceGroup(972134977)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepFour
                        composer.endReplaceGroup()
                        step
                    }
                    else -> {
                        composer.startReplaceGroup(71457421)
                        composer.endReplaceGroup()
                        ""
                    }
                }
                // Each step is a row with a marker icon and its text
                val rowModifier = padding(Modifier, 0f, 16f, 0f, 0f, 13)
                // Start arrangement with Top alignment places the icon and the text side by side,
                // lined up at their tops.
                val rowPolicy = LayoutCalls.rowMeasurePolicy(
                    Arrangement.Start,
                    Alignment.Top,
                    composer,
                    48,
                )
                val rowCompositeKeyHashCode = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterializedModifier = composer.materialize(rowModifier)

                // Each row repeats the column's node steps: the applier check, then create or
                // reuse, then measure policy, locals, key hash and modifier, in that order.
                val rowFactory = ItemTextCalls.nodeConstructor()
                if (composer.applier == null) {
                    ItemTextCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }

                CertificateOrderCalls.set(ItemTextCalls.setMeasurePolicy(), composer, rowPolicy)
                CertificateOrderCalls.set(ItemTextCalls.setResolvedCompositionLocals(), composer, rowLocalMap)

                val rowSetCompositeKeyHash = ItemTextCalls.setCompositeKeyHash()
                // As with the column, the row's key hash is written only on insertion or when the
                // remembered value no longer matches.
                if (composer.inserting || !(composer.rememberedValue() == rowCompositeKeyHashCode)) {
                    CertificateOrderCalls.setKeyHash(
                        rowCompositeKeyHashCode,
                        composer,
                        rowCompositeKeyHashCode,
                        rowSetCompositeKeyHash,
                    )
                }
                CertificateOrderCalls.set(ItemTextCalls.setModifier(), composer, rowMaterializedModifier)

                // The icon is sized from spacing (12f) and 23f, then padded with 2f in the second
                // padding slot.
                val iconModifier = padding(
                    size(Modifier, spacing, 23f),
                    0f,
                    2f,
                    0f,
                    0f,
                    13,
                )
                // The marker colour is converted to a Long through value.toLong() before it is
                // passed to styledText.
                val markerColor = (composer.consume(DefaultCache.cache) as AppColors)
                    .markerBackground().value.toLong()

                StyledTextKt.styledText(
                    null,
                    iconModifier,
                    markerColor,
                    2131231214,
                    composer,
                    438,
                    0
                )

                // The text's first padding value is spacing, the same 12f as the icon's first size
                // value.
                val textModifier = padding(Modifier, spacing, 0f, 0f, 0f, 14)

                composer.consume(AppLocals.typography)
                val bodyStyle = Typography.bodyStyle

                val textColor = (composer.consume(DefaultCache.cache) as AppColors)
                    .textPrimary()

                text(
                    title,
                    textModifier,
                    textColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    48,
                    0,
                    0xfff8
                )

                // Closes the row node started in this iteration; every startReusableNode in the
                // loop needs this call before the next iteration.
                composer.endNode()
            }
            // Closes the replace group opened before the loop; the endNode after it closes the
            // column node.
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // The whole body is skipped, so the nodes from the previous composition stay as they
            // are.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
