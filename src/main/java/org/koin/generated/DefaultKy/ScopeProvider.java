/*
 * Builds five initializers, four of them bound to this provider, wraps each with Jd.j_2.a and
 * keeps three of the results as Lazy fields. getMainScope and getIoScope read the matching Lazy
 * through getValue and cast the value to B_2.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;

import me.B_2;

public final class ScopeProvider implements CoroutineScopes {
    public final Lazy mainScope;
    public final Lazy ioScope;
    public final Lazy defaultScope;

    public ScopeProvider() {
        Jd.j_2.a(new ComputationScopeInitializer(this));
        this.mainScope = Jd.j_2.a(new MainScopeInitializer(this));
        this.ioScope = Jd.j_2.a(new IoScopeInitializer(this));
        Jd.j_2.a(new BackgroundScopeInitializer(this));
        this.defaultScope = Jd.j_2.a(DefaultScopeInitializer.INSTANCE);
    }

    public final B_2 getIoScope() {
        return (B_2) ioScope.getValue();
    }

    public final B_2 getMainScope() {
        return (B_2) mainScope.getValue();
    }
}
