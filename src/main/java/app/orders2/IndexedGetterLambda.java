/*
 * Wraps either a List (kind 0) or an Object array (any other kind) and reads the element at the
 * Number index passed to invoke. The element is fetched and then dropped, and both branches return
 * null.
 */
package app.orders2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedGetterLambda implements Function1 {
    public final int kind;
    public final Object source;



    public IndexedGetterLambda(Object source, int kind) {
    this.kind = kind;
    this.source = source;
    }



    @Override
    public final Object invoke(Object index){
        switch (this.kind){
            case 0:
                ((Number)index).intValue();
                // An index outside the list, or a non-Number argument, throws here instead of
                // returning.
                Object item = ((List)source).get(((Integer)((Number)index).intValue()).intValue());
                return null;
            default:
                ((Number)index).intValue();
                Object element = ((Object[]) source)[((Number) index).intValue()];
                return null;
        }
    }
}
