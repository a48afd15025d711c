@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composeLambdas

import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import app.errors.ErrorsHolder
import app.graphics.Shapes
import app.lambdas.TwoArgLambda
import app.layout.Arrangements
import app.layout.RowPolicies
import app.theme.colors.IconComposable
import androidx.compose.ui.node.ComposeUiNode
import app.nodeupdates.NodeUpdates
import app.resources.PainterResources
import app.shape.CornerShapes
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * Compose content picked by kind: 0 shows a close bar, 1 a button, and any other value a row
 * holding a clickable icon. onClick is handed to each of the three.
 */
class SwitchedComposeLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val kind: Int,
) : TwoArgLambda {

    override fun invoke(first: Any?, second: Any?): Any {
        // first must be a Composer and second an Int, or the casts throw ClassCastException.
        val composer = first as Composer
        val changed = second as Int
        when (kind) {
            0 -> {
                // The second argument is false only when the low two bits of changed equal 2 (for
                // example changed = 2 or 6). When the condition fails, the else branch skips this
                // group's content.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val background = (composer.consume(DefaultCache.cache) as AppColors)
                        .background()
                    val shape = Shapes.rectangle

                    ToolbarComposablesKt.CloseBarWithTitle(
                        Modifier.background(androidx.compose.ui.graphics.Color(background.toULong()), shape),
                        onClick,
                        false,
                        false,
                        "",
                        0L,
                        0L,
                        composer,
                        196608,
                        476,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val background = (composer.consume(DefaultCache.cache) as AppColors).background()
                    val padding = 20f
                    val paddedModifier = (modifier.background(androidx.compose.ui.graphics.Color(background.toULong()), Shapes.rectangle)).padding(start = androidx.compose.ui.unit.Dp(padding), top = 12.dp, end = androidx.compose.ui.unit.Dp(padding), bottom = androidx.compose.ui.unit.Dp(padding))
                    composer.consume(AppStrings2.strings)
                    ButtonsKt.PrimaryButtonWithOptions(
                        0,
                        12,
                        composer,
                        paddedModifier,
                        AppStrings.actionButtonText,
                        onClick,
                        false,
                        false,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Emits a row layout node that holds the clickable icon
                    val rowPolicy = RowPolicies.rowPolicy(
                        Arrangements.start,
                        Alignments.Defaults.rowVertical,
                        composer,
                        0,
                    )
                    val compositeKeyHashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)

                    val factory = ComposeUiNode.Constructor
                    // Without an applier no node can be created here. The error is reported first,
                    // then a NullPointerException ends composition.
                    if (composer.applier == null) {
                        ErrorsHolder.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // Everything emitted before endNode belongs to this row node, so the icon
                    // below becomes its child. endNode has to stay after the icon.
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals) }
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only on insertion or when it differs from the remembered
                    // value, so a recomposition with the same hash leaves the node untouched.
                    if (composer.inserting || !(composer.rememberedValue() == compositeKeyHashCode)) {
                        NodeUpdates.setCompositeKeyHash(
                            compositeKeyHashCode,
                            composer,
                            compositeKeyHashCode,
                            setCompositeKeyHash,
                        )
                    }
                    if (composer.inserting || composer.rememberedValue() != modifier) { composer.updateRememberedValue(modifier); composer.apply(modifier, ComposeUiNode.SetModifier) }

                    val clickableModifier = ((Modifier.padding(start = 0.0.dp, top = 4.dp, end = 0.0.dp, bottom = 0.0.dp)).clip(CornerShapes.rounded)).clickable(onClick = onClick)

                    val painter = PainterResources.painter(2131231087, 6, composer)
                    val tint = (composer.consume(DefaultCache.cache) as AppColors).textPrimary()

                    IconComposable.icon(painter, null, clickableModifier, tint, composer, 48, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
