package org.koin.generated.DefaultKy

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Sets rotationY to 180f when rotated and rotationX otherwise.
 */
class GraphicsLayerRotationBlock(val rotated: Boolean) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (rotated) {
            graphicsLayer.rotationY = 180.0f
        } else {
            graphicsLayer.rotationX = 180.0f
        }
    }
}
