/*
 * Performs the one-time injection step for a HiltBaseActivity when its context becomes available.
 * The activity's injected flag keeps later callbacks from repeating it.
 */
package app.ui.shared;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ParentComponent;

import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity;

public final class DebugActivityStateListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public DebugActivityStateListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity baseActivity = this.activity;
        // The flag lives on the activity, so any context-available callback after the first does
        // nothing.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The activity component; DebugActivity has no injected fields of its own.
            ParentComponent injector = (ParentComponent) baseActivity.generatedComponent();
            // This cast requires the activity to be a DebugActivity; any other HiltBaseActivity
            // subclass would throw ClassCastException here.
            DebugActivity debugActivity = (DebugActivity) baseActivity;
            injector.getClass();
        }
    }
}
