@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import app.errors.ErrorsHolder
import app.lambdas.ThreeArgLambda
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.ContentPadding
import app.layout.RowPolicies
import app.material.TextComposable
import androidx.compose.ui.node.ComposeUiNode
import app.nodeupdates.NodeUpdates
import app.otp.TintedIcons
import app.scroll.ScrollModifiers
import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Scrollable column with a title, a subtitle and four step rows. Each row is a marker icon
 * followed by the step text. The content padding arrives as the first argument.
 */
class StepsContentLambda : ThreeArgLambda {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val value = first as ContentPadding
        val composer = second as Composer
        var flags = third as Int
        // If bits 1–2 (mask 6) are both clear, they are filled in from composer.changed(value): 4 when
        // it returns true, 2 otherwise. For example, flags 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(value)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4. The second argument is false only when exactly bits 1
        // and 4 remain (value 18), as with flags 18 or 26.
        if (((flags and 0x13) != 18 || !composer.skipping)) {
            val scrollableModifier = ScrollModifiers.verticalScroll(
                Modifier.padding(value)
                    .then(androidx.compose.ui.Modifier.fillMaxSize()),
                ScrollModifiers.rememberScrollState(composer),
                true,
            )
            val columnModifier = scrollableModifier.padding(horizontal = 20.dp, vertical = 0.dp)
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangements.top,
                Alignments.Defaults.columnHorizontal,
                composer,
                0,
            )
            val compositeKeyHashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(columnModifier)

            val factory = ComposeUiNode.Constructor
            // Without an applier the column cannot be created. The error is reported, then a
            // NullPointerException ends composition.
            if (composer.applier == null) {
                ErrorsHolder.reportInvalidApplier()
                throw NullPointerException()
            }
            // The column node stays open until the endNode after the loop, so the title, the
            // subtitle and every step row are nested inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, ComposeUiNode.SetMeasurePolicy) }
            if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals) }
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Written only on insertion or when the remembered hash differs, so a recomposition
            // with the same hash leaves the node untouched.
            if (composer.inserting || !(composer.rememberedValue() == compositeKeyHashCode)) {
                NodeUpdates.setCompositeKeyHash(
                    compositeKeyHashCode,
                    composer,
                    compositeKeyHashCode,
                    setCompositeKeyHash,
                )
            }
            if (composer.inserting || composer.rememberedValue() != materializedModifier) { composer.updateRememberedValue(materializedModifier); composer.apply(materializedModifier, ComposeUiNode.SetModifier) }

            val titleModifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
            composer.consume(AppStrings2.strings)
            val titleText = AppStrings.stepsTitle
            composer.consume(AppLocals.typography)
            val titleStyle = Typography.titleStyle
            val color = (composer.consume(DefaultCache.cache) as AppColors)
                .textPrimary()

            TextComposable.text(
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

            // spacing feeds the subtitle's top offset, the step icon modifier and the first offset
            // of each step text. Changing it moves all three.
            val spacing = 12f
            val subtitleModifier = Modifier.padding(start = 0.dp, top = androidx.compose.ui.unit.Dp(spacing), end = 0.dp, bottom = 0.dp)
            composer.consume(AppStrings2.strings)
            val subtitleText = AppStrings.stepsSubtitle
            composer.consume(AppLocals.typography)
            val subtitleStyle = Typography.bodyStyle
            val subtitleColor = (composer.consume(DefaultCache.cache) as AppColors)
                .textPrimary()

            TextComposable.text(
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

            // Paired with the composer.endReplaceGroup() after the loop. Inside the loop each branch pairs its
            // own call with its own constant.
            composer.startReplaceGroup(1041252668)
            // Indices 0–3 map to stepOne through stepFour, in that order.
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
                val rowModifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                val rowPolicy = RowPolicies.rowPolicy(
                    Arrangements.start,
                    Alignments.Defaults.rowVertical,
                    composer,
                    48,
                )
                // Each row is a separate node from the column, so it computes its own key hash,
                // local map and modifier.
                val rowCompositeKeyHashCode = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterializedModifier = composer.materialize(rowModifier)

                val rowFactory = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ErrorsHolder.reportInvalidApplier()
                    throw NullPointerException()
                }
                // Each iteration opens one row node and closes it with the endNode at the end of
                // the loop body. This makes the icon and text children of that row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }

                if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, ComposeUiNode.SetMeasurePolicy) }
                if (composer.inserting || composer.rememberedValue() != rowLocalMap) { composer.updateRememberedValue(rowLocalMap); composer.apply(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals) }

                val rowSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || !(composer.rememberedValue() == rowCompositeKeyHashCode)) {
                    NodeUpdates.setCompositeKeyHash(
                        rowCompositeKeyHashCode,
                        composer,
                        rowCompositeKeyHashCode,
                        rowSetCompositeKeyHash,
                    )
                }
                if (composer.inserting || composer.rememberedValue() != rowMaterializedModifier) { composer.updateRememberedValue(rowMaterializedModifier); composer.apply(rowMaterializedModifier, ComposeUiNode.SetModifier) }

                val iconModifier = (Modifier.size(androidx.compose.ui.unit.Dp(spacing), 23.dp)).padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
                val markerColor = (composer.consume(DefaultCache.cache) as AppColors)
                    .markerColor()

                // The marker is tinted with markerColor rather than textPrimary, so markers and
                // step text can differ in colour.
                TintedIcons.tintedIcon(
                    null,
                    iconModifier,
                    markerColor,
                    2131231214,
                    composer,
                    438,
                    0
                )

                val textModifier = Modifier.padding(start = androidx.compose.ui.unit.Dp(spacing), top = 0.dp, end = 0.dp, bottom = 0.dp)

                composer.consume(AppLocals.typography)
                val bodyStyle = Typography.bodyStyle

                val textColor = (composer.consume(DefaultCache.cache) as AppColors)
                    .textPrimary()

                TextComposable.text(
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

                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the column opened before the title. The rows were already closed inside the
            // loop.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
