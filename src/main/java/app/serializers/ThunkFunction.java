/*
 * Deferred action whose kind selects one of ten behaviors on the stored target. The behaviors are
 * building a descriptor from lazily computed type parameters, setting a state flag, showing a
 * helper, opening a profile web page, dismissing a bottom sheet dialog, logging a video analytics
 * event, reading a float state, checking a scroll position against its maximum, forwarding an
 * email click, and returning a transformer. The target is cast per kind, so a target that does not
 * match its kind fails with ClassCastException only when invoke runs.
 */
package app.serializers;

import android.app.Dialog;
import android.os.Bundle;

import androidx.compose.runtime.MutableIntState;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsLogger;
import app.cert.ui.CertHelper;
import app.events3.EventListActions;
import app.model.Annotated;
import app.model.GeneratedDescriptors;
import app.shared.MiscUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import text.StringReplacer;
import widgets.StateHolder;
import anim.FloatState;
import scroll.ScrollColumnScope;
import transform.TransformConsumer;

// Deferred action; kind selects what is done with target.
public final class ThunkFunction implements Function0 {

    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second.
     */
    public ThunkFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean z = false;
        Object value = this.target;
        switch (kind) {
            case 0:
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) value;
                // Reading the Lazy here computes the type parameters on first use, and later calls
                // reuse them.
                return GeneratedDescriptors.create(generatedDescriptor, (Annotated[]) ((Lazy) generatedDescriptor.typeParams).getValue());
            case 1:
                ((StateHolder) value).state.setValue(true);
                return Boolean.TRUE;
            case 2:
                CertHelper.show$default(null, 0L, 7, (Function1) value);
                return Unit.INSTANCE;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) value;
                StringBuilder sb = new StringBuilder("https://www.store.example");
                String string = "bonus-program";
                // The check adds a separator only when the path lacks a leading slash, so the
                // slash is never doubled; here a slash is appended between the base and the path.
                if (!StringReplacer.startsWith("bonus-program", "/", false)) {
                    sb.append("/");
                }
                sb.append(string);
                BaseFragment.openUrl(profileFragment, sb.toString());
                return Unit.INSTANCE;
            case 4:
                Dialog dialog = ((AdvertisementBottomSheetFragment) value).getDialog();
                // The fragment may have no dialog, in which case the dismiss is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            case 5:
                FirebaseAnalyticsLogger firebaseAnalyticsLogger = ((AnalyticsTracker) value).firebaseLogger;
                Bundle bundle = new Bundle();
                String type = "product";
                MiscUtils.putNonEmptyString("content_type", type, bundle);
                Unit unit = Unit.INSTANCE;
                // Logs a play_video event whose bundle carries content_type set to product.
                firebaseAnalyticsLogger.logEvent(bundle, "play_video");
                return Unit.INSTANCE;
            case 6:
                return Float.valueOf(((Number) ((FloatState) value).getValue()).floatValue());
            case 7:
                ScrollColumnScope scrollColumnScope = (ScrollColumnScope) value;
                // The result is true only while the current value is strictly below the maximum,
                // so 3 of 5 gives true and 5 of 5 gives false.
                int p2 = ((MutableIntState) scrollColumnScope.current).getIntValue();
                int p3 = ((MutableIntState) scrollColumnScope.max).getIntValue();
                if (p2 < p3) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                ((EventListActions) value).onEmailClick.invoke();
                return Unit.INSTANCE;
            // Kinds 9 and above, and negative kinds, return the consumer's transformer without
            // calling it.
            default:
                return ((TransformConsumer) value).transformer;
        }
    }
}
