/*
 * Opens the app's system settings from the ZenriMex fragment, then reports the stored flag to the
 * fragment's view model.
 */
package app.evrovex;

import app.ui.extensions.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

public final class SetOrderFlagWithCheck implements Function0 {
    public final boolean flag;
    public final ZenriMexFragment fragment;

    public SetOrderFlagWithCheck(ZenriMexFragment zenriMexFragment, boolean z) {
        this.fragment = zenriMexFragment;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ZenriMexFragment thanksFragment = this.fragment;
        IntentUtils.openAppSettings(thanksFragment);
        // The result is sent right after the settings request, within the same call, using the
        // flag fixed at construction.
        thanksFragment.getViewModel().sendNotificationSubscriptionResult(this.flag);
        return Unit.INSTANCE;
    }
}
