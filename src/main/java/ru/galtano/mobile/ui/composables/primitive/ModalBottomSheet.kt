/*
 * Wraps the Material3 modal bottom sheet so screens get the app's sheet colours and a bottom area
 * that stays pinned. The pinned area is measured each time its size changes. That height is kept
 * in remembered state and handed to content as bottom padding, so the padding follows the pinned
 * area across recompositions.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import androidx.compose.material3.ModalBottomSheet as Material3ModalBottomSheet

object BottomSheetHost {

    /**
     * The app's modal sheet in app colours: [header] on top, [content] below it and [bottomContent]
     * kept at the bottom of the sheet over the content. content gets the height of bottomContent as
     * bottom padding, so its end can scroll clear of it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ModalBottomSheet(
        sheetState: SheetState,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        header: @Composable ColumnScope.() -> Unit = {},
        content: @Composable ColumnScope.(PaddingValues) -> Unit,
        bottomContent: @Composable () -> Unit = {},
        dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
        containerColor: Color = LocalAppColors.current.sheetBackground,
        scrimColor: Color = LocalAppColors.current.scrim,
    ) {
        val density = LocalDensity.current
        // Starts at 0dp, so on the first frame content gets no bottom padding. Once bottomContent
        // is measured, the size callback updates this state and content recomposes with the real
        // height.
        var bottomContentHeight by remember { mutableStateOf(0.dp) }
        Material3ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = containerColor,
            scrimColor = scrimColor,
            dragHandle = dragHandle,
        ) {
            header()
            // A plain Box stacks its children, so the bottom-aligned box draws over the end of the
            // column instead of following it.
            Box {
                Column { content(PaddingValues(bottom = bottomContentHeight)) }
                // onSizeChanged reports pixels, so the height is converted with the current
                // density; 168px at density 3 gives 56dp of padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onSizeChanged { bottomContentHeight = with(density) { it.height.toDp() } }
                ) {
                    bottomContent()
                }
            }
        }
    }
}
