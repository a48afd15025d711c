// Stand-in for the Sber ID SDK's info card body (ElkInfoCardContent, ElkLoadingStub): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import sid.sdk.ui.utils.extensions.shimmerEffect

/** The card's texts in a column; the expanded flag shows the description. */
@Composable
fun ElkInfoCardContent(
    contentPadding: Dp, clickable: Boolean, text: String?, title: String?, hint: String?,
    onAction: ((AnalyticsAction) -> Unit)?, subtitle: String?, isExpanded: MutableState<Boolean>,
    iconColorFilter: ColorFilter?, description: String?,
) {
    Column(Modifier.padding(contentPadding)) {
        title?.let { Text(it) }
        subtitle?.let { Text(it) }
        text?.let { Text(it) }
        hint?.let { Text(it) }
        if (isExpanded.value) description?.let { Text(it) }
    }
}

/** The card's loading placeholder. */
@Composable
fun ElkLoadingStub(modifier: Modifier, backgroundColor: Color) {
    Box(modifier.fillMaxWidth().height(ElkDimens.contentPadding).background(backgroundColor).shimmerEffect())
}
