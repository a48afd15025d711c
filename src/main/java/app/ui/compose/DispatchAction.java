/*
 * Packs several no-argument callbacks into one Function0 selected by kind, with a captured target
 * and value whose types must fit that kind. Branches forward a value to a Function1, pause every
 * holder in a map before a final step, forward an item only when available, feed scatter set
 * elements to an observer, or hand basket data to callbacks. The second constructor fixes kind at
 * 5.
 */
package app.ui.compose;

import androidx.compose.runtime.D_2;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import media.LifecycleOwnerHolder;

import scatter.MutableObjectSet;
import scatter.ObjectSet;

import catalog.Category;

import items.SelectableItem;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import app.basket2.BasketActions;
import app.basket2.BasketProductState;
import app.basket4.CartState;

public final class DispatchAction implements Function0 {
    /**
     * Values above 7 and negatives take the default branch, which reads the value as a
     * BasketProductState.
     */
    public final int kind;
    public final Object value;
    public final Object target;

    public DispatchAction(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Stores the callback as target and the item as value, matching how branch 5 reads them.
     */
    public DispatchAction(SelectableItem item, Function1 function1) {
        this.kind = 5;
        this.value = item;
        this.target = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                function1.invoke((String) this.value);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = (Function1) this.target;
                function12.invoke((Category) this.value);
                return Unit.INSTANCE;
            case 2:
                Function1 function13 = (Function1) this.target;
                function13.invoke((ReviewUiModel) this.value);
                return Unit.INSTANCE;
            case 3:
                Map map = (Map) this.target;
                MutableState state = (MutableState) this.value;
                // All holders are paused before the state is set to false; an empty map only
                // clears the flag, and a non-holder value throws ClassCastException partway
                // through.
                Iterator it = map.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        state.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                    ((LifecycleOwnerHolder) ((Map.Entry) it.next()).getValue()).pause();
                }
            case 4:
                Map map2 = (Map) this.target;
                Function0 function0 = (Function0) this.value;
                Iterator it2 = map2.entrySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        function0.invoke();
                        return Unit.INSTANCE;
                    }
                    ((LifecycleOwnerHolder) ((Map.Entry) it2.next()).getValue()).pause();
                }
            case 5:
                SelectableItem selectableItem = (SelectableItem) this.value;
                Function1 function14 = (Function1) this.target;
                // Unavailable items are dropped; the callback is not called.
                if (selectableItem.isAvailable()) {
                    function14.invoke(selectableItem);
                }
                return Unit.INSTANCE;
            case 6:
                ObjectSet objectSet = (MutableObjectSet) this.target;
                D_2 observer = (D_2) this.value;
                Object[] elements = objectSet.elements;
                long[] metadata = objectSet.metadata;
                // With fewer than two metadata words lastGroup is negative and nothing is visited.
                int lastGroup = metadata.length - 2;
                // Pass every occupied slot of the set to the observer.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // When the whole-word mask test matches the constant, the group's slots
                        // are skipped without inspection.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // For group below lastGroup the shifted bit is 0, giving 8 slots; at
                            // group equal to lastGroup, ~0 shifted by 31 gives 1, giving 7. With 3
                            // metadata words, group 0 scans 8 slots and group 1 scans 7.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A low metadata byte below 128 marks a slot the observer
                                // receives; its element is at index group*8 + slot.
                                if ((255 & word) < 128) {
                                    observer.s(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so the loop ends
                            // there.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            case 7:
                BasketActions basketActions = (BasketActions) this.target;
                basketActions.onDeleteSelectedClick.invoke(((CartState.Content) this.value).selection);
                return Unit.INSTANCE;
            default:
                Function1 function15 = (Function1) this.target;
                function15.invoke(((BasketProductState) this.value).item.id);
                return Unit.INSTANCE;
        }
    }
}
