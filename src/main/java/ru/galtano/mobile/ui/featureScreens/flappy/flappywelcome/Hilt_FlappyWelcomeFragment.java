/*
 * Hooks the flappy welcome fragment into Hilt dependency injection on top of BaseFragment. On the
 * first attach it fetches the fragment component and passes the fragment to
 * FlappyWelcomeListener.bindFragment. A FragmentComponentManager, built lazily in
 * generatedComponent, supplies that component. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances tied to this fragment. The two onAttach overloads share the
 * injected flag, so binding runs once per instance.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome;

import dagger.hilt.internal.Preconditions;

import app.ui.promo.FlappyWelcomeListener;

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

public abstract class Hilt_FlappyWelcomeFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {
  /** The ComponentManager that holds the component singleton. */
  public volatile FragmentComponentManager componentManager;

  /** Lock used to guard the ComponentManager. */
  public final Object componentLock = new Object();

  /**
   * Built once by initContext and then kept; onAttach(Activity) checks that a later activity
   * matches the one it wraps.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context.
  public boolean contextFixDisabled;

  /**
   * Set to true before the bind call, so a second onAttach, or a later attach after a bind that
   * threw, skips binding.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The casts below need the component to implement FlappyWelcomeListener and this object to be
    // a FlappyWelcomeFragment, or a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((FlappyWelcomeListener) generatedComponent())
          .bindFragment((FlappyWelcomeFragment) this);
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
      ((FlappyWelcomeListener) generatedComponent())
          .bindFragment((FlappyWelcomeFragment) this);
    }
  }

  public final void initContext() {
    if (contextWrapper == null) {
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

    // A detached fragment also reaches this point when contextFixDisabled is true, and then gets
    // the wrapper instead of null.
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
    // The cloned inflater carries a new wrapper around the original inflater, so views inflated
    // from it get a context linked to this fragment.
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
    // Every call after the first reuses the single manager, so repeated calls ask the same manager
    // for the component.
    return componentManager.generatedComponent();
  }
}
