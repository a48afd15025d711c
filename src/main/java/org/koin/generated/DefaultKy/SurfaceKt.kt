/*
 * Composable sheet-like surface: an outer Box adds top padding, links Compose nested scrolling to
 * the View system, clips to rounded top corners and fills the available size. Content goes in a
 * Column with the caller's modifier and background, and an optional drag handle sits at the top
 * centre.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SurfaceWithContent(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    cornerRadius: Dp = ElkDimens.surfaceCornerRadius,
    showHandle: Boolean = false,
    handleColor: Color = Color(0x29000000),
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(top = ElkDimens.surfaceTopPadding)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .fillMaxSize(),
    ) {
        // The modifier parameter applies here to the inner Column, not to the outer Box.
        Column(modifier = modifier.background(color = color)) {
            content()
        }
        // Placed after the Column in the Box, so the handle draws over the content.
        if (showHandle) {
            BottomSheetDefaults.DragHandle(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = ElkDimens.handleTopPadding)
                    .verticalScroll(rememberScrollState(), true),
                color = handleColor,
            )
        }
    }
}
