/*
 * Turns color data into Compose colors: toModel checks a response and builds a model, toColorValue
 * parses the model's hex and applies its alpha, and resolveColor remembers that result per model
 * during composition and returns its packed value as a Long.
 */
package org.koin.generated.DefaultKy

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ColorValue
import sid.sdk.ui.models.ELKColorModel

public object ColorResolver {
  @Composable
  public fun resolveColor(model: ELKColorModel?, doIfError: Function0<Unit>): Long {
    // The cached color is keyed only on model, so parsing and doIfError run again when the model
    // changes but not when doIfError changes; a null result becomes Unspecified.
    val color = remember(model) { mutableStateOf(toColorValue(model, doIfError) ?: ColorValue.Unspecified) }
    return color.value.value.toLong()
  }

  public fun toColorValue(model: ELKColorModel?, doIfError: Function0<Unit>): ColorValue? {
    if (model == null) return null
    // On a parse failure, doIfError runs and the error is logged, then the result is Unspecified,
    // so a non-null model never gives null.
    return runCatching<ColorValue> {
      val composeColor = ColorValue(Color.parseColor(model.hex))
      // Alpha is replaced only when transparent is not 1.0 and isInRange holds; otherwise the
      // parsed color keeps its own alpha.
      if (model.transparent != 1.0f &&
          model.isInRange()) composeColor.copy(alpha = model.transparent) else composeColor
    }.onFailure { doIfError.invoke()
      LogUtils.logInfo("ELKColorModel", it.toString()) }.getOrNull() ?: ColorValue.Unspecified
  }

  internal fun toModel(value: ELKColorResponse): ELKColorModel? {
    // Only strings that start with '#' and have length 7 or 9 pass, such as "#FF0000" or
    // "#80FF0000"; anything else, or a null hex, gives a null model, and a missing transparent
    // defaults to 1.0.
    val hex = value.hex?.takeIf { it.startsWith("#") && (it.length == 7 || it.length == 9) }
    return if (hex != null) ELKColorModel(hex, value.transparent ?: 1.0f) else null
  }
}
