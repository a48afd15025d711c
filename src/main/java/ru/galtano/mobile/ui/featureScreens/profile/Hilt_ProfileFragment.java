/*
 * Attaches a fragment subclass to a Hilt fragment component and injects it. The first onAttach
 * wraps the base context in a FragmentContextWrapper and calls onProfileBound once on the
 * component with the fragment cast to ProfileFragment. A FragmentComponentManager is created
 * lazily to supply that component. The wrapper is then returned from getContext, inflation uses a
 * fresh wrapper around the superclass inflater, and ViewModels go through
 * DefaultViewModelFactories.
 */
package ru.galtano.mobile.ui.featureScreens.profile;

import dagger.hilt.internal.Preconditions;

import app.profile.compose.ProfileFragmentCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

import ui.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProfileFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
  /**
   * Set once and then reused for the fragment's life; the Activity overload compares its activity
   * with the incoming one.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Copy of the FragmentGetContextFix setting taken when the wrapper is created; getContext uses
   * it to decide whether to return null once the base context is gone.
   */
  public boolean isHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before onProfileBound so that a repeated attach on the same instance does not call it
   * again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileFragmentCallback) generatedComponent()).onProfileBound((ProfileFragment) this);
    }
  }
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // With no wrapper yet this passes; otherwise the wrapper's activity must be this activity, or
    // the attach fails with the given message.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileFragmentCallback) generatedComponent()).onProfileBound((ProfileFragment) this);
    }
  }

  public final void initializeContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Requires super.getContext() to be set, which holds here because both callers run after
      // super.onAttach.
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach, and after detach when the flag is false.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories gets both this fragment and the superclass factory, which it keeps
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Component manager is created lazily with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
