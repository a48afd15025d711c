/*
 * Wraps one of two composable calls as a two-argument function that takes a Composer and an int,
 * with variant choosing the call: 0 draws the SMS input scaffold through
 * AuthSmsInputFragment.ScaffoldContent, and 1 draws the city filter map through
 * CityFilterMapFragmentContent. Each constructor fixes variant and fills the shared receiver,
 * payload and actions slots. The chosen branch later casts those slots back, so a slot's type
 * depends on which constructor was used. The incoming int is unboxed but not used; only the stored
 * flags reach the callee.
 */
package app.auth.smsinput;

import app.ui.lambdas.ComposeUtils;

import java.util.Map;

import kotlin.Unit;

import app.auth.sms.AuthSmsInputActions;
import app.auth.sms.AuthSmsInputState;
import app.elvovia.ElvoViaFragmentKt;
import app.cityfilter.ElvoViaState;
import app.cityfilter.CityFilterMapActions;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;

public final class AuthSmsInputDispatchContent implements Function2 {
    /**
     * The fragment constructor sets 0 and the city filter constructor sets 1; any value other than
     * 0 would also take the city filter branch.
     */
    public final int variant;
    public final Object receiver;
    public final Object payload;
    public final Object actions;
    /**
     * Flags handed to the target after bit 0 is forced on. The city filter constructor keeps its
     * last int here and does not store the one before it.
     */
    public final int flags;

    public AuthSmsInputDispatchContent(AuthSmsInputFragment authSmsInputFragment, AuthSmsInputState authSmsInputState, AuthSmsInputActions authSmsInputActions, int i) {
        this.variant = 0;
        this.receiver = authSmsInputFragment;
        this.payload = authSmsInputState;
        this.actions = authSmsInputActions;
        this.flags = i;
    }

    public AuthSmsInputDispatchContent(ElvoViaState elvoViaState, Map map, CityFilterMapActions cityFilterMapActions, int i, int i2) {
        this.variant = 1;
        this.receiver = elvoViaState;
        this.payload = map;
        this.actions = cityFilterMapActions;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The casts rely on the constructor having stored matching types, and a
                // non-Integer second argument fails with ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on flags; for example, 2 becomes 3.
                int i = this.flags | 1;
                ((AuthSmsInputFragment) this.receiver).ScaffoldContent((AuthSmsInputState) this.payload, (AuthSmsInputActions) this.actions, composer, ComposeUtils.r(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in variant 0, flags with bit 0 set goes through ComposeUtils.r; the target
                // has no default parameters, so no default mask is passed.
                ElvoViaFragmentKt.CityFilterMapFragmentContent((ElvoViaState) this.receiver, (Map) this.payload, (CityFilterMapActions) this.actions, composer2, ComposeUtils.r(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
