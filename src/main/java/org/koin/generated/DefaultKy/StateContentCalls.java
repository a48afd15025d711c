package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java forwarder for RenderStateRestartLambda, the restart lambda of StateContent.renderState: Kotlin refuses a
 * composable call with an explicit composer, so the lowered JVM signature is called from here.
 */
public final class StateContentCalls {
    private StateContentCalls() {
    }

    public static void renderState(long actionTimeout, Function0<Unit> action, Composer composer, int changed) {
        StateContent.INSTANCE.renderState(actionTimeout, action, composer, changed);
    }
}
