/*
 * Fixes BaseStateHolder's type parameters to CourierAction and CourierState, passing the key, two
 * functions, content and flags straight to the super constructor with nothing added.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import app.state.BaseStateHolder;
import courier.CourierAction;
import courier.CourierState;

public final class ViewModelBinding extends BaseStateHolder<CourierAction, Object, CourierState, Object> {
    public ViewModelBinding(Object key, Function2 first, Function2 second, Function3 content, int flags) {
        super(key, first, second, content, flags);
    }
}
