/*
 * Binds a Fragment's dependencies through Hilt during attach, before later lifecycle callbacks
 * run. Either onAttach overload first builds contextWrapper via initContextWrapper. It then
 * fetches the fragment component from generatedComponent, casts it to AboutAppBinder and passes
 * the fragment to bind. getContext hands out that wrapper, and layout inflation and the default
 * view-model factory also go through Hilt's FragmentComponentManager and
 * DefaultViewModelFactories.
 */
package ru.galtano.mobile.ui.featureScreens.aboutApp;

import dagger.hilt.internal.Preconditions;

import ui.actions.AboutAppBinder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * A generated base class to be extended by injected Fragments.
 * Contains generated boilerplate to ensure injection of the declaring Fragment occurs as early as
 * possible.
 */
public abstract class Hilt_AboutAppFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set only together with contextWrapper; when true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Limits bind to one call per instance, even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when initContextWrapper builds
        // the wrapper from it.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AboutAppBinder) generatedComponent()).bind((AboutAppFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because contextWrapper is null. A later attach to a different
        // activity, such as a retained fragment after its activity is recreated, throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AboutAppBinder) generatedComponent()).bind((AboutAppFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and contextReady is false, so null is returned.
        // If contextReady is true, the wrapper already exists and the init call below does
        // nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field; the second check inside the lock stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
