/*
 * Connects the flappy bird game fragment to its Hilt fragment component at attach time and sends
 * its context, inflater and default ViewModel factory through that component. Each onAttach
 * overload ensures the context wrapper, then casts the lazily built component to
 * FlappyBirdGameListener and calls onFlappyBirdGameAttached with this fragment, guarded so it runs
 * once per instance.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame;

import dagger.hilt.internal.Preconditions;

import app.flappybird.FlappyBirdGameListener;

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

public abstract class Hilt_FlappyBirdGameFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
        BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is first created and consulted by getContext.
     */
    public boolean disableGetContextFix;
    /**
     * Assigned only inside the synchronized block in generatedComponent; volatile lets the fast
     * path read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Turned on before onFlappyBirdGameAttached is called, so a second onAttach skips the call.
     */
    public boolean injected = false;

    public Hilt_FlappyBirdGameFragment() {
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FlappyBirdGameListener) (this.generatedComponent()))
                    .onFlappyBirdGameAttached((FlappyBirdGameFragment) this);
        }

    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects reattaching to a different activity: an existing wrapper must resolve to the
        // activity given here, else IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FlappyBirdGameListener) (this.generatedComponent()))
                    .onFlappyBirdGameAttached((FlappyBirdGameFragment) this);
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads the base Fragment context directly; going through the override would call back
            // into this method.
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    final public Context getContext() {
        // While unattached with the fix enabled this returns null; in every other case it builds
        // the wrapper if missing and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory becomes the delegate of the factory Hilt's DefaultViewModelFactories
        // returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater is built per call; the clone inflates views that can
        // reach the fragment component.
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    final public Object generatedComponent() {
        // The first null check avoids locking once the manager is set; the second prevents two
        // threads both creating one.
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
