/*
 * A shared text-layout callback that discards every TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

internal val NoOpLambda: (TextLayoutResult) -> Unit = { _ -> }
