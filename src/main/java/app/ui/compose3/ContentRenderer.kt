package app.ui.compose3

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset

/**
 * The variant picks the branch. 0 builds the header column, 1 returns Unit without reading its
 * arguments, and 2 shows a spinner for an item scope. Any other value calls j0_2.d with a modifier
 * built from 32f.
 */
class ContentRenderer(@JvmField val variant: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val bottomPadding = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are 0, the caller has not said whether bottomPadding
                // changed. composer.changed is then asked, and the result is recorded as 4 (changed) or
                // 2 (same).
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(bottomPadding)) 4 else 2
                }
                // composer.skipping check decides whether the body runs. Its second argument is false only when
                // changed and 0x13 equals 18. When p returns false, skipToGroupEnd() skips the group and keeps
                // the previous output.
                if ((changed and 0x13 != 18 || !composer.skipping)) {
                    val baseModifier = Modifier
                    val columnModifier = baseModifier.padding(bottomPadding)
                    val columnPolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // emit a layout node: create or reuse it, then set policy, locals, key hash and modifier
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy) }
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocalMap) }
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, so an unchanged hash costs no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    // The row is started before the column is closed, so it becomes the column's
                    // first child. It reuses the same node constructor and setters.
                    val rowBase = baseModifier.fillMaxWidth(1.0f)
                    val colorsLocal = DefaultCache.cache
                    val headerColor = (composer.consume(colorsLocal) as AppColors).headerBackground()
                    val rectangleShape = RectangleShape
                    val rowModifier = rowBase.background(androidx.compose.ui.graphics.Color(headerColor.toULong()), rectangleShape)
                    val rowPolicy = C.I0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != rowLocalMap) { composer.updateRememberedValue(rowLocalMap); composer.apply(rowLocalMap, setLocalMap) }
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Ha.l_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != rowMaterialized) { composer.updateRememberedValue(rowMaterialized); composer.apply(rowMaterialized, setModifier) }
                    val titleModifier = baseModifier.fillMaxWidth(0.5f)
                        .then(VerticalAlignElement(androidx.compose.ui.Alignment.CenterVertically))
                    val padding = 20f
                    val verticalPadding = 50f
                    val paddedTitleModifier = titleModifier.padding(start = androidx.compose.ui.unit.Dp(padding), top = androidx.compose.ui.unit.Dp(verticalPadding), end = 0.0.dp, bottom = androidx.compose.ui.unit.Dp(verticalPadding))
                    val stringsLocal = LocalStrings.local
                    // The local is read here even though the value is dropped. The title itself
                    // comes straight from AppStrings.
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
                    // This guard mirrors the weight rule, which requires a value greater than
                    // zero. With the literal 1.0f it always passes.
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The icon takes weight 1.0 with fill false. Its ratio is width over height,
                    // so a 48 by 24 intrinsic size gives 2.0. A zero intrinsic height gives an
                    // infinite or NaN ratio.
                    w.O_2.a(
                        painter, null,
                        LayoutWeightElement(1.0f, false).aspectRatio(
                                // aspect ratio from the painter's packed intrinsic width and height
                                Float.fromBits((painter.h() shr 32).toInt())
                                        / Float.fromBits((painter.h() and 0xffffffffL).toInt())
                            )
                            .offset(x = 30.dp),
                        null, J0.m_2.a_2.b, 0.0f, null, composer, 24624, 104
                    )
                    // This closes the row. The description that follows goes into the column, and
                    // the final endNode() closes the column, so the two endNode() calls must stay paired with
                    // the two node starts.
                    composer.endNode()
                    // The padding value of 20 is used on three sides and 12 on the fourth.
                    val bodyModifier = (baseModifier.background(androidx.compose.ui.graphics.Color((composer.consume(colorsLocal) as AppColors).surface().toULong()), rectangleShape)).padding(start = androidx.compose.ui.unit.Dp(padding), top = androidx.compose.ui.unit.Dp(padding), end = androidx.compose.ui.unit.Dp(padding), bottom = 12.dp)
                    composer.consume(stringsLocal)
                    val description = AppStrings.headerDescription
                    composer.consume(typographyLocal)
                    val bodyStyle = Typography.bodyStyle
                    W.c6_2.b(
                        description, bodyModifier, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // arguments are ignored
                Unit
            }
            2 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if ((changed and 0x13 != 18 || !composer.skipping)) {
                    LoadingSpinnerKt.LoadingSpinner(itemScope.d(), null, 0.0f, 0.0f, 0L, 0, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // p1 is never read here, so no L check is made. Only the mask 0x11 against 16
                // feeds composer.skipping check.
                if ((changed and 0x11 != 16 || !composer.skipping)) {
                    Spacer(Modifier.height(32.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
