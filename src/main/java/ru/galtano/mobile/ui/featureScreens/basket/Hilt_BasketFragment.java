/*
 * Hilt base layer for the basket fragment. It wraps the host context once, creates a fragment
 * component on demand and, on the first attach, casts that component to BasketBinder and binds the
 * fragment. ensureContext fills the componentContext and usesFallbackContext fields, which
 * getContext reads later. Both attach overloads share the injected flag and the lazily built
 * componentManager, so the binding happens once per instance.
 */
package ru.galtano.mobile.ui.featureScreens.basket;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import app.catalog.update.BasketBinder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_BasketFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it outside the lock on the fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean usesFallbackContext;
    /**
     * Shared by both onAttach overloads; whichever one reaches its check first does the binding.
     */
    public boolean injected = false;

    public Hilt_BasketFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The cast succeeds only if the generated component implements BasketBinder; the cast
            // of this at the next line likewise requires a BasketFragment instance.
            BasketBinder entryPoint =
                    ((BasketBinder) this.generatedComponent());
            entryPoint.bind((BasketFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a new activity fails here, because the stored wrapper
        // still points at the old activity.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            BasketBinder entryPoint =
                    ((BasketBinder) this.generatedComponent());
            entryPoint.bind((BasketFragment)this);
        }
    }

    public final void ensureContext() {
        // The wrapper and the flag are computed together on the first call and never replaced, so
        // they always describe the same base context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
    @Override
    public final Context getContext() {
        // Before attach, the wrapped context is only exposed when the context fix is disabled.
        if (super.getContext() == null && !usesFallbackContext) {
            // The flag starts false, so until ensureContext has run with a real context, a missing
            // base context yields null here.
            return null;
        }
        // Builds the wrapper if a subclass asks for the context before onAttach while the fallback
        // flag is set.
        this.ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built around the inherited default, which is passed in as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly obtained inflater, so the wrapper is never cached and is
        // made anew per inflation.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the locked recheck stops two threads from each creating one.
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
