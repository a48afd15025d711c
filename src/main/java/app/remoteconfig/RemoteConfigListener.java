package app.remoteconfig;

import app.dispatch.ForwardingFunction;
import app.tasks.ConfigUpdateTask;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import android.util.Log;

public final class RemoteConfigListener implements ConfigUpdateListener {
    public final RemoteConfigHost host;

    public RemoteConfigListener(RemoteConfigHost host) {
        this.host = host;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException exception) {
        // Failures are only logged together with their code; nothing is retried here.
        Log.w("REMCONF", "Config update error with code: " + exception.getCode(), exception);
    }

    @Override
    public final void onUpdate(ConfigUpdate update) {
        // Each update is wrapped in a ConfigUpdateTask and chained onto the host's remote config
        // call.
        ConfigUpdateTask task = new ConfigUpdateTask(update, 11);
        RemoteConfigHost host = this.host;
        host.remoteConfig.activate().continueWith(new ForwardingFunction(task, 4));
    }
}
