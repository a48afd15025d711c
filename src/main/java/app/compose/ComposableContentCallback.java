/*
 * Wraps a call to the banners section composable so it can be handed over as a composable lambda
 * taking a Composer. The constructor captures every content argument, and each invoke replays the
 * same call with the given Composer, so the section recomposes with identical inputs.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.dashboard.ContentState;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.ui.composables.primitive.BadgeUiState;

public final class ComposableContentCallback implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ContentState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final BadgeUiState style;
    public final Function0 onDismiss;

    public ComposableContentCallback(androidx.compose.ui.Modifier modifier, ContentState state, boolean enabled, Function0 onClick, Function1 onSelect, Function1 onChange, BadgeUiState style, Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.style = style;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the force bit is passed on; the caller's changed flags are not kept.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        // Captured values are forwarded in the same order they were received by the constructor.
        BannersSectionKt.showBanners(this.modifier, this.state, this.enabled, this.onClick, this.onSelect, this.onChange, this.style, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
