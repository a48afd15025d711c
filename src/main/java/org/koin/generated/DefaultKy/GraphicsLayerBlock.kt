package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerBlock(private val enabled:Boolean,private val alphaState: State<*>):(GraphicsLayerScope)->Unit{
      /**
       * enabled picks rotationY or rotationX for the state's value; cameraDistance gets 30 times density.
       */
      override fun invoke(scope: GraphicsLayerScope){if(enabled)scope.rotationY=(alphaState.value as Number).toFloat()else scope.rotationX=(alphaState.value as Number).toFloat();scope.cameraDistance=30f * scope.density}
}
