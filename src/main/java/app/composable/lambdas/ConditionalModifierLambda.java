package app.composable.lambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.ModifierBridge;
import kotlin.jvm.functions.Function3;
import support.compat.ErrorMapper;

/**
 * id 0 pads the modifier's start by 32; any other id applies fillMaxWidth(0.6).
 */
public final class ConditionalModifierLambda implements Function3 {
    public final int id;

    public ConditionalModifierLambda(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                // composeCheck runs before the modifier is built and endReplaceGroup runs after it, in both
                // branches. Each branch passes its own constant.
                ErrorMapper.composeCheck(((Integer) obj3).intValue(), modifier, "$this$conditional", composer, -1589251583);
                Modifier padded = ModifierBridge.padding(modifier, 32, 0.0f, 0.0f, 0.0f);
                composer.endReplaceGroup();
                return padded;
            default:
                Modifier base = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ErrorMapper.composeCheck(((Integer) obj3).intValue(), base, "$this$conditional", composer2, -183540163);
                Modifier fractioned = SizeKt.fillMaxWidth(base, 0.6f);
                composer2.endReplaceGroup();
                return fractioned;
        }
    }
}
