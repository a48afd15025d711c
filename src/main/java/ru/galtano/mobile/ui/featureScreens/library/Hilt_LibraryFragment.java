/*
 * Wires the library fragment into Hilt dependency injection over BaseFragment. On the first attach
 * it casts the component from generatedComponent to LibraryBinder and calls attachFragment with
 * itself. That component comes from a FragmentComponentManager created lazily under componentLock.
 * initContext builds one FragmentContextWrapper from the base context, which getContext returns
 * while attached, and each inflation uses a fresh wrapper.
 */
package ru.galtano.mobile.ui.featureScreens.library;

import dagger.hilt.internal.Preconditions;

import library.LibraryBinder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BaseViewModel;

import ru.galtano.mobile.ui.base.BaseFragment;

public abstract class Hilt_LibraryFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully set by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the creation of componentManager so that only one manager is ever created.
   */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Decides whether getContext returns null while super.getContext() is null; it is set once, with
   * the first wrapper.
   */
  public boolean contextFixDisabled;

  /**
   * Set before attachFragment, so whichever onAttach overload runs first does the binding and any
   * later call skips it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Needs the component to implement LibraryBinder and this object to be a LibraryFragment;
    // otherwise the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((LibraryBinder) generatedComponent())
          .attachFragment((LibraryFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapped context must belong to the same activity as before.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((LibraryBinder) generatedComponent())
          .attachFragment((LibraryFragment) this);
    }
  }

  public final void initContext() {
    if (contextWrapper == null) {
      // Built from super.getContext() rather than getContext(), which would call back into
      // initContext while the wrapper is still null.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Unless the fix is disabled, report no context while detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater r = super.onGetLayoutInflater(savedInstanceState);

    // Unlike the getContext wrapper, a new wrapper is built on every call, around the inflater
    // returned by the superclass.
    return r.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(r, this));
  }

  // Double-checked lazy creation of the component manager.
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
