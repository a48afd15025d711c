/*
 * Hilt base layer for the SMS-input auth fragment. On first attach it wraps the host context,
 * lazily builds a fragment component and asks that component, through the AuthSmsInputListener
 * entry point, to fill the fragment's dependencies. ensureContext creates the wrapped context
 * once, and getContext and onGetLayoutInflater then serve it. Both onAttach overloads share the
 * injected flag, so injection runs once per instance however many attach calls arrive.
 */
package ru.galtano.mobile.ui.featureScreens.auth.smsInput;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.auth.smsinput.AuthSmsInputListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_AuthSmsInputFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set once in ensureContext from the library flag and never refreshed, even if the base
     * context changes later.
     */
    public boolean usesFallbackContext;
    public boolean injected = false;

    public Hilt_AuthSmsInputFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            // The flag is set before the entry point is called, so a later attach through either
            // overload skips injection.
            this.injected = true;
            // generatedComponent returns Object; this cast and the cast of this to
            // AuthSmsInputFragment throw ClassCastException if either type does not match.
            AuthSmsInputListener entryPoint = (AuthSmsInputListener) this.generatedComponent();
            entryPoint.attachToFragment((AuthSmsInputFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet; after that, the activity behind
        // the stored wrapper must be the one now attaching, or checkState fails.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            AuthSmsInputListener entryPoint = (AuthSmsInputListener) this.generatedComponent();
            entryPoint.attachToFragment((AuthSmsInputFragment)this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the wrapped context is only exposed when the context fix is disabled.
        if (super.getContext() == null && !usesFallbackContext) {
            // Before any attach the flag still holds its default false, so a fragment with no base
            // context gets null here and no wrapper is built around null.
            return null;
        }
        this.ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper; later calls keep it, so every caller sees one
        // wrapper for the fragment's life.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is handed to DefaultViewModelFactories, which returns the
        // factory Hilt uses for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone get a context wrapper bound to this fragment instead of
        // the plain inherited context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Example: two threads both see null; one creates the manager inside the lock, the other
        // rechecks, finds it set and skips, so both get the same component.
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
