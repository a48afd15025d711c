/*
 * Gives an activity base class Hilt component management. The component manager is created lazily
 * under a lock and shared by generatedComponent, onCreate and the injection listener registered in
 * the constructor. onCreate fetches the saved-state holder and gives it creation extras when it is
 * invalid, and onDestroy clears it.
 */
package app.ui.shared;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseActivity;
import ui.BaseViewModel;

public abstract class HiltBaseActivity<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseActivity<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Null until onCreate runs with an application that manages components; onDestroy checks for
     * null before clearing.
     */
    public SavedStateHandleHolder hiltManager;
    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager hiltManagerCache;
    public final Object lock = new Object();
    /**
     * Set once by DebugActivityStateListener to stop a second injection.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new DebugActivityStateListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity component's view-model factory (ScreenComponent); other view models go to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.hiltManagerCache == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a manager.
                if (this.hiltManagerCache == null) {
                    this.hiltManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManagerCache;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a GeneratedComponentManager; hiltManager then stays null and
        // onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.hiltManager = holder;
            // Extras are set only on an invalid holder, so a valid holder keeps whatever extras it
            // has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs before the holder is cleared.
        super.onDestroy();
        SavedStateHandleHolder holder = this.hiltManager;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
