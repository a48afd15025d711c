/*
 * Composable that shows a map by passing a_2.b two functions remembered once and a
 * PlacemarkInitializer built from the point, zoom, icon route, bitmap and visibility. The changed
 * flags decide whether the body runs or is skipped. The restart scope lets Compose call MapView
 * again through MapViewContent with the same arguments.
 */
package app.certificate.ui;

import app.model.ResultLambdas;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.eventpage.CatalogMapFunction;

import com.yandex.mapkit.geometry.Point;

import kotlin.jvm.functions.Function1;

/** AndroidView-обёртка над Яндекс.Карт SDK. */
public final class MapViewComposable {

    public static final void MapView(final Modifier modifier, final Point point, final double zoom, final Bitmap bitmap, final boolean visible, final Composer composer, final int changed) {
        final Composer c = composer.startRestartGroup(128527669);
        int flags;
        // Each parameter owns a 3-bit slot. When the caller left a slot at zero, the composer is
        // asked and the slot gets its different value (4 for modifier) or its same value (2).
        if((changed & 6) == 0) {
            flags = changed | (c.changed(modifier) ? 4 : 2);
        }
        else {
            flags = changed;
        }
        if((changed & 0x30) == 0) {
            flags |= (c.changedInstance(point) ? 32 : 16);
        }
        if((changed & 0x180) == 0) {
            flags |= (c.changed(zoom) ? 256 : 128);
        }
        if((changed & 0xC00) == 0) {
            flags |= (c.changedInstance(bitmap) ? 0x800 : 1024);
        }
        if((changed & 24576) == 0) {
            flags |= (c.changed(visible) ? 0x4000 : 8192);
        }
        // 0x2492 is the five same values 2+0x10+0x80+0x400+0x2000. The body is skipped only when
        // all five slots hold them, bit 0 is clear and the composer is skipping.
        if((flags & 0x2493) != 0x2492 || !c.getSkipping()) {
            ((AppStrings) c.consume(AppStrings2.LOCAL)).getClass();
            final String iconPreviewRoute = AppStrings.ICON_PREVIEW_ROUTE;
            Object v1 = c.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Both functions are created on first composition and reused on later passes, whatever
            // the arguments.
            if(v1 == empty) {
                v1 = new ResultLambdas(3);
                c.updateRememberedValue(v1);
            }
            final Function1 function10 = (Function1) v1;
            Object v3 = c.rememberedValue();
            if(v3 == empty) {
                final CatalogMapFunction mapFactory = new CatalogMapFunction(2);
                c.updateRememberedValue(mapFactory);
                v3 = mapFactory;
            }
            final Function1 function11 = (Function1) v3;
            // The initializer is rebuilt when the bitmap, point or route changed, or when the zoom
            // or visible slot holds its different value (0x100, 0x4000). A new modifier alone
            // keeps the old initializer.
            final boolean invalid = c.changedInstance(bitmap) | (flags & 0x380) == 0x100 | c.changed(iconPreviewRoute) | (flags & 0xE000) == 0x4000 | c.changedInstance(point);
            Object v0 = c.rememberedValue();
            if(invalid || v0 == empty) {
                final PlacemarkInitializer initializer = new PlacemarkInitializer(point, zoom, iconPreviewRoute, bitmap, visible);
                c.updateRememberedValue(initializer);
                v0 = initializer;
            }
            // flags << 3 & 0x70 moves the modifier's slot from bits 1–3 to bits 4–6, matching its
            // place as second argument.
            androidx.compose.ui.viewinterop.a_2.b(function10, modifier, function11, ((Function1)v0), c, flags << 3 & 0x70 | 0xC06, 4);
        }
        else {
            c.skipToGroupEnd();
        }
        // Null when nothing read during composition needs a restart; then no lambda is registered.
        final ScopeUpdateScope u2 = c.endRestartGroup();
        if(u2 != null) {
            u2.updateScope(new MapViewContent(modifier, point, zoom, bitmap, visible, changed));
        }
    }
}
