package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult
import sid.sdk.global.models.SIDPreferences

/**
 * Body of the boxed error layout (ErrorBoxContent): the error section's body, coloured from the
 * preferences as ErrorSection colours it.
 */
@Composable
fun ErrorBoxLambda(
    preferences: SIDPreferences?,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    BubbleContent(
        preferences,
        ThemeColorResolver.primaryColor(preferences),
        ThemeColorResolver.secondaryColor(preferences),
        ThemeColorResolver.themeColor(preferences),
        multiline,
        onTextOverflow,
        onClick
    )
}
