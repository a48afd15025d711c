/*
 * Base activity that owns a lazily created ActivityComponentManager and exposes its generated
 * component. The constructor registers ActivityResultListener, which reads generatedComponent
 * once. onCreate then takes the SavedStateHandleHolder from the same manager, and onDestroy clears
 * it.
 */
package app.ui.video;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseActivity;
import ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VideoActivityBase<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseActivity<SingleEvent, VM> implements GeneratedComponentManager {

    public SavedStateHandleHolder stateHolder;
    /**
     * Marked volatile so that the double-checked creation in componentManager publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by ActivityResultListener so that its one-time step runs only once.
     */
    public boolean injected = false;


    public VideoActivityBase() {
        addOnContextAvailableListener(new ActivityResultListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity component's view-model factory (ScreenComponent); other view models go to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs only when the application implements GeneratedComponentManager. Otherwise stateHolder
        // stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.stateHolder = holder;
            // Existing extras are kept. They are filled only when the holder has none.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. The holder is cleared afterwards, and only if onCreate
        // stored one.
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the manager is created on first use, whichever method
        // asks for it first.
        return componentManager().generatedComponent();
    }
}
