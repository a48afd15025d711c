package org.koin.generated.DefaultKy

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import sid.sdk.ui.models.ELKColorModel

public object ColorResolver {
  @Composable
  public fun resolveColor(model: ELKColorModel?, doIfError: Function0<Unit>): Long {
    // Keyed on model, so parsing and doIfError rerun only when model changes.
    val color = remember(model) { mutableStateOf(toColorValue(model, doIfError) ?: ColorValue(ColorValue.Unspecified)) }
    return color.value.getPacked()
  }

  public fun toColorValue(model: ELKColorModel?, doIfError: Function0<Unit>): ColorValue? {
    if (model == null) return null
    return runCatching<ColorValue> {
      val composeColor = Color.parseColor(model.hex).toComposeColor()
      // Alpha is overridden only if transparent isn't 1.0 and isInRange holds.
      ColorValue(if (model.transparent != 1.0f &&
          model.isInRange()) ColorValue.copyWithAlpha(composeColor, model.transparent) else composeColor)
    }.onFailure { doIfError.invoke()
      LogUtils.logInfo("ELKColorModel", it.toString()) }.getOrNull() ?: ColorValue(ColorValue.Unspecified)
  }

  public fun toModel(value: ColorData): ELKColorModel? {
    // Only '#' plus 6 or 8 characters passes. A missing alpha defaults to 1.0.
    val hex = value.hex?.takeIf { it.startsWith("#") && (it.length == 7 || it.length == 9) }
    return if (hex != null) ELKColorModel(hex, value.alpha ?: 1.0f) else null
  }
}
