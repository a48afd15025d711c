/*
 * Function0 that draws a layout's outline shape on a canvas, starting at originX and centered
 * vertically on originY. It creates the outline from the stored color, a direction-derived layout
 * direction and the layout's density, then handles three outline kinds. Path outlines are
 * translated and drawn as a path. Rounded outlines are drawn either as a path or with
 * drawRoundRect, depending on a check on the rounded rect. Plain rectangles are drawn with
 * drawRect. Any other outline throws IllegalBranchException.
 */
package text.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.internal.measurement.j0_2;

import errors.IllegalBranchException;

import geometry.RectBounds;
import geometry.RoundedRect;

import graphics.CartItemLambdaA;
import graphics.CartItemRecompose;
import graphics.FirebaseLogger;
import graphics.NavigationLogger;
import graphics.OutlineShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import measure.Measures;

import unit.Density;
import unit.LayoutDirection;

public final class TextRunDrawer implements Function0 {

    public final Canvas canvas;

    public final long color;

    public final int direction;

    public final FetchOrdersContinuation layout;

    public final Paint paint;

    public final int originX;

    public final float originY;

    public TextRunDrawer(FetchOrdersContinuation layout, long color, int direction, Canvas canvas, Paint paint, int originX, float originY) {
        this.layout = layout;
        this.color = color;
        this.direction = direction;
        this.canvas = canvas;
        this.paint = paint;
        this.originX = originX;
        this.originY = originY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FetchOrdersContinuation layout = this.layout;
        OutlineShape shape = layout.shape;
        int direction = this.direction;
        // Only a positive direction gives Ltr; 0 and negative values both give Rtl.
        LayoutDirection layoutDirection = direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = layout.density;
        FirebaseLogger outline = shape.createOutline(this.color, layoutDirection, density);
        float originX2 = this.originX;
        boolean isPath = outline instanceof FirebaseLogger.PathOutline;
        Canvas canvas2 = this.canvas;
        Paint paint2 = this.paint;
        float originY2 = this.originY;
        if (isPath) {
            canvas2.save();
            FirebaseLogger.PathOutline pathOutline = (FirebaseLogger.PathOutline) outline;
            RectBounds bounds = pathOutline.path.getBounds();
            // The translation puts the path's vertical center on originY. For example, a bounds
            // height of 20 and originY 50 shift the path down by 40.
            canvas2.translate(originX2, originY2 - (bounds.bottom - bounds.top) / 2.0F);
            NavigationLogger navigationLogger = pathOutline.path;
            // Only a CartItemRecompose path exposes an android.graphics.Path to draw, so any other
            // path type throws here.
            if (!(navigationLogger instanceof CartItemRecompose)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas2.drawPath(((CartItemRecompose) navigationLogger).internalPath, paint2);
            canvas2.restore();
        } else if (outline instanceof FirebaseLogger.RoundedOutline) {
            RoundedRect roundRect = ((FirebaseLogger.RoundedOutline) outline).roundRect;
            if (!j0_2.t(roundRect)) {
                CartItemRecompose path = CartItemLambdaA.newPath();
                NavigationLogger.addRoundRect(path, roundRect);
                canvas2.save();
                // save and restore keep the translation from leaking into later drawing on the
                // same canvas.
                canvas2.translate(originX2, originY2 - roundRect.getHeight() / 2.0F);
                canvas2.drawPath(path.internalPath, paint2);
                canvas2.restore();
            } else {
                // The corner radius is packed in the upper 32 bits.
                float radius = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
                // The width is multiplied by direction, so a negative direction extends to the
                // left. For example, width 40, direction -1 and originX 100 give a right edge of
                // 60. The top-left radius is used for both axes.
                canvas2.drawRoundRect(originX2, originY2 - roundRect.getHeight() / 2.0F,
                        roundRect.getWidth() * direction + originX2, roundRect.getHeight() / 2.0F + originY2, radius,
                        radius, paint2);
            }
        } else {
            if (!(outline instanceof FirebaseLogger.RectOutline)) {
                throw new IllegalBranchException();
            }
            RectBounds rect = ((FirebaseLogger.RectOutline) outline).rect;
            float halfHeight = (rect.bottom - rect.top) / 2.0F;
            // The vertical extent is rect height halved around originY; for example, top 0, bottom
            // 30 and originY 50 give 35 to 65.
            canvas2.drawRect(originX2, originY2 - halfHeight, Measures.extent(rect.right, rect.left, direction, originX2),
                    halfHeight + originY2, paint2);
        }
        return Unit.INSTANCE;
    }
}
