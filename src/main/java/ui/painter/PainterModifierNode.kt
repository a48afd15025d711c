/*
 * Measures and draws a Painter as a modifier. During measure, it derives the child's constraints
 * from the incoming ones, the painter's intrinsic size and contentScale. During draw, it scales
 * the painter to the canvas, aligns it, draws it translated, and then draws the child content.
 * Sizes travel as Longs holding two float bit patterns, width in the high half and height in the
 * low half. The intrinsic measurement methods reuse the same constraint logic, and the lateinit
 * fields must be set before measure or draw.
 */
package ui.painter

import androidx.compose.ui.Modifier
import app.sorting.ContentDrawScope
import app.sorting.DrawNode
import app.sorting.LayoutScope
import app.sorting.MeasureModifierNode
import layout.IntrinsicMeasurable
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import layout.Placeable
import layout.ContentScale
import collections.EmptyMap
import align.Alignment
import graphics.ColorFilter
import painting.Painter
import drawscope.CanvasDrawScope
import unit.ConstraintUtils
import unit.ConstraintCoercer
import geometry.SizeUtils
import maths.FloatMath

class PainterModifierNode : Modifier.Node(), MeasureModifierNode, DrawNode {
    lateinit var painter: Painter

    /**
     * Only when true can the painter's intrinsic size affect measurement; see hasIntrinsicSize.
     */
    var sizeToIntrinsics: Boolean = false

    /**
     * Positions the scaled painter within the canvas during draw.
     */
    lateinit var alignment: Alignment

    /**
     * Supplies the scale factor used both in draw and in getModifiedConstraints.
     */
    lateinit var contentScale: ContentScale

    /**
     * Passed unchanged to painter.draw, together with colorFilter.
     */
    var alpha: Float = 0f

    var colorFilter: ColorFilter? = null
    companion object {
        // Width is packed in the high 32 bits; true when it is set and finite
        @JvmStatic
        fun isWidthFinite(size: Long): Boolean =
            !SizeUtils.isEqual(size, 9205357640488583168L) && (Float.fromBits((size shr 32).toInt()).toRawBits() and 0x7fffffff) < 2139095040

        // Height is packed in the low 32 bits; true when it is set and finite
        @JvmStatic
        fun isHeightFinite(size: Long): Boolean =
            !SizeUtils.isEqual(size, 9205357640488583168L) && (Float.fromBits((size and 4294967295L).toInt()).toRawBits() and 0x7fffffff) < 2139095040
    }

    override fun draw(contentScope: ContentDrawScope) {
        val canvasScope: CanvasDrawScope = contentScope.canvasDrawScope
        // Painter dimensions that are not finite fall back to the canvas dimension; for example,
        // an intrinsic width of 100 with an unbounded height on a 300×200 canvas gives a source
        // size of 100×200.
        val src = this.painter.intrinsicSize()
        val w = if (isWidthFinite(src)) Float.fromBits((src shr 32).toInt())
        else Float.fromBits((canvasScope.size() shr 32).toInt())
        val h = if (isHeightFinite(src)) Float.fromBits((src and 4294967295L).toInt())
        else Float.fromBits((canvasScope.size() and 4294967295L).toInt())

        val src1 = (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 4294967295L)
        // A canvas with zero width or height yields a zero size. Otherwise the source is
        // multiplied by the factor contentScale computes for source against canvas.
        val dst = if (Float.fromBits((canvasScope.size() shr 32).toInt()) == 0.0f || Float.fromBits((canvasScope.size() and 4294967295L).toInt()) == 0.0f) 0L else FloatMath.scale(src1, this.contentScale.computeScaleFactor(src1, canvasScope.size()))

        // Both the scaled size and the canvas size are rounded to integers before align computes
        // the offset, which comes back packed as x in the high half and y in the low half.
        val dst3 = this.alignment.align(
            (Math.round(Float.fromBits((dst shr 32).toInt())).toLong() shl 32)
                    or (Math.round(Float.fromBits((dst and 4294967295L).toInt())).toLong() and 4294967295L),

            (Math.round(Float.fromBits((canvasScope.size() shr 32).toInt())).toLong() shl 32)
                    or (Math.round(Float.fromBits((canvasScope.size() and 4294967295L).toInt())).toLong() and 4294967295L),

            contentScope.layoutDirection)

        val a2 = (dst3 shr 32).toInt().toFloat()
        val a3 = (dst3 and 4294967295L).toInt().toFloat()

        canvasScope.drawContext.transform.translate(a2, a3)

        // The finally block undoes the translation even if painter.draw throws, so the child
        // content below is drawn untranslated.
        try {
            this.painter.draw(contentScope, dst, this.alpha, this.colorFilter)
        }
        finally {
            canvasScope.drawContext.transform.translate(-a2, -a3)
        }

        // The child content is drawn after the painter, so it appears on top of it.
        contentScope.drawContent()
    }

