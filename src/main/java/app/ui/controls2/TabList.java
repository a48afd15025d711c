/*
 * Item content for a lazy list of media items. For each index it draws a 56-size GalleryItem,
 * marks it selected when the pager's current page equals the index, and attaches a remembered
 * DeferredAction of kind 0. When tapped, that action launches a coroutine in the captured scope to
 * scroll the pager to the item's page.
 */
package app.ui.controls2;

import app.actions2.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions3.PagerState;
import app.actions3.RememberedPagerState;

import app.gallery.model.MediaItem;

import app.async.CoroutineScope;

import app.functions.Function42;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabList implements Function42 {

    public final List items;
    public final RememberedPagerState selection;
    public final CoroutineScope scope;


    public TabList(final List list, final RememberedPagerState selection, final CoroutineScope scope) {
        this.items = list;
        this.selection = selection;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1, final Object object2, final Object object3) {
        final LazyItemScope itemScope = (LazyItemScope)object0;
        final int index = ((Number)object1).intValue();
        final Composer c = (Composer)object2;
        final int changed = ((Number)object3).intValue();
        int v1;
        if((changed & 6) == 0) {
            // Slot for itemScope (bits 1–3): 4 if changed, 2 if same.
            v1 = (c.changed(itemScope) ? 4 : 2) | changed;
        }
        else {
            v1 = changed;
        }
        if((changed & 0x30) == 0) {
            v1 |= (c.changed(index) ? 0x20 : 16);
        }
        // Skips only when (v1 & 0x93) is exactly 0x92: force bit clear, itemScope and index both
        // same, and bit 0x80 already set in the incoming flags.
        if((v1 & 0x93) != 0x92 || !c.getSkipping()) {
            // Throws IndexOutOfBoundsException if index is outside the list.
            final MediaItem item = (MediaItem)this.items.get(index);
            // This replace group must be closed by endReplaceGroup below, which only the composing
            // branch reaches.
            c.startReplaceGroup(1589860650);
            final Modifier itemModifier = compose.ModifierBridge.size(Modifier.Companion, 56);
            final PagerState pagerState = this.selection;
            boolean selected = true;
            if(pagerState.getCurrentPage() != index) {
                selected = false;
            }
            final CoroutineScope scope = this.scope;
            // Java evaluates (v1 & 0x70) ^ 0x30 first. For index slot 0x20 (different) this gives
            // 16, so the left side is false, but (v1 & 0x30) == 32 makes the result true. For 0x10
            // (same) both sides are false.
            final boolean invalid = c.changedInstance(scope) | c.changed(pagerState) | ((v1 & 0x70 ^ 0x30) > 32 && c.changed(index) || (v1 & 0x30) == 32);
            Object p1 = c.rememberedValue();
            if(invalid || p1 == Composer.Companion.getEmpty()) {
                // The action captures this index, so it must be recreated when the index, scope or
                // pager state changes.
                p1 = new DeferredAction(index, 0, scope, pagerState);
                c.updateRememberedValue(p1);
            }
            GalleryScreen.GalleryItem(itemModifier, item, selected, ((Function0)p1), c, 6);
            c.endReplaceGroup();
        }
        else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
