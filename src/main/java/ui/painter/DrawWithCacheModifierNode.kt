/*
 * A draw modifier node builds a DrawResult once under read observation and then replays that
 * result on every draw until it is invalidated. A change in observed reads, the measure result,
 * density or layout direction clears the graphics cache, resets hasDrawn, nulls the result and
 * requests a redraw. In init the CacheDrawScope is linked back to the node and given
 * CacheInitializer, which creates the GraphicsCache lazily.
 */
package ui.painter

import androidx.compose.ui.Modifier
import app.sorting.ContentDrawScope
import app.sorting.NodeRequestHelper
import app.sorting.NodeUtils
import app.sorting.ObserverNode
import app.sorting.ReadObservation
import cloud.galvenor.mobile_sdk.managers.a_2
import drawing.DrawResult
import graphics.GraphicsContext
import paging.SimpleFunctionAdapter
import unit.Density
import unit.LayoutDirection
import util.ComposeErrors

class DrawWithCacheModifierNode(val cacheScope: CacheDrawScope, var drawBlock: (CacheDrawScope) -> DrawResult) : Modifier.Node(), DrawModifierNode, ObserverNode, DrawCacheParams {
    var drawCache: GraphicsCache? = null

    /**
     * True once drawResult has been built; while it stays true, draw skips rebuilding.
     */
    var hasDrawn: Boolean = false

    init {
        this.cacheScope.cacheParams = this
        this.cacheScope.graphicsContextProvider = CacheInitializer()
    }

    // Creates the graphics cache on demand and binds it to the owner's graphics context
    inner class CacheInitializer : Function0<GraphicsCache> {
        override fun invoke(): GraphicsCache {
            var cacheParams: GraphicsCache? =
                this@DrawWithCacheModifierNode.drawCache

            if (cacheParams == null) {
                cacheParams = GraphicsCache()
                this@DrawWithCacheModifierNode.drawCache = cacheParams
            }
            // A cache that has no graphics context is cleared first and then takes the owner's
            // context.
            if (cacheParams.graphicsContext == null) {
                val graphicsContext: GraphicsContext =
                    NodeUtils.requireOwner(this@DrawWithCacheModifierNode).graphicsContext

                cacheParams.clear()
                cacheParams.graphicsContext = graphicsContext
            }
            return cacheParams
        }
    }

    override fun draw(contentDrawScope: ContentDrawScope) {
        if (!this.hasDrawn) {
            // This is reset first, so the null check below fails unless the observed run sets a
            // fresh result.
            this.cacheScope.drawResult = null
            ReadObservation.observeReads(this, a_2(this, 1, this.cacheScope))

            if (this.cacheScope.drawResult == null)
                throw SimpleFunctionAdapter.fromMessage("DrawResult not defined, did you forget to call onDraw?")

            this.hasDrawn = true
        }

        val drawResult: DrawResult? = this.cacheScope.drawResult

        drawResult!!.block.invoke(contentDrawScope)
    }

    override fun onMeasureResultChanged() {
        invalidateDrawCache()
    }

    override fun invalidateDrawCache() {
        if (this.drawCache != null) {
            this.drawCache!!.clear()
        }
        this.hasDrawn = false
        this.cacheScope.drawResult = null
        NodeRequestHelper.invalidateDraw(this)
    }

    /**
     * Detaching clears the cache but leaves hasDrawn and drawResult as they are.
     */
    override fun onDetach() {
        if (this.drawCache != null)
            this.drawCache!!.clear()
    }

    override fun size(): Long = ComposeErrors.toSize(NodeUtils.requireCoordinator(this, 128).size)

    override fun onObservedReadsChanged() {
        invalidateDrawCache()
    }

    override val density: Density
        get() = NodeUtils.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = NodeUtils.requireLayoutNode(this).layoutDirection

    override fun onDensityChange() {
        invalidateDrawCache()
    }

    override fun onLayoutDirectionChange() {
        invalidateDrawCache()
    }
}
