package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKData

/**
 * Passes every argument to ElkDataCard in the same order, the packed colours as Color.
 */
@Composable
fun ComposeRenderLambda(content: ListSectionModel, modifier: Modifier, primaryCol: Long, secondaryCol: Long, accentCol: Long, bgCol: Long, strokeCol: Long, onAction: (ELKData?, Click?) -> Unit,) {
ElkDataCard(content, modifier, Color(primaryCol.toULong()), Color(secondaryCol.toULong()), Color(accentCol.toULong()), Color(bgCol.toULong()), Color(strokeCol.toULong()), onAction)
}