    override fun shouldAutoInvalidate(): Boolean = false

    /**
     * sizeToIntrinsics counts only when the painter's intrinsic size differs from the packed value
     * that the finiteness checks also reject.
     */
    fun hasIntrinsicSize(): Boolean = this.sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L

    /**
     * Turns incoming constraints into the constraints passed to the child: either straight from
     * the maximums, or from the painter's size coerced, and optionally scaled, into the allowed
     * range.
     */
    fun getModifiedConstraints(constraints: Long): Long {
        val isBoundedSize = ConstraintUtils.hasBoundedWidth(constraints) && ConstraintUtils.hasBoundedHeight(constraints)

        val isFixedSize = ConstraintUtils.hasFixedWidth(constraints) && ConstraintUtils.hasFixedHeight(constraints)

        // With no usable intrinsic size and both dimensions bounded, or with fixed constraints,
        // the painter's size plays no part and only the maximum width and height are passed to
        // copy.
        if (!hasIntrinsicSize() && isBoundedSize || isFixedSize) {
            return ConstraintUtils.copy(constraints, ConstraintUtils.maxWidth(constraints), 0, ConstraintUtils.maxHeight(constraints), 0, 10)
        }

        val intrinsicSize = this.painter.intrinsicSize()

        // Finite intrinsic dimensions are rounded; those that are not finite fall back to the
        // minimum constraint.
        val w = if (isWidthFinite(intrinsicSize)) Math.round(Float.fromBits((intrinsicSize shr 32).toInt()))
                else ConstraintUtils.minWidth(constraints)
        val h = if (isHeightFinite(intrinsicSize)) Math.round(Float.fromBits((intrinsicSize and 4294967295L).toInt()))
                else ConstraintUtils.minHeight(constraints)

        // Coerces each dimension into the constraint range; an intrinsic width of 500 with a
        // maximum of 300 becomes 300.
        val resizeW = ConstraintCoercer.constrainWidth(w, constraints)
        val resizeH = ConstraintCoercer.constrainHeight(h, constraints)

        var srcSizeDouble = (resizeW.toFloat().toRawBits().toLong() shl 32) or (resizeH.toFloat().toRawBits().toLong() and 4294967295L)

        // Scales the painter's size to fit the coerced size. For example, intrinsic 200×100
        // coerced to 100×100, with a factor of 0.5 from contentScale, gives 100×50.
        if (hasIntrinsicSize()) {
            val srcScaledW = if (!isWidthFinite(this.painter.intrinsicSize())) Float.fromBits((srcSizeDouble shr 32).toInt()) else Float.fromBits((this.painter.intrinsicSize() shr 32).toInt())
            val srcScaledH = if (!isHeightFinite(this.painter.intrinsicSize())) Float.fromBits((srcSizeDouble and 4294967295L).toInt()) else Float.fromBits((this.painter.intrinsicSize() and 4294967295L).toInt())

            val src = (srcScaledW.toRawBits().toLong() shl 32)
                    or (srcScaledH.toRawBits().toLong() and 4294967295L)

            // A coerced width or height of zero gives a zero size instead of scaling.
            srcSizeDouble = if (Float.fromBits((srcSizeDouble shr 32).toInt()) == 0.0f || Float.fromBits((srcSizeDouble and 4294967295L).toInt()) == 0.0f) 0L
                            else FloatMath.scale(src, this.contentScale.computeScaleFactor(src, srcSizeDouble))
        }

        // The scaled size is rounded and coerced into the constraints once more, so scaling can
        // never leave the allowed range.
        return ConstraintUtils.copy(
            constraints,
            ConstraintCoercer.constrainWidth(Math.round(Float.fromBits((srcSizeDouble shr 32).toInt())), constraints),
            0,
            ConstraintCoercer.constrainHeight(Math.round(Float.fromBits((srcSizeDouble and 4294967295L).toInt())), constraints),
            0,
            10)
    }

