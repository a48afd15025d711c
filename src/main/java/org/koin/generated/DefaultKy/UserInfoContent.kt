/*
 * Draws a bottom-sheet section: an avatar, a labeled field, then a row node assembled directly on
 * the composer. For the row, the measure policy, key hash, local map and materialized modifier are
 * read first. Then the node is started, its setters are applied, the four hot-key items from
 * UserInfoItemsHolder are emitted, and composer.r() is called last.
 */
package org.koin.generated.DefaultKy

import alignment.Alignments
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import applier.ApplierChecks
import com.google.android.gms.internal.measurement.j0_2
import graphics.ColorValue
import graphics.TintColor
import layout.Arrangements
import app.lambdas.BottomSheetScope
import layout.RowPolicies
import node.UiNode

/** Содержимое UserInfoContainer: аватар, имя с телефоном и строка из четырёх элементов. */
public object UserInfoContent : Function3<BottomSheetScope, Composer, Int, Unit> {
    override fun invoke(column: BottomSheetScope, composer: Composer, changed: Int) {
        // The mask checks bits 0, 4 and 6. With changed = 0b0001_0000 and composer.i() true,
        // nothing is drawn. Setting bit 0 or 6, or clearing bit 4, always proceeds to drawing.
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.i()) {
            composer.E()
            return
        }
        UserAvatar("https://vk.com/sticker/1-6157-512", null, 0f, null, 0f, null, 0f, null, 0L, null, composer, 6, 1022)
        val modifier = Modifier.Companion
        j0_2.d(composer, g_2.e(modifier, 16f))
        DrawLabeledField(
            null, "Клиент В.", "+7 (999) 999-99-99", ColorValue.label, null,
            null, UserInfoLambdas.labelContent, composer, 1576368, 49
        )
        j0_2.d(composer, g_2.e(modifier, 24f))
        val rowModifier = g_2.d(modifier, 1f)
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowDefault, Alignments.Presets.rowVertical, composer, 6)
        // These three values are read before composer.C() and are applied to the node afterwards.
        val keyHash = composer.H()
        val localMap = composer.n()
        val materialized = c_2.c(composer, rowModifier)
        val factory = UiNode.Hooks.factory
        // If j() returns null, ApplierChecks.invalidApplier() is called before the node is
        // started.
        if (composer.j() == null) {
            ApplierChecks.invalidApplier()
        }
        composer.C()
        // When f() is true, the factory is handed to D; otherwise o() is called instead.
        if (composer.f()) {
            composer.D(factory)
        } else {
            composer.o()
        }
        w1_2.b(UiNode.Hooks.setMeasurePolicy, composer, measurePolicy)
        w1_2.b(UiNode.Hooks.setLocalMap, composer, localMap)
        val setKeyHash = UiNode.Hooks.setKeyHash
        // The updater runs when f() is true or when x() differs from the hash read earlier.
        // Otherwise the stored value is left alone.
        if (composer.f() || composer.x() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        w1_2.b(UiNode.Hooks.setModifier, composer, materialized)
        // The list must hold at least four elements, each an ELKHotKey. Fewer elements cause an
        // index error, and another type causes a ClassCastException.
        val items = UserInfoItemsHolder.items
        TextItemRenderer(
            items[0] as ELKHotKey, null, ColorValue.primary,
            TintColor(ColorValue.tertiary, 5), null, composer, 3456, 18
        )
        TextItemRenderer(
            items[1] as ELKHotKey, null, 0L,
            TintColor(ColorValue.secondary, 5), null, composer, 3072, 22
        )
        TextItemRenderer(
            items[2] as ELKHotKey, null, ColorValue.secondary,
            TintColor(ColorValue.primary, 5), null, composer, 3456, 18
        )
        // The fourth item passes color 0L and no tint, unlike the first three.
        TextItemRenderer(items[3] as ELKHotKey, null, 0L, null, null, composer, 0, 30)
        // This is called only after all four items are emitted, which closes the sequence begun by
        // C().
        composer.r()
    }
}
