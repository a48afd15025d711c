/*
 * Injects a Fragment through Hilt as it attaches, so dependencies are in place for the rest of its
 * lifecycle. Both onAttach overloads build the context wrapper and then, once per instance, cast
 * the result of generatedComponent to ArticlesListView and call bind with this fragment. The
 * FragmentComponentManager behind generatedComponent is created lazily and thread-safely. The
 * wrapper, the cloned layout inflater and the Hilt view-model factory all tie what the fragment
 * creates to that component.
 */
package ru.galtano.mobile.ui.featureScreens.articlesList;

import dagger.hilt.internal.Preconditions;

import articlesdi.ArticlesListView;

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
public abstract class Hilt_ArticlesListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    /**
     * Built from the base context on the first attach and kept afterwards; getContext returns it
     * instead of the plain context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Becomes true before bind runs, so a second onAttach overload during the same attach skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Must precede initContextWrapper, because the wrapper is built from super.getContext(),
        // which is null until the base attach has run.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ArticlesListView) generatedComponent()).bind((ArticlesListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity equals this one;
        // otherwise it throws IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ArticlesListView) generatedComponent()).bind((ArticlesListFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Only the first call does any work; contextReady is decided at that moment from
        // FragmentGetContextFix.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, with contextReady false, the base context is null and null is
        // returned; with contextReady true the existing wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate to DefaultViewModelFactories, which
        // supplies the factory view models of this fragment are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking after setup, and the second, made under
        // componentLock, stops a duplicate manager from being created.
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
