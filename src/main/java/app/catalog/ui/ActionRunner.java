/*
 * Runs one of several unrelated UI actions, chosen by the kind code fixed at construction and
 * applied to the single target object, so it can be handed out as a no-argument Kotlin function.
 * invoke switches on kind and casts the target to the type that branch expects, so a target of the
 * wrong type fails with ClassCastException. Kinds 1, 2 and 3 return a value; the other branches
 * perform navigation, state updates or callbacks and return Unit.
 */
package app.catalog.ui;

import animation.Converter;

import app.actions3.AnnotationUtils;

import app.otp.CardState;

import composeui.MenuActions;
import R.MenuState;
import composeui.OffsetDefaults;
import composeui.OffsetSource;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;

import app.sorting.NodeRequestHelper;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment;
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment;
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment;
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment;

import checkout2.CheckoutAction;

import text.StringReplacer;

import geometry.Offset;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 8 have their own case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, for example a SearchResultFragment for kind 0 or a
     * Function0 for kind 8.
     */
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Copies both fields into locals once; the fields are final, so this changes no result.
        int kind = this.kind;
        boolean specified = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Pops the search result screen off its navigation stack.
                AnnotationUtils.findNavController((SearchResultFragment) target).navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Returns the current map held in the card state's valuesState, read through
                // MutableState.getValue.
                return (Map) ((MutableState) ((CardState) target).valuesState).getValue();
            // Masking with 0x7fffffff7fffffff clears the sign bit of each packed half before the
            // comparison, so the sign of either half does not affect the result. A match returns
            // false and any other value returns true.
            case 2:
                // A packed pair of NaN floats marks an unspecified offset.
                return (((OffsetSource) target).packedOffset() & 0x7fffffff7fffffffL) == 9205357640488583168L ? false : specified;
            case 3:
                State state = (State) target;

                Converter accessor = OffsetDefaults.converter;
                // Reads the packed long from the state's current Offset and wraps it in a new
                // Offset with the same packed value.
                long offsetX = ((Offset) state.getValue()).packedValue;
                return new Offset(offsetX);
            case 4:
                MenuState menuState = (MenuState) target;
                CoroutineScope coroutineScope = menuState.scope;
                // With no scope, the launch is skipped but refresh below still runs.
                if (coroutineScope != null) {
                    CoroutineLauncher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new MenuActions.LaunchBlock(menuState, null), 1);
                }
                menuState.refresh();
                return Unit.INSTANCE;
            case 5:
                ((CheckoutFragment) target).getViewModel().actions.accept(new CheckoutAction.SetCheckoutActionLoading(false));
                return Unit.INSTANCE;
            case 6:
                // The animator's j field may be null, in which case nothing is invalidated.
                LazyLayoutItemAnimator.a_2 animation = ((LazyLayoutItemAnimator) target).j;
                if (animation != null) {
                    NodeRequestHelper.invalidate(animation);
                }
                return Unit.INSTANCE;
            case 7:
                OrderDetailFragment fragment = (OrderDetailFragment) target;
                // The base address and the path are joined, and a slash is added only when the
                // StringReplacer check on the path returns false, so the two parts are not run
                // together.
                StringBuilder builder = new StringBuilder("https://www.store.example");
                if (!StringReplacer.startsWith("feedback", "/", false)) {
                    builder.append("/");
                }
                // Opens the built address through the fragment's openUrl helper.
                BaseFragment.openUrl(fragment, builder.append("feedback").toString());
                return Unit.INSTANCE;
            // Forwards to the wrapped function and discards its result, always returning Unit.
            case 8:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            // Covers kind 9 and any other unmatched value, navigating up from a
            // PageSelectionDetailFragment.
            default:
                AnnotationUtils.findNavController((PageSelectionDetailFragment) target).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
