/*
 * Ties a match filter fragment to its Hilt fragment component when it attaches and routes its
 * context, inflater and default ViewModel factory through it. Both onAttach overloads build the
 * context wrapper if missing, then cast the lazily created component to MatchFilterView and call
 * showMatchFilter with this fragment, only the first time.
 */
package ru.galtano.mobile.ui.featureScreens.filters.match;

import dagger.hilt.internal.Preconditions;

import app.cysatec.ui.MatchFilterView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_MatchFilterFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
        BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Filled in from the Hilt flag at wrapper creation; if true, getContext keeps returning an
     * existing wrapper even with no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Created at most once by generatedComponent; volatile makes the unguarded read there see a
     * completed object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before showMatchFilter runs so repeated attaches do not call it again.
     */
    public boolean injected = false;

    public Hilt_MatchFilterFragment() {
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MatchFilterView) (this.generatedComponent())).showMatchFilter(((MatchFilterFragment) this));
        }

    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must resolve to the same activity as this attach; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MatchFilterView) (this.generatedComponent())).showMatchFilter(((MatchFilterFragment) this));
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext to reach the real Fragment context without recursing through
            // the override.
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    final public Context getContext() {
        // Null only while the base context is null and the fix is enabled; otherwise the wrapper
        // is made if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories wraps the base factory, which it receives as delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context in a new FragmentContextWrapper and clones the
        // inflater onto it.
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    final public Object generatedComponent() {
        // Double-checked locking: only the first caller or callers take componentLock, and only
        // one of them builds the manager.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
