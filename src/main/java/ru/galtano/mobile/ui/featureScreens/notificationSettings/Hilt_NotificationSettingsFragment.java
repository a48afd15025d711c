/*
 * Gives NotificationSettingsFragment its Hilt wiring by overriding the attach, context, inflater
 * and ViewModel factory hooks with final methods. Attaching builds a context wrapper around the
 * host context, then casts the lazily created component to NotificationSettingsInjector and passes
 * this fragment to inject, guarded so that it happens once per instance. Later getContext() calls
 * return that wrapper, and inflaters are cloned with their own wrapper so inflated views see this
 * fragment's context.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.settings.NotificationSettingsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class
Hilt_NotificationSettingsFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards the injector call so it runs once per instance, even when both onAttach overloads run
     * during a single attach.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    /**
     * Holds the FragmentGetContextFix check for the host context, taken when the wrapper is
     * created.
     */
    public boolean wrapsHiltContext;

    public Hilt_NotificationSettingsFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationSettingsInjector) generatedComponent()).inject((NotificationSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // On the first attach contextWrapper is still null and the check passes; any later attach
        // must come from the activity the existing wrapper already points to.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationSettingsInjector) generatedComponent()).inject((NotificationSettingsFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created only once; later attaches reuse this wrapper, which is why
            // onAttach(Activity) compares its activity with the new one.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null; with the flag false this returns null as a
        // plain Fragment would, and with it true the existing wrapper keeps being returned.
        if (super.getContext() == null && !wrapsHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater rather than reusing contextWrapper,
        // and the cloned inflater hands that wrapper to the views it inflates.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
