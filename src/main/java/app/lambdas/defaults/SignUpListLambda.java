/*
 * Returns, by the kind fixed at construction, Unit, a new boolean state starting at false, or a
 * sorted list of item values. Kind 8 reads ItemsHolder.items when invoke runs, so its list
 * reflects whatever the holder contains at that moment.
 */
package app.lambdas.defaults;

import app.services.ItemsHolder;
import app.services.ListItem;

import androidx.compose.runtime.SnapshotStateKt;

import app.collections.CollectionUtils;
import app.model2.ComparatorImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpListLambda implements Function0 {
    public final int kind;

    public SignUpListLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Calls SnapshotStateKt.f with Boolean.FALSE. TrueStateLambda kind 2 makes the same call with
                // TRUE.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // The holder's value must be an Iterable whose elements are ListItem. Otherwise a
                // ClassCastException is thrown here or inside the loop. The sort order comes from
                // ComparatorImpl.
                List list = CollectionUtils.sortedWith((Iterable) ItemsHolder.items.getValue(), new ComparatorImpl<>());
                ArrayList arrayList = new ArrayList();
                int size = ((Collection) list).size();
                // Copies value() of each item, in sorted order, into an ArrayList that is new on
                // every call. An empty holder gives an empty list.
                for (int i = 0; i < size; i++) {
                    arrayList.add(((ListItem) list.get(i)).value());
                }
                return arrayList;
            case 9:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
