/*
 * Holds every argument of one Card call so Compose can run it again as a restart lambda. Each
 * invoke forwards the captured values, plus the composer it receives, back into Card; the strings,
 * painters, callbacks and flag words stay fixed from construction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Лямбда перезапуска для [Card].
 *
 * @param label Первая строка.
 * @param description Вторая строка.
 * @param modifier Модификатор для компонента.
 */
internal class ComposeBlockLambda(
    private val label: String,
    private val description: String,
    private val modifier: Modifier,
    private val titleStyle: Painter,
    private val subtitleStyle: Painter,
    private val captionStyle: Painter,
    private val onClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val shape: Alignment,
    private val border: ContentScale,
    private val elevation: Float,
    private val textAlign: ColorFilter,
    private val flags: Int,
    private val defaultFlags: Int,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The flag fields are not passed one-to-one. flags goes to changedBits as is, defaultFlags
        // gets its lowest bit set and is normalized by updateChangedFlags into changedModifier,
        // changedFlags is normalized into defaultBits, and extraFlags goes to extraBits unchanged;
        // keep this mapping when reordering constructor parameters.
        Card(
            label = label,
            description = description,
            modifier = modifier,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            captionStyle = captionStyle,
            onClick = onClick,
            onLongClick = onLongClick,
            onDismiss = onDismiss,
            shape = shape,
            border = border,
            elevation = elevation,
            textAlign = textAlign,
            changedBits = flags,
            composer = composer,
            changedModifier = updateChangedFlags(defaultFlags or 1),
            defaultBits = updateChangedFlags(changedFlags),
            extraBits = extraFlags,
        )
    }
}
