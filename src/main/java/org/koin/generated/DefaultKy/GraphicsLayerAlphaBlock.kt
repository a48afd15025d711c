/*
 * Each call reads the current alphaState value, converts it to Float and passes it to k on the
 * given D_2.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import s0.D_2

class GraphicsLayerAlphaBlock(private val alphaState: State<Number>) : (D_2) -> Unit {

    override fun invoke(layerScope: D_2) {
        layerScope.k(alphaState.value.toFloat())
    }
}
