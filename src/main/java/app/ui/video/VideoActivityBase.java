package app.ui.video;

import inject.EntryPointLookup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ui.BaseActivity;
import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodels.ViewModelFactory;
import viewmodels.ViewModelFactoryProvider;

public abstract class VideoActivityBase<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseActivity<SingleEvent, VM> implements GeneratedComponentManager {

    public dagger.hilt.android.internal.managers.f_2 stateHolder;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;


    public VideoActivityBase() {
        // Registered in the constructor so the listener is already present when onCreate
        // dispatches context-available listeners.
        addOnContextAvailableListener(new ActivityResultListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryProvider.Router router = ((ViewModelFactoryProvider.FactoryEntryPoint) EntryPointLookup.get(this, ViewModelFactoryProvider.FactoryEntryPoint.class)).router();
        // Throws NullPointerException if the superclass supplies no factory.
        return new ViewModelFactory(router.factories, Objects.requireNonNull(superFactory), router.keys);
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking ensures only one instance is created. The field is volatile so
        // other threads never see a partly built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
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
            dagger.hilt.android.internal.managers.f_2 holder = componentManager().b();
            this.stateHolder = holder;
            // An existing value of a is kept. It is filled only when null.
            if (holder.a == null) {
                holder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.f_2 holder = this.stateHolder;
        if (holder != null) {
            // Cleared so the holder keeps no creation extras from this activity after it is
            // destroyed.
            holder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().r();
    }
}
