/*
 * Runs one of three composable bodies, chosen by kind, and each of them uses the stored onClick
 * callback. Kind 0 shows a close bar on a background, kind 1 shows a full-width padded primary
 * button with the action text, and any other kind emits a row node holding a clickable tinted
 * icon. Each branch runs only when composer.p(...) returns true for the changed flags and
 * otherwise calls skipToGroupEnd. All branches return Unit.
 */
package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import app.errors.ErrorsHolder
import app.graphics.Shapes
import app.lambdas.TwoArgLambda
import app.layout.Arrangements
import app.layout.RowPolicies
import app.theme.colors.IconComposable
import app.node.UiNode
import app.nodeupdates.NodeUpdates
import app.resources.PainterResources
import app.shape.CornerShapes
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt

class SwitchedComposeLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val kind: Int,
) : TwoArgLambda {

    override fun invoke(first: Any?, second: Any?): Any {
        val composer = first as Composer
        val changed = second as Int
        when (kind) {
            0 -> {
                // The arguments are changed's lowest bit and whether its low two bits differ from
                // 2. Changed 2 gives (0, false), while changed 3 gives (1, true).
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val background = (composer.consume(DefaultCache.cache) as AppColors)
                        .background()
                    val shape = Shapes.rectangle

                    // The bar gets an empty title string and onClick as its action, over the theme
                    // background drawn with a rectangle shape.
                    ToolbarComposablesKt.CloseBarWithTitle(
                        compose.background(Modifier, background, shape),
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
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // A width fraction of 1.0 makes the button area span the full width before the
                    // background and padding are added.
                    val modifier = compose.fillMaxWidth(Modifier, 1.0f)
                    val background = (composer.consume(DefaultCache.cache) as AppColors).background()
                    val padding = 20f
                    // The padding values are passed in the order 20f, 12f, 20f, 20f, so one slot
                    // gets 12f and the other three share 20f.
                    val paddedModifier = compose.padding(
                        compose.background(modifier, background, Shapes.rectangle),
                        padding,
                        12f,
                        padding,
                        padding,
                    )
                    // The consumed strings value is discarded; the button text is read from
                    // AppStrings.actionButtonText.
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
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Emits a row layout node that holds the clickable icon
                    val rowPolicy = RowPolicies.rowPolicy(
                        Arrangements.start,
                        Alignments.Defaults.rowVertical,
                        composer,
                        0,
                    )
                    // Long.hashCode folds the 64-bit value into an Int by XOR-ing its high and low
                    // halves; 0x1_00000002 gives 1 xor 2 = 3.
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = compose.materialize(composer, Modifier)

                    val factory = UiNode.Members.factory
                    // Without an applier, reportInvalidApplier is called and a
                    // NullPointerException is thrown before any node is started.
                    if (composer.applier == null) {
                        ErrorsHolder.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // When inserting, a new node is created; otherwise the existing node is
                    // reused. It is closed by the endNode after the icon.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    w1_2.b(UiNode.Members.setMeasurePolicy, composer, rowPolicy)
                    w1_2.b(UiNode.Members.setLocalMap, composer, localMap)
                    val setCompositeKeyHash = UiNode.Members.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || !(composer.rememberedValue() == compositeKeyHashCode)) {
                        NodeUpdates.setCompositeKeyHash(
                            compositeKeyHashCode,
                            composer,
                            compositeKeyHashCode,
                            setCompositeKeyHash,
                        )
                    }
                    w1_2.b(UiNode.Members.setModifier, composer, modifier)

                    // onClick becomes the icon's click handler, on a modifier built from a padded
                    // Modifier and CornerShapes.rounded.
                    val clickableModifier = compose.clickable(
                        15,
                        com.google.android.gms.internal.measurement.j0_2.j(
                            compose.padding(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                            CornerShapes.rounded,
                        ),
                        null,
                        onClick,
                    )

                    val painter = PainterResources.painter(2131231087, 6, composer)
                    val tint = (composer.consume(DefaultCache.cache) as AppColors).textPrimary()

                    // The icon is tinted with the theme's textPrimary colour and is the row node's
                    // only child.
                    IconComposable.icon(painter, null, clickableModifier, tint, composer, 48, 0)
                    // Closes the row node; without it the startReusableNode above would be left
                    // unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
