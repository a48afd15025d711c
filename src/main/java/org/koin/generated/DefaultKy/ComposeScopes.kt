package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

/** Group/node closers the lowered layout code of the SDK's widget kit shares. */
object ComposeScopes {
    /** Ends the replaceable group opened inside a Box's content, then the Box's node. */
    @JvmStatic
    fun endBox(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
    }
}
