@file:JvmName("ElkCardBridge")

package org.koin.generated.DefaultKy

// Java cannot name the mangled ELK card composable of ElkDataCard.kt (ElkDataCard-9wznIEA), so
// ElkCardCalls hands the lowered call of its restart lambda (ElkDataCardComposable: colours as packed longs)
// to this function under a plain JVM name. It takes the same parameters with the same defaults as the
// composable and passes the call straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKData

@Composable
@JvmName("elkDataCard")
fun elkDataCardBridge(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.elkPrimary(),
    secondaryColor: Color = Color.elkSecondary(),
    tertiaryColor: Color = Color.elkTertiary(),
    accentColor: Color = Color.elkAccent(),
    textColor: Color = Color.elkText(),
    content: (ELKData?, Click?) -> Unit = { _, _ -> },
) {
    ElkDataCard(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor, textColor, content)
}
