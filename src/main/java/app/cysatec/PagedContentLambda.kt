/*
 * Supplies three composable bodies from one Function4 class, picked by kind. Kind 0 shows a
 * centered error with retry inside a box. Kind 1 shows an error with retry, padded by the given
 * insets. Any other kind shows an animated section header for a lazy list. The captured value is a
 * retry callback for kinds 0 and 1 and the header title otherwise, so a mismatched pair fails at
 * the cast. The header branch opens its own column node, adds a text and a divider, and closes the
 * node before returning.
 */
package app.cysatec

import app.cysatec.CertificateOrderCalls
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.errors.ParsedError
import paging2.PagingState
import app.otp.ErrorScreens
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

class PagedContentLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val onRetry = captured as () -> Unit
                val box = p1 as BoxScope
                val state = p2 as PagingState.InitialError
                val composer = p3 as Composer
                // The error comes from the InitialError paging state, and the modifier centers the
                // error screen in the enclosing box.
                ErrorScreens.showErrorWithRetry(with(box) { Modifier.align(Alignment.Center) }, onRetry, state.error, null, null, composer, 0, 56)
            }

            1 -> {
                val onRetry = captured as () -> Unit
                val padding = p1 as PaddingValues
                val error = p2 as ParsedError
                val composer = p3 as Composer
                val changed = p4 as Int
                // The caller's change flags move up three bits and keep only bits 7 to 9; for
                // example, changed 0x40 becomes 0x200.
                ErrorScreens.showErrorWithRetry(Modifier.padding(padding), onRetry, error, null, null, composer, changed shl 3 and 0x380, 56)
            }

            else -> {
                val title = captured as String
                val itemScope = p1 as LazyItemScope
                val composer = p3 as Composer
                // animateItem is only reachable through LazyItemScope, so the column's modifier is
                // built inside with(itemScope).
                val itemModifier = with(itemScope) { Modifier.animateItem() }
                // Column layout node, emitted inline
                val measurePolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(itemModifier)
                val factory = app.ui.compose3.ItemTextCalls.nodeConstructor()
                if (composer.applier !is Applier<*>) {
                    app.ui.compose3.ItemTextCalls.invalidApplier()
                }
                // The node steps run in this order: start, create or reuse, set the measure
                // policy, locals, key hash and modifier, emit the children, then endNode.
                composer.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CertificateOrderCalls.set(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer, measurePolicy)
                CertificateOrderCalls.set(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
                // The key hash is written when the node is new or when the remembered value
                // differs from the current hash, which avoids a repeated update on recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    CertificateOrderCalls.setKeyHash(compositeKeyHash, composer, compositeKeyHash, app.ui.compose3.ItemTextCalls.setCompositeKeyHash())
                }
                CertificateOrderCalls.set(app.ui.compose3.ItemTextCalls.setModifier(), composer, materialized)
                // The header spans the full row on the theme background, with 20 dp padding on the
                // sides and 8 dp above and below.
                val headerModifier = Modifier.fillMaxWidth()
                    .background(composer.consume(LocalAppColors).background, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 8.dp)
                val style = composer.consume(LocalAppTypography).sectionHeader
                compose.text(title, headerModifier, composer.consume(LocalAppColors).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                val dividerModifier = Modifier.fillMaxWidth()
                // A full-width divider in the theme's divider color sits under the title inside
                // the same column.
                CertificateOrderCalls.divider(0f, 6, 2, composer.consume(LocalAppColors).divider, composer, dividerModifier)
                composer.endNode()
            }
        }
    }
}
