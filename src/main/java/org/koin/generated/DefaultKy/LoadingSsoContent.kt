/*
 * Draws a full-size box with a RotateSpinner centred in it. The spinner is tinted with the partner
 * colour from the loading state, or, when that is null, with the colour
 * SyntaxKeywordColors.doKeywordColorFixed gives for ColorValue.ElkBlack.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import theme.ColorValue

@Composable
internal fun LoadingSsoContent(loadingSsoState: State<LoadingSsoState>) {
    // remember without keys keeps the first State object passed in, so a different State argument
    // on a later recomposition is ignored; reading its value still follows its updates.
    val state: State<LoadingSsoState> = remember { loadingSsoState }
    val partnerColor: Int? = state.value.getPartnerColorInt()
    val spinnerColor: Int = (partnerColor ?: SyntaxKeywordColors.doKeywordColorFixed(ColorValue.ElkBlack).toArgb())
    Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.TopStart
    ) {
        RotateSpinner(modifier = Modifier.Companion.align(Alignment.Companion.Center), color = Color(
                spinnerColor))
    }
}
