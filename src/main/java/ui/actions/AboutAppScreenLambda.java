/*
 * Captures the about-app fragment, its screen state, five click callbacks and the caller's change
 * flags. Each invoke draws the screen again by calling the fragment's Screen with those same
 * captured values and the given Composer.
 */
package ui.actions;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.lambdas.ComposeUtils;

import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment;

public final class AboutAppScreenLambda implements Function2 {
    public final Function0 $onBackClick;
    public final Function0 $onBuyClick;
    /**
     * The change flags from the original call, reused on every invoke.
     */
    public final int $changed;
    public final AboutAppFragment $fragment;
    public final Function0 $onFeedbackClick;
    public final Function0 $onRetryClick;
    public final Function0 $onShareClick;
    public final AboutAppState $state;

    public AboutAppScreenLambda(AboutAppFragment aboutAppFragment, AboutAppState aboutAppState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int changed) {
        this.$fragment = aboutAppFragment;
        this.$state = aboutAppState;
        this.$onBackClick = function0;
        this.$onShareClick = function02;
        this.$onBuyClick = function03;
        this.$onRetryClick = function04;
        this.$onFeedbackClick = function05;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        AboutAppFragment aboutAppFragment = this.$fragment;
        AboutAppState aboutAppState = this.$state;
        Function0 function0 = this.$onBackClick;
        Function0 function02 = this.$onShareClick;
        Function0 function03 = this.$onBuyClick;
        Function0 function04 = this.$onRetryClick;
        Function0 function05 = this.$onFeedbackClick;
        // The lowest bit is set before ComposeUtils.changedFlags handles the stored value; for
        // example, a stored 6 is passed in as 7.
        int changedFlags = ComposeUtils.changedFlags(this.$changed | 1);
        // The callbacks go in the order back, share, buy, retry, feedback, which must match
        // Screen's parameter order.
        aboutAppFragment.Screen(aboutAppState, function0, function02, function03, function04, function05, composer, changedFlags);
        // Unit is returned because the Function2 contract needs a value.
        return Unit.INSTANCE;
    }
}
