package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Stand-in (no source in the tree): the SDK's loading indicator, a spinning
 * ring in the packed colour it is given (ARGB in the high bits, as Color.value), sized as
 * BubbleDimens.loaderSize.
 */
@Composable
fun PlaidLoading(packedColor: Long, modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(BubbleDimens.loaderSize),
        color = Color(packedColor.toULong())
    )
}
