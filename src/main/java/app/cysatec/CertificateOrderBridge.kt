@file:JvmName("CertificateOrderBridge")

package app.cysatec

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.paging.ui.PagedList
import paging2.PagingState

/**
 * Kotlin bridges for the Java forwarders of the lowered certificate order list: PagedList and material3's
 * HorizontalDivider take Dp/Color, so their JVM names are mangled and Java cannot call them. Null modifier or
 * list state = the composable's own default.
 */
@Composable
@JvmName("pagedList")
fun <T : Any> pagedList(
    modifier: Modifier?,
    state: LazyListState?,
    pagingState: PagingState.Content<T>,
    spacing: Float,
    contentPadding: PaddingValues,
    onLoadMore: () -> Unit,
    extraContent: LazyListScope.() -> Unit,
    endContent: (@Composable LazyItemScope.() -> Unit)?,
    loadingContent: (@Composable LazyItemScope.() -> Unit)?,
    itemContent: @Composable (item: T, index: Int) -> Unit,
) {
    PagedList(
        modifier ?: Modifier, state ?: rememberLazyListState(), pagingState, spacing.dp, contentPadding, onLoadMore,
        extraContent, endContent, loadingContent, itemContent,
    )
}

/** color: a boxed Color (Java cannot pass the value class). defaultThickness: the divider's own thickness (DividerDefaults.Thickness) instead of thickness. */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(modifier: Modifier, thickness: Float, defaultThickness: Boolean, color: Any) {
    HorizontalDivider(
        modifier = modifier,
        thickness = if (defaultThickness) DividerDefaults.Thickness else thickness.dp,
        color = color as Color,
    )
}
