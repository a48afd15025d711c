package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

// Callback that ignores its argument
val ignoreValue: (TextLayoutResult) -> Unit = {}
