/*
 * Three-argument function object whose invoke chooses one of four bodies by the variant given at
 * construction, taking p2 as the Composer and p3 as the changed bits. Variant 0 builds a column by
 * hand, containing a header row with the title text and an image on the header colour, then the
 * description on the surface colour, with the column padded by the first argument. Variant 2 shows
 * a LoadingSpinner for an item scope, variant 1 does nothing, and every other variant passes a
 * 32f-sized modifier to j0_2.d. Each branch that draws first tests the changed bits and calls
 * composer.E() when the test fails.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.Typography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt

/**
 * variant is fixed at construction. 0, 1 and 2 are named cases, and every other value runs the
 * last branch.
 */
class ContentRenderer(@JvmField val variant: Int) : Yd.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val bottomPadding = p1 as C.z0_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, 4 is or-ed in if
                // composer.L(bottomPadding) returns true, else 2. For example, changed = 0 becomes
                // 4 or 2.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.L(bottomPadding)) 4 else 2
                }
                // The second argument is true unless changed masked with 0x13 equals exactly 18.
                // For example, changed = 18 gives false and changed = 4 gives true.
                if (composer.p(changed and 1, changed and 0x13 != 18)) {
                    val baseModifier = Modifier
                    // bottomPadding is applied to the column modifier only, so it pads around the
                    // whole column.
                    val columnModifier = androidx.compose.foundation.layout.f_2.e(baseModifier, bottomPadding)
                    val columnPolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
                    // keyHash, localMap and materialized are taken before the node is started,
                    // then written into it once it exists.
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
                    val setMeasurePolicy = L0.g_2.a_2.g_4
                    w1_2.b(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = L0.g_2.a_2.f_4
                    w1_2.b(setLocalMap, composer, localMap)
                    val setKeyHash = L0.g_2.a_2.j
                    // The key hash is written only for a new node or when composer.x() no longer
                    // equals it, so a reused node with a matching hash skips the write.
                    if (composer.f() || composer.x() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = L0.g_2.a_2.d_4
                    w1_2.b(setModifier, composer, materialized)
                    // The row is built from the plain Modifier, not from columnModifier, so the
                    // column's padding is not applied a second time inside it.
                    val rowBase = androidx.compose.foundation.layout.g_2.d(baseModifier, 1.0f)
                    val colorsLocal = DefaultCache.cache
                    val headerColor = (composer.consume(colorsLocal) as AppColors).headerBackground()
                    val rectangleShape = s0.P_2.a
                    val rowModifier = androidx.compose.foundation.a_2.b(rowBase, headerColor, rectangleShape)
                    // A second measure policy, built with C.I0_2 and C.e_2.a where the column used
                    // C.u_2 and C.e_2.c.
                    val rowPolicy = C.I0_2.a(C.e_2.a, l0.c_2.a_2.j, composer, 0)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap = composer.n()
                    val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                    if (composer.j() == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    // This node is the row inside the column. Each composer.C() here is followed
                    // later by a composer.r(): the first r() comes after the image, and the second
                    // after the description.
                    composer.C()
                    if (composer.f()) {
                        composer.D(nodeConstructor)
                    } else {
                        composer.o()
                    }
                    w1_2.b(setMeasurePolicy, composer, rowPolicy)
                    w1_2.b(setLocalMap, composer, rowLocalMap)
                    if (composer.f() || composer.x() != rowKeyHash) {
                        Ha.l_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    w1_2.b(setModifier, composer, rowMaterialized)
                    // The title gets a width fraction of 0.5f, then a vertical alignment element
                    // inside the row.
                    val titleModifier = androidx.compose.foundation.layout.g_2.d(baseModifier, 0.5f)
                        .then(VerticalAlignElement(l0.c_2.a_2.k))
                    // 20 is used for the title's padding and three times for the body padding,
                    // where the fourth value is 12f. verticalPadding is passed twice to the title.
                    val padding = 20f
                    val verticalPadding = 50f
                    val paddedTitleModifier = androidx.compose.foundation.layout.f_2.j(
                        titleModifier, padding, verticalPadding, 0.0f, verticalPadding, 4
                    )
                    val stringsLocal = LocalStrings.local
                    composer.consume(stringsLocal)
                    val title = AppStrings.headerTitle
                    val typographyLocal = LocalTypography.local
                    composer.consume(typographyLocal)
                    val titleStyle = Typography.titleStyle
                    W.c6_2.b(
                        title, paddedTitleModifier, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
                    )
                    val painter = Q0.b.a(2131231138, 6, composer)
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The image gets weight 1 with fill false and an aspect ratio of intrinsic
                    // width over height. For example, 120 by 60 gives 2.0. The result is then
                    // passed with 30f to e_2.c.
                    w.O_2.a(
                        painter, null,
                        androidx.compose.foundation.layout.e_2.c(
                            androidx.compose.foundation.layout.a_2.a(
                                LayoutWeightElement(1.0f, false),
                                // aspect ratio from the painter's packed intrinsic width and height
                                Float.fromBits((painter.h() shr 32).toInt())
                                        / Float.fromBits((painter.h() and 0xffffffffL).toInt())
                            ),
                            30f, 0.0f, 2
                        ),
                        null, J0.m_2.a_2.b, 0.0f, null, composer, 24624, 104
                    )
                    // Here the row's contents end, so the description below is composed after the
                    // row rather than inside it.
                    composer.r()
                    // The body text sits on the surface colour while the row above uses the header
                    // colour; both use the rectangle shape.
                    val bodyModifier = androidx.compose.foundation.layout.f_2.i(
                        androidx.compose.foundation.a_2.b(
                            baseModifier, (composer.consume(colorsLocal) as AppColors).surface(), rectangleShape
                        ),
                        padding, padding, padding, 12f
                    )
                    composer.consume(stringsLocal)
                    val description = AppStrings.headerDescription
                    composer.consume(typographyLocal)
                    val bodyStyle = Typography.bodyStyle
                    W.c6_2.b(
                        description, bodyModifier, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528
                    )
                    // The second r() follows the description, matching the first node started for
                    // the column.
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
            1 -> {
                // arguments are ignored
                Unit
            }
            2 -> {
                // Same changed-bit handling as variant 0, applied to itemScope in place of
                // bottomPadding.
                val itemScope = p1 as E.g_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or if (composer.L(itemScope)) 4 else 2
                }
                if (composer.p(changed and 1, changed and 0x13 != 18)) {
                    // The spinner's first argument comes from itemScope.d().
                    LoadingSpinnerKt.LoadingSpinner(itemScope.d(), null, 0.0f, 0.0f, 0L, 0, composer, 0, 62)
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                // p1 is never read, so the test masks with 0x11 and compares with 16 instead of
                // 0x13 and 18. For example, changed = 16 gives false and changed = 1 gives true.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, changed and 0x11 != 16)) {
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer, androidx.compose.foundation.layout.g_2.e(Modifier, 32f)
                    )
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
