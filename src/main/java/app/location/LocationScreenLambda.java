/*
 * Holds a deferred call to LocationComposablesKt.LocationHeader so it can go where a two-argument
 * function taking a composer and change flags is expected. invoke supplies the composer and
 * returns Unit.
 */
package app.location;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import compose.internal.AnimationSpec;

import kotlin.Unit;

import app.ui.lambdas.ComposeUtils;

import ru.galtano.mobile.domain.city.model.LocationDomain;

/**
 * Stored call to LocationComposablesKt.LocationHeader. All five arguments are fixed at construction
 * and replayed on each invoke.
 */
public final class LocationScreenLambda implements Function2 {
    public final Modifier modifier;
    public final LocationDomain location;
    public final String title;
    public final AnimationSpec content;
    public final int changedFlags;

    public LocationScreenLambda(final Modifier modifier, final LocationDomain location, final String title, final AnimationSpec content, final int changedFlags) {
        this.modifier = modifier;
        this.location = location;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // composerArg must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // The changedArg passed in is ignored: the stored changedFlags, with its lowest bit set,
        // go through ComposeUtils.updateChangedFlags, so each replay uses the same flags.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        LocationComposablesKt.LocationHeader(this.modifier, this.location, this.title, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
