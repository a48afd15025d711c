/*
 * Adapts two composable calls, a row of rating buttons and a pinnable lazy-layout item, to the
 * (composer, changed) function shape. Which call runs depends on the kind fixed by whichever
 * constructor ran. The index and flags fields play different roles in the two branches, so their
 * meaning depends on kind.
 */
package app.ui.list;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.internal.AnimationSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    // selects which composable this lambda calls
    public final int kind;
    public final Object subject;
    /**
     * Holds the rating list for kind 0 and a LazyLayoutPinnedItemList for kind 1, which the
     * default branch casts back.
     */
    public final List items;
    public final kotlin.Function content;
    /**
     * For kind 0 this is combined with 1 and fed to updateChangedFlags. For kind 1 it is the item
     * index passed to LazyLayoutPinnableItem.
     */
    public final int index;
    /**
     * For kind 0 this is passed through as the last ratingButtons argument. For kind 1 it is the
     * value combined with 1 for updateChangedFlags.
     */
    public final int flags;

    public ListLambda(Modifier subject, List items, Function1 content, int index, int flags) {
        kind = 0;
        this.subject = subject;
        this.items = items;
        this.content = content;
        this.index = index;
        this.flags = flags;
    }

    public ListLambda(Object subject, int index, LazyLayoutPinnedItemList items, AnimationSpec content, int flags) {
        kind = 1;
        this.subject = subject;
        this.index = index;
        this.items = items;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    final Modifier modifier = (Modifier) subject;
                    final Function1 onClick = (Function1) content;
                    final Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    // OR-ing 1 sets bit 0 before conversion, so an index of 4 becomes 5 and an
                    // index of 5 stays 5.
                    final int updateChangedFlags = ComposeUtils.updateChangedFlags(index | 1);
                    RatingButtonsKt.ratingButtons(modifier, items, onClick, composer2, updateChangedFlags, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only the second constructor yields kind 1, so these casts match its argument
                    // types. The subject is passed on untouched as the item key.
                    LazyLayoutPinnedItemList pinnedItems = (LazyLayoutPinnedItemList) items;
                    AnimationSpec itemContent = (AnimationSpec) content;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(flags | 1);
                    LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(subject, index, pinnedItems, (Function2) itemContent, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
