/*
 * Holds a modifier, a label, back and search callbacks, a SearchState and two long colors for one
 * NavBarWithSearch call. When invoked with a Composer, it makes that call again and returns
 * Unit.INSTANCE.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SwitchTrackLambda implements Function2 {
    /**
     * Second long constructor argument, passed after the foreground color.
     */
    public final long $TrackColorBg;
    public final long $TrackColorFg;
    public final String $trackLabel;
    public final SearchState $badge;
    public final int $$default;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onSearch;
    public final Modifier $this_SwitchTrack;

    /**
     * The two callbacks arrive back first, then search. The two longs arrive foreground first,
     * then background. NavBarWithSearch receives all of them in the same order.
     */
    public SwitchTrackLambda(Modifier modifier, String str, Function0<Unit> function0, Function0<Unit> function02, SearchState toolbarBadge, long j, long j2, int i, int i2) {
        this.$this_SwitchTrack = modifier;
        this.$trackLabel = str;
        this.$onBack = function0;
        this.$onSearch = function02;
        this.$badge = toolbarBadge;
        this.$TrackColorFg = j;
        this.$TrackColorBg = j2;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are built from the constant 1 rather than from a captured value. The stored
        // default mask is forwarded as the last argument.
        ToolbarComposablesKt.NavBarWithSearch(this.$this_SwitchTrack, this.$trackLabel, this.$onBack, this.$onSearch, this.$badge, this.$TrackColorFg, this.$TrackColorBg, composer, ComposeUtils.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}
