package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import sid.sdk.global.models.SIDPreferences

/**
 * Компонент контента кнопки ошибки: текст ошибки из настроек или пустая строка
 */
class ErrorButtonContent(
    val preferences: SIDPreferences?
) : @Composable (RowScope) -> Unit {
    
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Falls back to an empty string when preferences, texts or buttonError is null.
        DualColorText(preferences?.texts?.buttonError ?: "")
    }
}
