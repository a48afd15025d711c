/*
 * Sets a graphics layer's Z rotation from a state's numeric value, converted to float, each time
 * the block runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(private val alphaState: State<Number>) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.rotationZ = alphaState.value.toFloat()
    }
}
