/*
 * Composable that shows a dismissible surface over a half-transparent scrim and fills it with
 * BottomSheetContent. The title, description and both button labels pass through unchanged, as do
 * the primary, secondary and close callbacks.
 */
package org.koin.generated.DefaultKy

import Bd.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import s0.v_2

object ConfirmationDialog {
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
        val backgroundColor = v_2.f
        // Фон основного цвета с половинной прозрачностью
        val scrimColor = v_2.b(v_2.elkBackground(), 0.5f)
        // This value from a_2.x() is used only to build the surface modifier below.
        val insets = a_2.x()
        // dismissible is fixed to true here, so no caller can get a dialog that is not
        // dismissible.
        DefaultSurface(
            modifier = a_2.z(Modifier, insets, true),
            backgroundColor = backgroundColor,
            dismissible = true,
            scrimColor = scrimColor,
        ) {
            BottomSheetContent(
                titleText = titleText,
                descriptionText = descriptionText,
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                primaryButtonClick = primaryButtonClick,
                secondaryButtonClick = secondaryButtonClick,
                closeClick = closeClick
            )
        }
    }
}
