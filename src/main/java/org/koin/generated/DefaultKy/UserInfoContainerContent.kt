/*
 * Draws a fixed user info block in a composable lambda. It shows an avatar, then a labeled field,
 * then a full-width row of four items from UserInfoItemsHolder with BubbleDimens.spacing between
 * them. Vertical spacers of 16 and 24 separate these parts. The row is built by hand: its measure
 * policy, resolved composition locals, key hash and modifier are set on the node before its items
 * are rendered. The class holds no state, so one shared companion instance is used.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class UserInfoContainerContent : Lambda<Any?>(3), Yd.o_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // The flags arrive boxed as the third argument and are unwrapped to an Int before the skip
        // check.
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            AvatarComposable.UserAvatar(
                "https://vk.com/sticker/1-6157-512", null, 0.0f, null, 0.0f, null, 0.0f, null, 0L, null,
                composer, 6, 1022
            )
            val modifier = androidx.compose.ui.Modifier
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.height(modifier, 16f))
            LabeledFieldComposables.DrawLabeledField(
                null, "Клиент В.", "+7 (999) 999-99-99", s0.v_2.i, null,
                null, null, composer, 3504, 113
            )
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.height(modifier, 24f))
            // The row takes the full available width, puts its children in the horizontal center
            // and aligns them to the top.
            val fillWidth = compose.fillMaxWidth(modifier, 1.0f)
            val measurePolicy = compose.LayoutCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Top, composer, 6)
            // The hash is read before the node is emitted so it can be compared below. The key
            // hash setter then runs only when f() is true or when the stored hash differs.
            val compoundKeyHash = composer.H()
            val localMap = composer.n()
            val materialized = compose.materialize(composer, fillWidth)
            val factory = app.ui.compose3.ItemTextCalls.nodeConstructor()
            if (composer.j() == null) {
                app.ui.compose3.ItemTextCalls.invalidApplier()
            }
            composer.C()
            if (composer.f()) {
                composer.D(factory)
            } else {
                composer.o()
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer, measurePolicy)
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
            val setCompositeKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
            if (composer.f() || composer.x() != compoundKeyHash) {
                AbstractResolver.inc(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), composer, materialized)
            // The items are read by index 0 to 3, so the holder must supply at least four
            // UserInfoItem entries, or the indexing or the cast throws.
            val items = UserInfoItemsHolder.items
            TextItemRenderer.render(items[0] as UserInfoItem, null, s0.v_2.k, s0.o_2(s0.v_2.c, 5), null, composer, 3456, 18)
            // The spacing is read once and reused for all three gaps between the four items.
            val spacing = BubbleDimens.spacing
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.width(modifier, spacing))
            TextItemRenderer.render(items[1] as UserInfoItem, null, 0L, s0.o_2(s0.v_2.j, 5), null, composer, 3072, 22)
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.width(modifier, spacing))
            TextItemRenderer.render(items[2] as UserInfoItem, null, s0.v_2.j, s0.o_2(s0.v_2.k, 5), null, composer, 3456, 18)
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.width(modifier, spacing))
            // The fourth item passes 0L and null for the arguments that the other three set.
            TextItemRenderer.render(items[3] as UserInfoItem, null, 0L, null, null, composer, 0, 30)
            composer.r()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = UserInfoContainerContent()
    }
}
