package org.koin.generated.DefaultKy

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.verticalScroll

object ConfirmationDialog {
    /**
     * Shows the bottom sheet content inside a surface. The three click callbacks are passed to the
     * content unchanged.
     */
    @Composable
    fun show(
        titleText: String,
        descriptionText: String,
        primaryButtonText: String,
        primaryButtonClick: () -> Unit,
        secondaryButtonText: String,
        secondaryButtonClick: () -> Unit,
        closeClick: () -> Unit,
    ) {
        val backgroundColor = Color.White
        // Фон основного цвета с половинной прозрачностью
        val scrimColor = Color.elkBackground().copy(alpha = 0.5f)
        val insets = rememberScrollState()
        // dismissible is always true here, and callers get no parameter to change it. The insets
        // (a scroll state) let the content scroll through the modifier.
        DefaultSurface(
            modifier = Modifier.verticalScroll(insets, true),
            backgroundColor = backgroundColor,
            dismissible = true,
            scrimColor = scrimColor,
        ) {
            BottomSheetContent(0,
                title = titleText,
                message = descriptionText,
                positiveLabel = primaryButtonText,
                negativeLabel = secondaryButtonText,
                onPositiveClick = primaryButtonClick,
                onNegativeClick = secondaryButtonClick,
                onClose = closeClick
            )(this)
        }
    }
}
