// Stand-in for the Sber ID SDK's long info card header placeholders: the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ShimmerLoadingElkHeader(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.fillMaxWidth().height(ElkDimens.contentPadding).background(color).shimmerEffect())
}

@Composable
fun SeparatorElkHeader(modifier: Modifier = Modifier, color: Color) {
    HorizontalDivider(modifier, color = color)
}

@Composable
fun DividerElkHeader(modifier: Modifier = Modifier, color: Color) {
    HorizontalDivider(modifier, color = color)
}

@Composable
fun LoadingElkHeader(modifier: Modifier = Modifier) {
    ShimmerPlaceholders.ShimmerPlaceholder(modifier)
}
