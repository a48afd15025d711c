/*
 * Dispatches on a selector to either an alignment computation or one of several composable content
 * bodies, each using the value captured at construction. In the composable branches the first
 * argument is the Composer and the second the changed flags. Some branches check those flags and
 * call skipToGroupEnd when they need not run. Others delegate directly to a Content method or
 * component, passing fixed flags from ChangedFlags.update(1) instead of the incoming ones. Only
 * the alignment branch returns a computed value; every other branch ends by returning Unit.
 */
package app.lambdas

import alignment.Alignments
import alignment.ArrangementHolder
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarHostInsets
import app.theme.colors.ThemeLocals
import app.ui.base.ShimmerTransition
import callbacks.CallbackLambda
import errors.Errors
import flags.ChangedFlags
import helpers.ComposeHelpers
import nodes.UiNode
import resources.Painters
import results.EmptyResultsMessage
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.applycertificate.ApplyCertificateFragment
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment
import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment
import shapes.Shapes
import solmezo.ComposableSingletons
import widgets.IconButtons
import widgets.IconViews

class ComposeLambda(
        @JvmField val passedValue: Any?,
        @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Discards its first argument and reorders the other two into the primary constructor.
     */
    constructor(ignored: Int, selector: Int, passedValue: Any?) : this(passedValue, selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                // Returns the holder's alignment result for 0 and the incoming integer in the
                // given layout direction.
                return (passedValue as ArrangementHolder).align(
                        0,
                        p1 as Int,
                        p2 as LayoutDirection,
                )
            }
            1 -> {
                val readyComposableField = passedValue as Function1<*, *>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.g_2.n(Modifier, 20.dp)
                    // The callback is rebuilt only when the captured function changed or nothing
                    // was remembered yet, so recompositions reuse the same callback instance.
                    val isChanged = composer.changed(readyComposableField)
                    var callback = composer.rememberedValue()
                    if (isChanged || callback == Composer.Empty) {
                        callback = CallbackLambda(readyComposableField, 2)
                        composer.updateRememberedValue(callback)
                    }
                    // Shows an enabled icon button whose click runs the remembered callback and
                    // whose content is a fixed composable singleton.
                    IconButtons.iconButton(
                            callback as Function0<*>,
                            modifier,
                            true,
                            null,
                            ComposableSingletons.lambda1,
                            composer,
                            197040,
                            24,
                    )
                } else {
                    // When the flag check fails, the group's previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val contentPadding = passedValue as Modifier
                val composer = p1 as Composer
                p2 as Int
                // Ignores the incoming flags and always passes the fixed ones.
                EmptyResultsMessage(contentPadding, composer, ChangedFlags.update(1))
            }
            3 -> {
                val activity = passedValue as ApplyCertificateFragment
                val composer = p1 as Composer
                p2 as Int
                activity.Content(composer, ChangedFlags.update(1))
            }
            4 -> {
                val readyComposableField = passedValue as Function0<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val measurePolicy = RowPolicies.measurePolicy(
                            Arrangements.start,
                            Alignments.Presets.centerVertically,
                            composer,
                            0,
                    )
                    // Hash kept on the node and compared with the remembered value to decide
                    // whether it must be rewritten.
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.c_2.c(composer, Modifier)
                    val factory = UiNode.Companion.constructor
                    // Node emission needs an applier; without one an error is reported and
                    // NullPointerException is thrown before any node is started.
                    if (composer.applier == null) {
                        Errors.invalidApplier()
                        throw NullPointerException()
                    }
                    // Starts a reusable node that is created when inserting and reused otherwise;
                    // the endNode call after the icon must pair with it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy, then the composition locals, into the node.
                    androidx.compose.runtime.w1_2.b(UiNode.Companion.setMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.w1_2.b(UiNode.Companion.setLocalMap, composer, localMap)
                    val setKeyHash = UiNode.Companion.setKeyHash
                    // Rewrites the key hash only on insertion or when it differs from the
                    // remembered one, avoiding a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.Companion.setModifier, composer, rowModifier)
                    // Builds the icon's modifier from a 4 dp top padding, the shared clip shape
                    // and the captured function.
                    val iconModifier = androidx.compose.foundation.c_2.d(
                            15,
                            com.google.android.gms.internal.measurement.j0_2.j(
                                    Modifier
                                            .padding(
                                                    top = 4.dp
                                            ),
                                    Shapes.clipShape,
                            ),
                            null,
                            readyComposableField,
                    )
                    // Draws a painter resource tinted with the icon tint from the current app
                    // colors, as the only child of the node above.
                    IconViews.icon(
                            Painters.load(2131231087, 6, composer),
                            null,
                            iconModifier,
                            composer.consume(ThemeLocals.localAppColors).iconTint(),
                            composer,
                            48,
                            0,
                    )
                    // Closes the node, so the icon emitted since startReusableNode becomes its
                    // child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Despite its name, holds the fragment whose snackbar host is shown with insets.
                val index: BaseFragment = passedValue as AuthSmsInputFragment
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    SnackbarHostInsets(
                            index.snackbarHost,
                            composer,
                            0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val addressFilled = passedValue as ShimmerTransition
                val composer = p1 as Composer
                p2 as Int
                // Delegates to the component's content with fixed flags, as in branch 2.
                addressFilled.Content(composer, ChangedFlags.update(1))
            }
            else -> {
                // Any selector other than 0 to 6 lands here and expects an event page fragment.
                val context = passedValue as EventPageFragment
                val composer = p1 as Composer
                p2 as Int
                context.Content(composer, ChangedFlags.update(1))
            }
        }
        return Unit
    }
}
