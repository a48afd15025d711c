/*
 * Renders a scrollable column of step instructions inside the given content padding: a title, a
 * subtitle, then four rows, each pairing a marker icon with one step's text. The column and every
 * row are emitted as layout nodes directly through the composer, and each follows the same
 * sequence. It picks a measure policy, starts a reusable node, creates or reuses it, and sets the
 * policy, local map, composite key hash and modifier. Then it adds the children and calls endNode.
 * Each row node is closed inside the loop and the column node after it, so the four rows nest as
 * children of the column. When the flag check fails, the whole body is skipped.
 */
package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import app.errors.ErrorsHolder
import app.lambdas.ThreeArgLambda
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.ContentPadding
import app.layout.RowPolicies
import app.material.TextComposable
import app.node.UiNode
import app.nodeupdates.NodeUpdates
import app.otp.TintedIcons
import app.scroll.ScrollModifiers
import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.ui.sizing.Typography

/**
 * Holds no state: all input arrives through the three arguments of invoke, which are the padding,
 * the composer and the changed flags.
 */
class StepsContentLambda : ThreeArgLambda {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val value = first as ContentPadding
        val composer = second as Composer
        var flags = third as Int
        // When bits 2 and 4 (mask 6) are both clear, the padding's state is not yet recorded, so
        // it is filled in from L: 4 if L returns true, 2 otherwise. For example, flags 0 becomes 4
        // or 2, while flags 4 stays 4.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.L(value)) 4 else 2
        }
        // The mask 0x13 keeps bits 1, 2 and 16, and the second argument is false only when exactly
        // 2 and 16 remain (18). For example, flags 2 gives 2, so it is true, and flags 18 gives
        // 18, so it is false. When p returns false, nothing is emitted.
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // The padding modifier is built first and then wrapped in vertical scrolling, with a
            // scroll state obtained through the composer.
            val scrollableModifier = ScrollModifiers.verticalScroll(
                androidx.compose.foundation.layout.f_2.e(Modifier, value)
                    .then(androidx.compose.foundation.layout.g_2.c),
                ScrollModifiers.rememberScrollState(composer),
                true,
            )
            val columnModifier = androidx.compose.foundation.layout.f_2.h(scrollableModifier, 20f, 0f, 2)
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangements.top,
                Alignments.Defaults.columnHorizontal,
                composer,
                0,
            )
            // The key hash, the current local map and the materialized modifier are captured
            // before the node starts, then written into it below.
            val compositeKeyHashCode = java.lang.Long.hashCode(composer.l())
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)

            val factory = UiNode.Members.factory
            // Emitting a node needs an applier. Without one, the error is reported and a
            // NullPointerException aborts composition.
            if (composer.applier == null) {
                ErrorsHolder.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is built from factory. On later passes the existing
            // node is reused in place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            w1_2.b(UiNode.Members.setMeasurePolicy, composer, columnPolicy)
            w1_2.b(UiNode.Members.setLocalMap, composer, localMap)
            val setCompositeKeyHash = UiNode.Members.setCompositeKeyHash
            // The hash is written only when inserting or when the remembered value differs from
            // the current hash, so stable passes skip the write.
            if (composer.inserting || !(composer.rememberedValue() == compositeKeyHashCode)) {
                NodeUpdates.setCompositeKeyHash(
                    compositeKeyHashCode,
                    composer,
                    compositeKeyHashCode,
                    setCompositeKeyHash,
                )
            }
            // The modifier is the last node property set, after the policy, locals and hash, and
            // before any child is emitted.
            w1_2.b(UiNode.Members.setModifier, composer, materializedModifier)

            val titleModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 0f, 8f, 0f, 0f, 13)
            // The consumed value is discarded, and the text itself is read from the static
            // AppStrings field.
            composer.consume(AppStrings2.strings)
            val titleText = AppStrings.stepsTitle
            composer.consume(AppLocals.typography)
            val titleStyle = Typography.titleStyle
            // The color comes from the AppColors instance that DefaultCache.cache provides, and
            // the cast fails if another type is provided.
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

            // The same 12f value serves as the subtitle's top padding, the icon's sizing argument
            // and the gap between icon and step text.
            val spacing = 12f
            val subtitleModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 0f, spacing, 0f, 0f, 13)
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

            composer.M(1041252668)
            // There are four fixed steps. Each index selects its text, and each pass emits one
            // complete row node, closed by endNode before the next index starts.
            for (index in 0 until 4) {
                val title = when (index) {
                    0 -> {
                        composer.M(972128929)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepOne
                        composer.G()
                        step
                    }
                    1 -> {
                        composer.M(972130945)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepTwo
                        composer.G()
                        step
                    }
                    2 -> {
                        composer.M(972132961)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepThree
                        composer.G()
                        step
                    }
                    3 -> {
                        composer.M(972134977)
                        composer.consume(AppStrings2.strings)
                        val step = AppStrings.stepFour
                        composer.G()
                        step
                    }
                    else -> {
                        composer.M(71457421)
                        composer.G()
                        ""
                    }
                }
                // Each step is a row with a marker icon and its text
                val rowModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 0f, 16f, 0f, 0f, 13)
                // The row uses the same emission sequence as the column above. It becomes the
                // column's child because the column node is still open at this point.
                val rowPolicy = RowPolicies.rowPolicy(
                    Arrangements.start,
                    Alignments.Defaults.rowVertical,
                    composer,
                    48,
                )
                val rowCompositeKeyHashCode = java.lang.Long.hashCode(composer.l())
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)

                val rowFactory = UiNode.Members.factory
                if (composer.applier == null) {
                    ErrorsHolder.reportInvalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }

                w1_2.b(UiNode.Members.setMeasurePolicy, composer, rowPolicy)
                w1_2.b(UiNode.Members.setLocalMap, composer, rowLocalMap)

                val rowSetCompositeKeyHash = UiNode.Members.setCompositeKeyHash
                // As for the column, the row's hash is rewritten only on insertion or when it
                // differs from the remembered value.
                if (composer.inserting || !(composer.rememberedValue() == rowCompositeKeyHashCode)) {
                    NodeUpdates.setCompositeKeyHash(
                        rowCompositeKeyHashCode,
                        composer,
                        rowCompositeKeyHashCode,
                        rowSetCompositeKeyHash,
                    )
                }
                w1_2.b(UiNode.Members.setModifier, composer, rowMaterializedModifier)

                val iconModifier = androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.foundation.layout.g_2.o(Modifier, spacing, 23),
                    0f,
                    2f,
                    0f,
                    0f,
                    13,
                )
                val markerColor = (composer.consume(DefaultCache.cache) as AppColors)
                    .markerColor()

                // The marker icon uses a fixed drawable resource id and is tinted with markerColor
                // from the theme.
                TintedIcons.tintedIcon(
                    null,
                    iconModifier,
                    markerColor,
                    2131231214,
                    composer,
                    438,
                    0
                )

                // The start padding of 12f separates the step text from the marker icon.
                val textModifier = androidx.compose.foundation.layout.f_2.j(Modifier, spacing, 0f, 0f, 0f, 14)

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

                // This closes the row node. Without this call, the next row would be emitted
                // inside this one.
                composer.endNode()
            }
            // This call is paired with the M call made before the loop.
            composer.G()
            // This closes the column node opened before the title, which ends the whole layout.
            composer.endNode()
        } else {
            // When the flag check fails, the body is skipped and the earlier output stays in
            // place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
