package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import sid.sdk.global.models.SIDPreferences

/**
 * Body of the error section (ErrorSection): title and description in a column, with the retry
 * button drawn over the box's bottom.
 */
@Composable
fun BubbleContent(
    data: SIDPreferences?,
    messageColor: Color,
    messageErrorColor: Color,
    messageColorScheme: Color,
    messageIsError: Boolean,
    messageOnDissmis: (TextLayoutResult) -> Unit,
    messageOnClick: () -> Unit
) {
    Box(Modifier.padding(horizontal = ErrorDimens.paddingDefault, vertical = ErrorDimens.spacerHeight)) {
        // The column's bottom padding leaves room for the button, which is a child of the box,
        // not of the column.
        Column(Modifier.fillMaxWidth().padding(bottom = ErrorDimens.bottomSpacing)) {
            // Missing preferences or texts produce an empty title instead of failing.
            val titleError = data?.texts?.titleError ?: ""
            IndexedText(titleError, alignment = TextAlign.Start, overflow = TextOverflow.Ellipsis, color = messageColor)
            Spacer(Modifier.height(ErrorDimens.titleSpacing))
            val decoratedShortDescription = NewlineReplacer.replaceNewlines(data?.texts?.descriptionError, messageIsError, currentComposer, 0)
            LimitedText(
                decoratedShortDescription ?: "",
                alignment = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                color = messageErrorColor,
                onTextLayout = messageOnDissmis
            )
        }
        // The content colour is derived from the palette primary at 80% alpha composited over the
        // background. It is not derived from messageColorScheme.
        Button(
            onClick = messageOnClick,
            modifier = Modifier.heightIn(min = ErrorDimens.buttonSize).align(Alignment.BottomStart),
            shape = RoundedCornerShape(ErrorDimens.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = messageColorScheme,
                contentColor = contentColorFor(
                    MaterialTheme.colors.primary.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.background)
                ),
                disabledBackgroundColor = messageColorScheme,
                disabledContentColor = messageColorScheme
            )
        ) {
            ButtonErrorLambda(data)
        }
    }
}
