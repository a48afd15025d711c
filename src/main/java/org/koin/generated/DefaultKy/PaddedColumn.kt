/*
 * Emits one layout node measured by a box policy aligned TopStart, and places
 * LoadingIndicator.Content at its center with delayMillis. The node's modifier is the caller's
 * modifier combined with spacing through g_2.i and filled to full width. The changed bits and
 * defaultFlags first decide whether the whole call can be skipped, then which arguments take their
 * defaults: Modifier, ColorResolver.resolve(Color) and Dimens.defaultSpacing. When the restart
 * group asks for it, ContentRecomposeLambda is installed so a later recomposition calls Content
 * again.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PaddedColumn {
    fun Content(spacing: Float, changed: Int, defaultFlags: Int, delayMillis: Long, composer: Composer, modifier: Modifier) {
        var composableFlags = changed
        var modifier = modifier
        var delayMillis = delayMillis
        var spacing = spacing
        val scopeHolder = composer.startRestartGroup(926195959)
        // Each argument owns a 3-bit slot in composableFlags: modifier at mask 14, delayMillis at
        // 112 and spacing at 896. defaultFlags bits 1, 2 and 4 mark the same three arguments as
        // omitted, and an omitted modifier is marked static with 6.
        if (defaultFlags and 1 != 0) {
            composableFlags = composableFlags or 6
        } else if (changed and 14 == 0) {
            composableFlags = composableFlags or if (scopeHolder.changed(modifier)) 4 else 2
        }
        if (changed and 112 == 0) {
            // An omitted delayMillis is never compared and counts as same (16); a passed one is
            // checked against the slot table.
            composableFlags = composableFlags or if (defaultFlags and 2 == 0 && scopeHolder.changed(delayMillis)) 32 else 16
        }
        if (defaultFlags and 4 != 0) {
            composableFlags = composableFlags or 384
        } else if (changed and 896 == 0) {
            composableFlags = composableFlags or if (scopeHolder.changed(spacing)) 256 else 128
        }
        // 146 is 2, 16 and 128, meaning every slot reports same. With changed 0, no defaults and
        // nothing changed, the flags become 146 and the call can skip entirely.
        if (composableFlags and 731 == 146 && scopeHolder.skipping) {
            scopeHolder.skipToGroupEnd()
        } else {
            scopeHolder.startDefaults()
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the arguments keep the values they were called with.
            if (changed and 1 != 0 && !scopeHolder.defaultsInvalid) {
                scopeHolder.skipToGroupEnd()
                if (defaultFlags and 2 != 0) {
                    // Clearing bits 4 to 6 leaves the delayMillis slot unknown, so
                    // LoadingIndicator.Content does its own comparison instead of trusting a flag
                    // for a defaulted value.
                    composableFlags = composableFlags and 112.inv()
                }
            } else {
                // Apply default values for the arguments that were not passed
                val remembered =
                    if (defaultFlags and 1 != 0) {
                        Modifier
                    } else {
                        modifier
                    }
                val remembered2 =
                    if (defaultFlags and 2 != 0) {
                        ColorResolver.resolve(androidx.compose.ui.graphics.Color).also {
                            // This clears the slot the same way as above, because a freshly
                            // computed default cannot be reported to the child as unchanged.
                            composableFlags = composableFlags and 112.inv()
                        }
                    } else {
                        delayMillis
                    }
                val remembered3 =
                    if (defaultFlags and 4 != 0) {
                        Dimens.defaultSpacing
                    } else {
                        spacing
                    }
                modifier = remembered
                delayMillis = remembered2
                spacing = remembered3
            }
            scopeHolder.endDefaults()
            val companionModifier: Modifier = Modifier
            val sizedModifier =
                compose.fillMaxWidth(
                    androidx.compose.foundation.layout.g_2.i(
                        modifier,
                        spacing,
                    ), 1.0f,
                )
            val measurePolicy =
                compose.LayoutCalls.boxMeasurePolicy(
                    androidx.compose.ui.Alignment.TopStart,
                    false,
                )
            val compositeKeyHash = scopeHolder.compoundKeyHash
            val localMap = scopeHolder.currentCompositionLocalMap
            val materializedModifier = compose.materialize(scopeHolder, sizedModifier)
            val nodeFactory = app.ui.compose3.ItemTextCalls.nodeConstructor()
            scopeHolder.startReusableNode()
            // The node is created only while inserting; otherwise the existing node is reused and
            // the setters that follow update it.
            if (scopeHolder.inserting) {
                scopeHolder.createNode(nodeFactory)
            } else {
                scopeHolder.useNode()
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), scopeHolder, measurePolicy)
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), scopeHolder, localMap)
            val setKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
            // Store the key hash only on insertion or when it differs from the remembered one
            if (scopeHolder.inserting || scopeHolder.rememberedValue() != compositeKeyHash) {
                ComposerUpdates.setCompositeKeyHash(compositeKeyHash, scopeHolder, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), scopeHolder, materializedModifier)
            // The child is aligned to Center within the node, starting from a plain Modifier
            // rather than the caller's one.
            LoadingIndicator.Content(
                androidx.compose.foundation.layout.b.a.a(companionModifier, androidx.compose.ui.Alignment.Center),
                delayMillis,
                null,
                null,
                0,
                null,
                null,
                scopeHolder,
                composableFlags and 112,
                124,
            )
            scopeHolder.endNode()
        }
        // endRestartGroup returns null when the group needs no restart scope, and then no lambda
        // is kept.
        val endRestartGroup = scopeHolder.endRestartGroup()
        if (endRestartGroup != null) {
            // Captures the arguments after defaults were applied, together with the original
            // changed and defaultFlags.
            endRestartGroup.updateScope(ContentRecomposeLambda(spacing, changed, defaultFlags, delayMillis, modifier))
        }
    }
}