    /**
     * Without intrinsics this defers to the child. Otherwise it reports the larger of the height
     * derived for the painter at this width and the child's own height.
     */
    override fun minIntrinsicHeight(scope: LayoutScope, measurable: IntrinsicMeasurable, width: Int): Int {
        if (!this.hasIntrinsicSize())
        return measurable.minIntrinsicHeight(width)

        val constraints = ConstraintCoercer.createConstraints(width, 0, 13)
        val c = getModifiedConstraints(constraints)

        return Math.max(ConstraintUtils.minHeight(c), measurable.minIntrinsicHeight(width))
    }

    /**
     * Same as minIntrinsicHeight with the axes swapped, taking the height as given and reporting
     * the larger width.
     */
    override fun minIntrinsicWidth(scope: LayoutScope, measurable: IntrinsicMeasurable, height: Int): Int {
        if (!this.hasIntrinsicSize()) return measurable.minIntrinsicWidth(height)

        val constraints = ConstraintCoercer.createConstraints(0, height, 7)
        val c = getModifiedConstraints(constraints)

        return Math.max(ConstraintUtils.minWidth(c), measurable.minIntrinsicWidth(height))
    }

    /**
     * Uses the same painter-derived minimum height as minIntrinsicHeight, compared against the
     * child's maximum intrinsic height.
     */
    override fun maxIntrinsicHeight(scope: LayoutScope, measurable: IntrinsicMeasurable, width: Int): Int {
        if (!this.hasIntrinsicSize()) return measurable.maxIntrinsicHeight(width)

        val constraints = ConstraintCoercer.createConstraints(width, 0, 13)
        val c = getModifiedConstraints(constraints)

        return Math.max(ConstraintUtils.minHeight(c), measurable.maxIntrinsicHeight(width))
    }

    /**
     * Uses the same painter-derived minimum width as minIntrinsicWidth, compared against the
     * child's maximum intrinsic width.
     */
    override fun maxIntrinsicWidth(scope: LayoutScope, measurable: IntrinsicMeasurable, height: Int): Int {
        if (!this.hasIntrinsicSize()) return measurable.maxIntrinsicWidth(height)

        val constraints = ConstraintCoercer.createConstraints(0, height, 7)
        val c = getModifiedConstraints(constraints)

        return Math.max(ConstraintUtils.minWidth(c), measurable.maxIntrinsicWidth(height))
    }

    /**
     * Measures the child once with the derived constraints and places it at the origin; the layout
     * takes the child's width and height.
     */
    override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val getModifiedConstraints: Long = getModifiedConstraints(constraints)
        val placeable: Placeable = measurable.measure(getModifiedConstraints)
        val measureScopeMeasure = measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE) { placementScope: Placeable.PlacementScope ->
            Placeable.PlacementScope.place(placementScope, placeable, 0, 0)
        }
        return measureScopeMeasure
    }

    override fun toString(): String {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")"
    }
}
