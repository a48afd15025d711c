/*
 * Shows one ELK button block as a clickable row. ElkDataCard gets a per-item ElkUiViewModel from
 * the current ViewModelStoreOwner and sends it DataShow once. It collects the view model's state
 * and prefers the state's data over the data passed in. While loading unfilled data it shows a
 * shimmer; once the data is filled it reports it through handleElkEvent and draws ElkDataContent,
 * which lays out the icon, caption, arrow or spacer, and a bottom divider.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import sid.sdk.auth.R

@Composable
internal fun ElkDataCard(
    data: ELKItemDataButtonBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.elkIconTint(),
    onClick: ((ELKItemDataButtonBlock, Click?) -> Unit)? = null
) {
    // The key comes from the item's hashCode, so two items with equal hash codes share one view
    // model in the store.
    val viewModelKey = data.hashCode().toString()
    val owner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // remember rebuilds the view model lookup only when the key changes; the result is cast back
    // to ElkUiViewModel.
    val elkViewModel = remember(viewModelKey, null) {
        mutableStateOf(ViewModelResolver.createViewModel(ElkUiViewModel::class, owner.viewModelStore, viewModelKey))
    }.value as ElkUiViewModel
    val state by elkViewModel.state.collectAsState()

    // Keyed on the view model instance, so DataShow is sent once per view model, not on every
    // recomposition.
    LaunchedEffect(elkViewModel) {
        elkViewModel.dispatchIntent(DataShow(data))
    }

    // Falls back to the passed data when the state holds no data or data of another type.
    val effectiveData = (state.elkData as? ELKItemDataButtonBlock) ?: data
    val isFill = effectiveData.isFill()

    // Reruns whenever the fill flag, state data or loading flag changes, so handleElkEvent can be
    // called more than once for the same item.
    LaunchedEffect(isFill, state.elkData, state.isLoading) {
        if (isFill) {
            elkViewModel.handleElkEvent(effectiveData)
        }
    }

    when {
        // Show placeholder while loading data that is not filled yet
        state.isLoading && !isFill -> {
            ShimmerPlaceholder()
        }

        // Render actual data
        isFill -> {
            // Checked after the loading branch, so filled data is drawn even while loading;
            // unfilled data that is not loading matches no branch and draws nothing.
            ElkDataContent(
                data = effectiveData,
                modifier = modifier,
                color = color,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun RowScope.ElkActionArrow(action: Click?) {
    if (action != null) {
        Image(
            painter = painterResource(R.drawable.ic_sid_arrow_right),
            contentDescription = "",
            modifier = Modifier
                .size(ElkDimens.iconSize)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(Color(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273))
        )
    } else {
        // Keeps the row aligned when there is no action
        Spacer(modifier = Modifier.size(ElkDimens.iconSize))
    }
}

@Composable
private fun ElkDataContent(
    data: ELKItemDataButtonBlock,
    modifier: Modifier = Modifier,
    color: Color,
    onClick: ((ELKItemDataButtonBlock, Click?) -> Unit)? = null
) {
    val title = data.title
    val icon = data.icon
    val action = data.click
    val isPaint = data.isPaint

    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .composed {
                // The clickable modifier is added only when a callback exists, and it passes the
                // block together with its click action.
                if (onClick != null) Modifier.clickable { onClick(data, action) } else Modifier
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = icon, contentDescription = title, modifier = Modifier
                .padding(top = ElkDimens.smallSpacing, end = ElkDimens.mediumSpacing, bottom = ElkDimens.smallSpacing)
                .size(ElkDimens.unitSize),
            contentScale = ContentScale.Fit,
            colorFilter = if (!isPaint) null else ColorFilter.tint(color)
        )
        // IntrinsicSize.Max on the outer row lets fillMaxHeight give the column the row's full
        // height, so the weighted inner row fills the space above the divider.
        Column(modifier = Modifier.fillMaxHeight()) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or blank title skips the caption, but the arrow or spacer is still drawn.
                if (!title.isNullOrBlank()) {
                    CaptionText(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = ElkDimens.extraSmallSpacing),
                        color = Color.elkSubtitleColor()
                    )
                }
                ElkActionArrow(action)
            }
            Divider(modifier = Modifier.padding(end = ElkDimens.smallSpacing), color = Color.border())
        }
    }
}
