/*
 * Text style that sets a fixed alpha and a shader on the paint for each draw. The shader is read
 * from a derived state built over a DeferredAction that receives this span. colorState is a
 * mutable state seeded with a SizeUtils value.
 */
package text.draw;

import cache.DeferredAction;

import app.ui.compose7.SharedUtils;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.F_2;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import geometry.SizeUtils;

import graphics.DragState;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {

    public final float alpha;
    public final F_2 shaderState;
    public final MutableState colorState;
    public final DragState shaderBrush;

    public GradientSpan(DragState shaderBrush, float alpha) {
        this.shaderBrush = shaderBrush;
        this.alpha = alpha;
        SizeUtils size = new SizeUtils(9205357640488583168L);
        // Under structural equality, writing a value equal to the current one does not count as a
        // change.
        MutableState snapshotState = SnapshotStateKt.mutableStateOf(size, SnapshotStateKt.structuralEqualityPolicy());
        this.colorState = snapshotState;
        DeferredAction deferredAction = new DeferredAction(this, 12);
        // derivedStateOf computes its value from the DeferredAction when read and caches it until
        // a state it read changes.
        F_2 snapshotState2 = SnapshotStateKt.derivedStateOf(deferredAction);
        this.shaderState = snapshotState2;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        SharedUtils.setTextAlpha(tp, this.alpha);
        // The derived value is cast to Shader on every draw, after the alpha is applied.
        tp.setShader((Shader)this.shaderState.getValue());
    }
}
