package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import colors.ColorTypes.ColorValue

object StateCheckUtil {

    /**
     * Передаёт ключ композеру и всегда возвращает false.
     */
    @JvmStatic
    fun checkAndSkip(state: ColorValue, methodName: String, composer: Composer, key: Int): Boolean {
        // Only the key reaches the composer; the result is always false.
        composer.w(key)
        return false
    }
}
