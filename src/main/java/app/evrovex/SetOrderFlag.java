/*
 * Sends the stored flag to the ZenriMex view model's sendNotificationSubscriptionResult each time
 * it is invoked. The view model is fetched from the fragment at call time rather than at
 * construction.
 */
package app.evrovex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

public final class SetOrderFlag implements Function0 {
    public final boolean flag;
    public final ZenriMexFragment fragment;

    public SetOrderFlag(ZenriMexFragment zenriMexFragment, boolean z) {
        this.fragment = zenriMexFragment;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ZenriMexFragment zenriMexFragment = this.fragment;
        zenriMexFragment.getViewModel().sendNotificationSubscriptionResult(this.flag);
        return Unit.INSTANCE;
    }
}
