/*
 * Builds a modifier inside composition that appends the factory's modifier to the receiver when
 * enabled, and returns the receiver unchanged otherwise. Each branch opens and closes its own
 * replace group under a distinct key, so the two outcomes occupy separate groups in the
 * composition.
 */
package app.ui.extensions;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import support.compat.ErrorMapper;

public final class ComposedModifier implements Function3 {
    public final boolean enabled;
    public final Function3 factory;

    public ComposedModifier(boolean enabled, Function3 function3) {
        this.enabled = enabled;
        this.factory = function3;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier receiver = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ErrorMapper.composeCheck((Integer) changed, receiver, "$this$composed", composer2, 783105313);
        if (this.enabled) {
            composer2.startReplaceGroup(-771945999);
            // The factory builds from the empty Modifier.Companion, and its result is chained
            // after receiver, so receiver's own elements stay first.
            receiver = receiver.then((Modifier) this.factory.invoke(Modifier.Companion, composer2, 6));
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-771893051);
            composer2.endReplaceGroup();
        }
        composer2.endReplaceGroup();
        return receiver;
    }
}
