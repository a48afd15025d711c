/*
 * Restart lambda registered by MapView: when Compose re-runs that scope, invoke calls MapView
 * again with the six captured values.
 */
package app.certificate.ui;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.mapkit.geometry.Point;

import kotlin.Unit;

public final class MapViewContent implements Function2 {
    /**
     * The flags MapView received on the call that registered this lambda.
     */
    public final int changed;
    public final double zoom;
    public final Bitmap bitmap;
    public final boolean visible;
    public final Modifier modifier;
    public final Point point;


    public MapViewContent(final Modifier modifier, final Point point, final double zoom, final Bitmap bitmap, final boolean visible, final int changed) {
        this.modifier = modifier;
        this.point = point;
        this.zoom = zoom;
        this.bitmap = bitmap;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        ((Integer)object1).intValue();
        // OR-ing 1 sets the low bit that MapView's skip test requires to be clear, before
        // ComposeUtils.updateChangedFlags processes the flags.
        final int i = ComposeUtils.updateChangedFlags(this.changed | 1);
        MapViewComposable.MapView(this.modifier, this.point, this.zoom, this.bitmap, this.visible, ((Composer)object0), i);
        return Unit.INSTANCE;
    }
}
