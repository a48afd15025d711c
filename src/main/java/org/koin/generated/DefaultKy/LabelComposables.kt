package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Stand-ins (no source in the tree) for the SDK's plain labels, known only from
 * their restart lambdas (LabelContentLambda, LabelRestartLambda, LongLabelContentLambda): a line of
 * text, in the secondary text colour or in the packed colour given (ARGB in the high bits, as
 * Color.value).
 */
@Composable
fun LabelContent(label: String, modifier: Modifier = Modifier) {
    Text(text = label, modifier = modifier, color = Color.secondaryTextColor())
}

@Composable
fun Label(text: String?, modifier: Modifier? = null, color: Long) {
    Text(text = text ?: "", modifier = modifier ?: Modifier, color = Color(color.toULong()))
}

@Composable
fun LongLabelContent(label: String, modifier: Modifier = Modifier, color: Long) {
    Text(text = label, modifier = modifier, color = Color(color.toULong()))
}
