/*
 * Feeds a state's numeric value into a layer scope, with the flag picking j or i, then sets h to
 * 30 times the scope density.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.s1_2
import s0.D_2

internal class GraphicsLayerBlock(private val enabled:Boolean,private val alphaState: s1_2):(D_2)->Unit{
      override fun invoke(scope: D_2){if(enabled)scope.j((alphaState.value as Number).toFloat())else scope.i((alphaState.value as Number).toFloat());scope.h(30f * scope.density)}
}
