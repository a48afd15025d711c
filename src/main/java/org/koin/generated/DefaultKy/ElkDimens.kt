package org.koin.generated.DefaultKy

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Insets of the SDK's label text (TextComposables.IconLabel). */
val TextHorizontalPadding = 16.dp
val TextVerticalPadding = 8.dp

/** Sizes and spacings of the SDK's ELK widget cards and sheets. */
object ElkDimens {
    val clickableContentPadding = 12.dp
    val contentPadding = 16.dp
    val elevationAllMatch = 0.dp
    val elevationDefault = 2.dp
    val headerSpacing = 8.dp
    val rowSpacing = 8.dp
    val minColumnWidth = 64.dp
    val minColumnHeight = 48.dp
    val iconHeight = 24.dp
    val iconWidth = 24.dp
    val iconSize = 24.dp
    val unitSize = 24.dp
    val extraSmallSpacing = 4.dp
    val smallSpacing = 8.dp
    val mediumSpacing = 12.dp
    val iconSpacing = 8.dp
    val arrowSpacing = 4.dp
    val surfaceElevation = 2.dp
    val surfaceCornerRadius = 16.dp
    val surfaceTopPadding = 8.dp
    val handleTopPadding = 8.dp
}

/** Corner radius of the native bottom sheet's surface (NativeBottomSheetFragment). */
object SurfaceStyles {
    val barStyle = 16.dp
}

/** Sizes and spacings of the SDK's bubble (message / banner) blocks, their shimmers and loaders. */
object BubbleDimens {
    val bubbleEndPadding = 16.dp
    val bubbleMinHeight = 48.dp
    val bubblePadding = 12.dp
    val buttonTextSize = 14.sp
    val contentMinWidth = 64.dp
    val contentPadding = 12.dp
    val contentSpacing = 8.dp
    val defaultPadding = 16.dp
    val fallbackSpacing = 0.dp
    val firstLineHeight = 16.dp
    val firstLineWidth = 160.dp
    val horizontalPadding = 16.dp
    val htmlSpacing = 8.dp
    val iconSize = 24.dp
    val iconStartPadding = 12.dp
    val itemSpacing = 8.dp
    val leadingSpacing = 12.dp
    val loaderSize = 32.dp
    val messageMinWidth = 64.dp
    val outerPadding = 16.dp
    val pageSpacing = 8.dp
    val placeholderGap = 8.dp
    val progressSize = 48.dp
    val secondLineHeight = 12.dp
    val secondLineWidth = 120.dp
    val sectionSpacing = 16.dp
    val shimmerCornerRadius = 8.dp
    val spacing = 8.dp
    val statusMinWidth = 48.dp
    val thirdLineHeight = 12.dp
    val thirdLineWidth = 80.dp
    val titleMinWidth = 96.dp
    val titleSpacing = 4.dp
    val topPadding = 16.dp
    val topSpacing = 8.dp
}

/** Sizes and spacings of the SDK's ELK error screens (ErrorScreensKt) and of their section body (BubbleContent). */
object ErrorDimens {
    val defaultSpacing = 120.dp
    val verticalPadding = 16.dp
    val contentPaddingHorizontal = 16.dp
    val contentPaddingVertical = 24.dp
    val sectionSpacing = 8.dp
    val largeSpacing = 16.dp
    val buttonMinHeight = 40.dp
    val buttonCornerRadius = 12.dp
    val iconSpacing = 24.dp
    val sectionMinHeight = 88.dp
    val paddingDefault = 16.dp
    val spacerHeight = 16.dp
    val bottomSpacing = 48.dp
    val titleSpacing = 4.dp
    val buttonSize = 36.dp
    val cornerRadius = 12.dp
}
