@file:JvmName("ElkDataViewsBridge")

package org.koin.generated.DefaultKy

// Java cannot name the mangled long info card composable of ElkDataViews.kt (renderElkData-vZAX7A0), so
// AuthContentCalls hands the lowered call of its restart lambda (AuthContentLambda: colours as packed longs)
// to this function under a plain JVM name. It takes the same parameters with the same defaults as the
// composable and passes the call straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKData

@Composable
@JvmName("renderElkData")
fun renderElkDataBridge(
    data: OrderData,
    content: (ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.gray900,
    contentColor: Color = Color.gray800,
    borderColor: Color = Color.gray1000,
    shadowColor: Color = Color.blue,
) {
    renderElkData(data, content, modifier, backgroundColor, contentColor, borderColor, shadowColor)
}
