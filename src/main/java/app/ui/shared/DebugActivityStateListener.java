/*
 * Context-available listener that does one-time setup for a HiltBaseActivity. The first call sets
 * the injected flag, fetches the generated component as a DebugMenuListener and casts the activity
 * to DebugActivity.
 */
package app.ui.shared;

import androidx.activity.ComponentActivity;

import contextaware.OnContextAvailableListener;

import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity;

public final class DebugActivityStateListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public DebugActivityStateListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        HiltBaseActivity baseActivity = this.activity;
        // Because the flag is set on the first call, every later call returns at once.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // Both casts throw ClassCastException if the component or the activity is of another
            // type.
            DebugMenuListener injector = (DebugMenuListener) baseActivity.generatedComponent();
            DebugActivity debugActivity = (DebugActivity) baseActivity;
            injector.getClass();
        }
    }
}
