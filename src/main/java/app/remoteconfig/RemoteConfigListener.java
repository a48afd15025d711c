/*
 * Reacts to remote config update events. Failures are logged as warnings with their code, and each
 * update is wrapped in a ConfigUpdateTask and forwarded through the host's remoteConfig.
 */
package app.remoteconfig;

import app.dispatch.ForwardingFunction;
import app.tasks.ConfigUpdateTask;

import Ca.c_2;
import Ca.j_2;

import android.util.Log;

public final class RemoteConfigListener implements c_2 {
    public final RemoteConfigHost host;

    public RemoteConfigListener(RemoteConfigHost host) {
        this.host = host;
    }

    @Override
    public final void a(j_2 exception) {
        // The exception is also passed as the throwable, so its stack trace is logged with the
        // code.
        Log.w("REMCONF", "Config update error with code: " + exception.a, exception);
    }

    @Override
    public final void b(Ca.a_2 update) {
        ConfigUpdateTask task = new ConfigUpdateTask(update, 11);
        RemoteConfigHost host = this.host;
        host.remoteConfig.a().c(new ForwardingFunction(task, 4));
    }
}
