/*
 * Applies 180.0f to the layer through j when rotated is true, otherwise through i.
 */
package org.koin.generated.DefaultKy

import s0.D_2

class GraphicsLayerRotationBlock(val rotated: Boolean) : Function1<D_2, Unit> {
    override fun invoke(graphicsLayer: D_2) {
        if (rotated) {
            graphicsLayer.j(180.0f)
        } else {
            graphicsLayer.i(180.0f)
        }
    }
}
