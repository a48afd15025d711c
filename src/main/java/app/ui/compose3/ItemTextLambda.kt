/*
 * Emits one layout node whose modifier comes from f_2.j with 0, 27, 0, 0 and mask 13, and places
 * two texts in it. The item title uses the primary text colour and the item subtitle the secondary
 * one, both in Typography.itemStyle. p1 is not read, and the node is set up with the same
 * constructor and setter sequence as ContentRenderer. When the changed check fails, composer.E is
 * called instead and no node is built.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.Typography

class ItemTextLambda : Yd.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // 0x11 is 17, so the test is false only when those bits equal 16, as with changed 16, and
        // true for 0, 1 or 17.
        if (composer.p(changed and 1, changed and 0x11 != 16)) {
            val baseModifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, 27f, 0.0f, 0.0f, 13)
            val columnPolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
            val keyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeConstructor = L0.g_2.a_2.b_4
            // emit a layout node: create or reuse it, then set policy, locals, key hash and modifier
            if (composer.j() == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeConstructor)
            } else {
                composer.o()
            }
            w1_2.b(L0.g_2.a_2.g_4, composer, columnPolicy)
            w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
            val setKeyHash = L0.g_2.a_2.j
            // The key hash is written only on composer.f() or when composer.x() differs, so an
            // equal hash is not set twice.
            if (composer.f() || composer.x() != keyHash) {
                Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
            }
            w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
            val stringsLocal = LocalStrings.local
            composer.k(stringsLocal)
            val title = AppStrings.itemTitle
            val typographyLocal = LocalTypography.local
            composer.k(typographyLocal)
            val itemStyle = Typography.itemStyle
            val colorsLocal = DefaultCache.cache
            W.c6_2.b(
                title, baseModifier, (composer.k(colorsLocal) as AppColors).textPrimary(), 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            // The subtitle reuses itemStyle; only its 2 value through f_2.j and its textSecondary
            // colour set it apart from the title.
            val subtitleModifier = androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, 2f, 0.0f, 0.0f, 13)
            composer.k(stringsLocal)
            val subtitle = AppStrings.itemSubtitle
            composer.k(typographyLocal)
            W.c6_2.b(
                subtitle, subtitleModifier, (composer.k(colorsLocal) as AppColors).textSecondary(), 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            // Called once, after both texts, for the single node emitted above.
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
