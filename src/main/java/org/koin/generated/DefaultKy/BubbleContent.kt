package org.koin.generated.DefaultKy

import alignment.Alignments
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.w1_2
import androidx.compose.ui.c_2
import androidx.compose.ui.e_2
import colors.ColorBlending
import com.google.android.gms.internal.measurement.j0_2
import errors.ApplierErrors
import graphics.ColorAlpha
import compose.internal.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ContainerScope
import material.ButtonStyles
import material.Buttons
import material.ColorSchemes
import material.Palette
import nodes.UiNode
import shapes.RoundedShapes
import sid.sdk.global.models.SIDPreferences
import text.TextAlignment

class BubbleContent(
    val messageColorScheme: Long,
    val messageOnClick: () -> Unit,
    val largeTypography: Int,
    val data: SIDPreferences?,
    val messageColor: Long,
    val messageIsError: Boolean,
    val messageErrorColor: Long,
    val messageOnDissmis: (Any?) -> Unit
) : (ContainerScope, i_2, Int) -> Unit {
    override fun invoke(scope: ContainerScope, composer: i_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val modifier = e_2.a_2.a
            val boxModifier = f_2.g(modifier, Dimens.paddingDefault, Dimens.spacerHeight)

            // outer box node
            val boxPolicy = BoxLayout.measurePolicy(Alignments.Companion.topStart, false)
            val boxKeyHash = composer.H()
            val boxLocals = composer.n()
            val boxMaterialized = c_2.c(composer, boxModifier)
            val nodeConstructor = UiNode.Companion.constructor
            // A null composer.j() stops composition here. invalidApplier() runs first, and the
            // throw ensures no node setup follows.
            if (composer.j() == null) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            // When composer.f() holds, a new node is inserted through nodeConstructor. Otherwise
            // the existing node is reused through composer.o().
            if (composer.f()) {
                composer.D(nodeConstructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            w1_2.b(setMeasurePolicy, composer, boxPolicy)
            val setCompositionLocals = UiNode.Companion.setCompositionLocals
            w1_2.b(setCompositionLocals, composer, boxLocals)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is reapplied only on insertion or when the stored value differs from
            // the current one.
            if (composer.f() || composer.x() != boxKeyHash) {
                KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.setModifier
            w1_2.b(setModifier, composer, boxMaterialized)

            // inner column node with the texts
            val columnModifier = f_2.j(g_2.c, 0f, 0f, 0f, Dimens.bottomSpacing, 7)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Companion.start, composer, 0)
            // The column repeats the box's node setup with the same setter references: measure
            // policy, locals, key hash, then modifier.
            val columnKeyHash = composer.H()
            val columnLocals = composer.n()
            val columnMaterialized = c_2.c(composer, columnModifier)
            if (composer.j() == null) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeConstructor)
            } else {
                composer.o()
            }
            w1_2.b(setMeasurePolicy, composer, columnPolicy)
            w1_2.b(setCompositionLocals, composer, columnLocals)
            if (composer.f() || composer.x() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            w1_2.b(setModifier, composer, columnMaterialized)
            // Missing preferences or texts produce an empty title instead of failing.
            val titleError = data?.texts?.titleError ?: ""
            TextBlocks.indexedText(titleError, null, 5, 2, messageColor, composer, 3072, 2)
            j0_2.d(composer, g_2.e(modifier, Dimens.titleSpacing))
            val decoratedShortDescription = data?.texts?.descriptionError
            val rootBackgroundColor = TextUtils2.replaceNewlines(
                decoratedShortDescription,
                messageIsError,
                composer,
                (largeTypography shr 3) and 0x70
            )
            TextBlocks.limitedText(
                rootBackgroundColor ?: "",
                null,
                TextAlignment(5),
                2,
                messageErrorColor,
                messageOnDissmis,
                composer,
                ((largeTypography shl 6) and 0x70000) or 0xc00,
                2
            )
            // This closes the column only. The r() at the end closes the box, so the button
            // becomes a child of the box, not of the column.
            composer.r()

            // button aligned inside the box
            val buttonModifier = androidx.compose.foundation.layout.b.a.a(
                g_2.g(modifier, Dimens.buttonSize, 0f, 2),
                Alignments.Companion.buttonAlignment
            )
            val localPalette = ColorSchemes.localScheme
            // The content colour is derived from the palette accent at 80% alpha composited over
            // the background. It is not derived from messageColorScheme.
            val buttonColors = ButtonStyles.colors(
                messageColorScheme,
                ColorSchemes.contentColorFor(
                    ColorBlending.compositeOver(
                        ColorAlpha.withAlpha((composer.k(localPalette) as Palette).accent(), 0.8f),
                        (composer.k(localPalette) as Palette).background()
                    ),
                    composer
                ),
                messageColorScheme,
                messageColorScheme,
                composer,
                0,
                0
            )
            // The remembered button content is keyed by the fixed -253193562, so that key has to
            // stay unique within this composable.
            Buttons.show(
                messageOnClick,
                buttonModifier,
                false,
                null,
                RoundedShapes.of(Dimens.cornerRadius),
                buttonColors,
                null,
                ComposableLambdas.remember(composer, -253193562, BubbleButtonContent(data)),
                composer,
                ((largeTypography shr 12) and 0xe) or 0x30000000,
                348
            )
            composer.r()
        }
    }
}
