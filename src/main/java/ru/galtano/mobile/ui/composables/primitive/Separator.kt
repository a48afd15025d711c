package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

/** A 1dp line in the divider colour between list items. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Box(modifier.height(1.dp).background(LocalAppColors.current.divider))
}
