/*
 * Two-argument lambdas chosen by caseId, each reading one stored receiver. Case 0 treats the
 * arguments as a page and a page size, and returns the loader result produced through te.c_2.a.
 * The remaining cases treat the first argument as a Composer and render content. Cases 2 and the
 * default also read the second argument as change flags, and skip drawing when p returns false.
 */
package app.ui.lambdas;

import W.G2_2;

import ui.actions.AboutAppState;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import lottie.LottiePointerSlot;

import lottieui.LottieSlotContent;

import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment;
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment;

public final class ComposeContentLambda implements Yd.n_2 {
    public final int caseId;
    public final Object receiver;

    /**
     * The first int is not stored. Only the caseId and the receiver are kept.
     */
    public ComposeContentLambda(int ignored, int i, Object obj) {
        this.caseId = i;
        this.receiver = obj;
    }

    public ComposeContentLambda(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // Builds a PageLoader from the view model, the page and the page size, and runs it
                // through te.c_2.a with an empty coroutine context. Whatever that returns is the
                // lambda's result.
                return te.c_2.a(EmptyCoroutineContext.INSTANCE, new PageLoader((PageSelectionListViewModel) this.receiver, ((Integer) obj).intValue(), ((Integer) obj2).intValue(), null));
            case 1:
                LottieSlotContent.Content((LottiePointerSlot) this.receiver, (Composer) obj, ComposeUtils.r(1));
                return Unit.INSTANCE;
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                AboutAppState state = (AboutAppState) this.receiver;
                // The same skip rule as the other composable branches: content is drawn only when
                // p returns true, and otherwise E is called.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = compose.LayoutBridge.padding(Modifier.Companion, 0.0f, 8, 0.0f, 0.0f, 13);
                    // Joins the fields with ", ". For example, osVersion "Android 14", build 512,
                    // userId null, deviceId "abc" and deviceName "Phone" give "Android 14, Build
                    // 512, DeviceID abc, DeviceName Phone".
                    StringBuilder sb = new StringBuilder();
                    sb.append(state.osVersion);
                    sb.append(", ");
                    sb.append("Build " + state.appBuildNumber);
                    sb.append(", ");

                    String userId = state.userId;
                    // The UserID segment and its separator are left out when there is no user id,
                    // so no empty entry appears.
                    if (userId != null) {
                        sb.append("UserID " + userId);
                        sb.append(", ");
                    }
                    sb.append("DeviceID " + state.deviceId);
                    sb.append(", ");
                    sb.append("DeviceName " + state.deviceName);
                    String info = sb.toString();
                    ((Typography) composer.consume(AppLocals.LocalAppLocals)).getClass();
                    AppColors appColors = (AppColors) composer.consume(DefaultCache.cache);
                    // Shows the joined info in the secondary text color with textStyleAc.
                    compose.TextKt.Text(info, modifier, appColors.getTextSecondary(), 0L, null, null, 0L, null, new g1.h(3), 0L, 0, false, 0, 0, null, Typography.textStyleAc, composer, 48, 0, 65016);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((ElvoViaFragment) this.receiver).Content((Composer) obj, ComposeUtils.r(1));
                return Unit.INSTANCE;
            case 4:
                ((QrCodeSeldeNexFragment) this.receiver).Content((Composer) obj, ComposeUtils.r(1));
                return Unit.INSTANCE;
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // In the default branch the receiver is the click handler for a close icon.
                Function0 onClick = (Function0) this.receiver;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // Pads the modifier by 4 in the second slot, then applies j0_2.j with J.f_2.a,
                    // and finally makes it clickable with onClick.
                    Modifier modifier = compose.LayoutBridge.clickable(15, j0_2.j(compose.LayoutBridge.padding(Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13), J.f_2.a), null, onClick);
                    // Draws the grey close drawable tinted with the primary text color.
                    G2_2.a(Q0.b.a(R.drawable.ic_close_grey, 6, composer), null, modifier, ((AppColors) composer.consume(DefaultCache.cache)).getTextPrimary(), composer, 48, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
