package app.ui.extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with [onClick] only while [condition] holds; otherwise the modifier is unchanged. */
fun Modifier.clickableIf(condition: Boolean, onClick: () -> Unit): Modifier =
    if (condition) clickable(onClick = onClick) else this

/** Adds what [ifTrue] builds only while [predicate] holds; otherwise the modifier is unchanged. */
fun Modifier.conditional(predicate: Boolean, ifTrue: @Composable Modifier.() -> Modifier): Modifier =
    if (predicate) composed { ifTrue() } else this
