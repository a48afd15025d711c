/*
 * Draws one cell of an indexed lazy list of pictures. invoke receives the item scope, the index,
 * the composer and a change word. It takes the picture at that index, clips a sized modifier to
 * rounded corners of 4 and shows it as a clickable ProductImage. The click handler is an
 * ItemClickAction kept in the composer's remembered slot. When the change bits show nothing new
 * and the composer allows skipping, the earlier output is kept.
 */
package app.reviewlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.j0_2;

import imagescale.ImageScale;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda4;

import lazylist.ItemScope;

import picture.PictureResizable;

import shapes.CornerShapes;

import app.ui.sizing.DefaultPresets;
import theme.DimensionDp;

import product.ui.MediaImageKt;

public final class ItemListContent implements Lambda4 {
    public final List $items;
    public final Function1 $onItemClick;

    public ItemListContent(List list, Function1 function1) {
        this.$items = list;
        this.$onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemsIndexed = (ItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Change flags for the scope and index parameters
        int dirty;
        // Bits 1-2 of the incoming word are zero when the caller does not know whether the scope
        // changed, so the composer is asked: 4 marks it changed and 2 unchanged.
        if ((i2 & 6) == 0) {
            dirty = (composer.changed(itemsIndexed) ? 4 : 2) | i2;
        } else {
            dirty = i2;
        }
        // The index gets the same treatment in bits 4-5, where 32 means changed and 16 unchanged.
        if ((i2 & 48) == 0) {
            dirty |= composer.changed(i) ? 32 : 16;
        }
        // Masked with 147, the word equals 146 only when both parameters are marked unchanged and
        // bit 0 is clear; any other result runs the body.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            PictureResizable pictureResizable = (PictureResizable) this.$items.get(i);
            composer.startReplaceGroup(-297071604);
            Modifier sized = androidx.compose.foundation.layout.g_2.o(Modifier.Companion, 68, 91);
            DefaultPresets cache = (DefaultPresets) composer.consume(DimensionDp.cache);
            cache.getClass();
            Modifier clipped = j0_2.j(sized, CornerShapes.rounded(4));
            Function1 function1 = this.$onItemClick;
            boolean changed = composer.changed(function1) | composer.changed(pictureResizable);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the callback or the picture changed or the slot is
            // still empty, so clickable gets the same object across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ItemClickAction(function1, pictureResizable);
                composer.updateRememberedValue(rememberedValue);
            }
            MediaImageKt.ProductImage(compose.LayoutBridge.clickable(15, clipped, null, (Function0) rememberedValue), pictureResizable, null, null, ImageScale.Presets.standard, null, null, null, false, null, composer, 24576, 1004);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
