/*
 * Draws the content of a bubble. A centered column stacks up to three optional lines: a message
 * with a caption hint, a title with its own hint, and a status. A click indicator follows the
 * column. All lines share one expanded flag and one click callback. Each line's top spacing
 * depends on which lines above it are non-blank, and each hint's dismissal is kept in remembered
 * state keyed on that hint's text.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme.BubbleShape
import theme.ColorValue

/**
 * Содержимое пузыря: сообщение с подсказкой, заголовок, статус и индикатор нажатия.
 */
@Composable
fun WebViewErrorContent(
    message: String?,
    isIncoming: Boolean,
    expanded: MutableState<Boolean>,
    onBubbleClick: ((String) -> Unit)?,
    bubbleShape: BubbleShape,
    caption: String?,
    title: String?,
    statusText: String?,
    expandButtonText: String?,
    topSpacing: Dp
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(start = BubbleDimens.outerPadding, top = BubbleDimens.outerPadding, end = topSpacing, bottom = BubbleDimens.outerPadding)
    ) {
        // weight(1f) makes the column take whatever width the click indicator leaves, but never
        // less than contentMinWidth.
        Column(
            modifier = Modifier.widthIn(min = BubbleDimens.contentMinWidth).fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the message and the
            // hint icon center on the same line.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or blank message drops the text box entirely. A null onBubbleClick
                // becomes an empty lambda, so every child still gets a non-null callback.
                if (!message.isNullOrBlank()) {
                    // fill = false lets the message shrink to its text width instead of pushing
                    // the caption hint to the far end.
                    Box(modifier = Modifier.widthIn(min = BubbleDimens.messageMinWidth).weight(1f, fill = false)) {
                        TextComposable(
                            text = message,
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = ColorValue.messageTextColor(),
                            expanded = expanded.value,
                            onClick = onBubbleClick ?: {},
                        )
                    }
                }

                // Подсказка скрывается после закрытия, пока не сменится текст
                val captionHidden = remember(caption) { mutableStateOf(false) }
                // Both conditions must hold: a blank caption hides the hint outright, and a
                // dismissed caption stays hidden until caption changes and remember resets the
                // flag.
                if (!caption.isNullOrBlank() && !captionHidden.value) {
                    Box(modifier = Modifier.widthIn(min = BubbleDimens.messageMinWidth)) {
                        InfoHint(
                            text = caption,
                            anchorText = message,
                            modifier = Modifier
                                .size(BubbleDimens.iconSize)
                                .align(Alignment.Center)
                                .padding(start = BubbleDimens.iconStartPadding),
                            onDismiss = { captionHidden.value = true },
                            shape = bubbleShape
                        )
                    }
                }
            }

            // The title line appears only for a non-blank title. Its top padding is titleSpacing
            // below a visible message, otherwise leadingSpacing.
            if (!title.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .padding(top = if (!message.isNullOrBlank()) BubbleDimens.titleSpacing else BubbleDimens.leadingSpacing)
                        .fillMaxWidth()
                ) {
                    Box(modifier = Modifier.widthIn(min = BubbleDimens.titleMinWidth).weight(1f, fill = false)) {
                        ToggleText(
                            text = title,
                            modifier = Modifier,
                            expanded = expanded.value,
                            onToggle = onBubbleClick ?: {}
                        )
                    }

                    // Keyed on title, so a new title brings the hint back even if the old one was
                    // dismissed. Visibility checks only this flag, not expandButtonText.
                    val titleHintHidden = remember(title) { mutableStateOf(false) }
                    if (!titleHintHidden.value) {
                        InfoHint(
                            text = expandButtonText,
                            anchorText = title,
                            modifier = Modifier
                                .size(BubbleDimens.iconSize)
                                .align(Alignment.CenterVertically)
                                .padding(start = BubbleDimens.titleSpacing),
                            onDismiss = { titleHintHidden.value = true },
                            shape = bubbleShape
                        )
                    }
                }
            }

            val statusRaw = statusText

            // isNullOrBlank's contract smart-casts statusRaw to String inside this branch.
            if (!statusRaw.isNullOrBlank()) {
                val statusToDisplay = statusRaw

                // Lowercasing makes the match ignore case, so both "Ожидает оплаты" and "ожидает
                // оплаты" pick the keyword color. Any other status falls back to ColorValue.dark.
                val statusLower = statusRaw.lowercase()
                val statusColor = when {
                    statusLower == "ожидает оплаты" -> ColorValue.getKeywordColor()
                    else -> ColorValue.dark
                }

                // Spacing reflects what is shown: for example, with title null but message "Hi",
                // the status gets spacing; with both blank, it gets leadingSpacing.
                ToggleableText(
                    text = statusToDisplay,
                    modifier = Modifier
                        .widthIn(min = BubbleDimens.statusMinWidth)
                        .padding(top = if (!title.isNullOrBlank() || !message.isNullOrBlank()) BubbleDimens.spacing else BubbleDimens.leadingSpacing),
                    color = statusColor,
                    expanded = expanded.value,
                    onToggle = onBubbleClick ?: {}
                )
            }
        }

        // The indicator sits outside the weighted column, so it is measured first and keeps its
        // own width.
        showClickIndicatorIfClickable(isIncoming)
    }

}
