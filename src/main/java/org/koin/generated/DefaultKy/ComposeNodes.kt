package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

/** The node updates the lowered layout code of the SDK's widget kit hands out (Updater.set's tail). */
object ComposeNodes {
    /** Remembers value and applies block with key to the current node (the caller has checked it changed). */
    @JvmStatic
    fun updateCompositeKeyHash(value: Int, composer: Composer, key: Int, block: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply<Int, Any?>(key) { block(this, it) }
    }
}
