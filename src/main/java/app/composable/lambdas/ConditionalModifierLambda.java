/*
 * Maps a receiver modifier to a new modifier as a three-argument composable function, with the
 * branch fixed by the id given at construction. Id 0 passes the modifier to f_2.j with the value
 * 32. Every other id applies Preconditions.withFraction with 0.6. Each branch calls
 * ErrorMapper.composeCheck with its own key before the work and composer.G() after it.
 */
package app.composable.lambdas;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lambdas.Preconditions;
import functions.ComposableFunction3;
import support.compat.ErrorMapper;

public final class ConditionalModifierLambda implements ComposableFunction3 {
    public final int id;

    public ConditionalModifierLambda(int i) {
        this.id = i;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 is matched explicitly, so any other id, negative ones included, takes the
        // fraction branch.
        switch (this.id) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ErrorMapper.composeCheck(((Integer) obj3).intValue(), modifier, "$this$conditional", composer, -1589251583);
                Modifier padded = f_2.j(modifier, 32, 0.0f, 0.0f, 0.0f, 14);
                composer.G();
                return padded;
            default:
                Modifier base = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ErrorMapper.composeCheck(((Integer) obj3).intValue(), base, "$this$conditional", composer2, -183540163);
                Modifier fractioned = Preconditions.withFraction(base, 0.6f);
                composer2.G();
                return fractioned;
        }
    }
}
