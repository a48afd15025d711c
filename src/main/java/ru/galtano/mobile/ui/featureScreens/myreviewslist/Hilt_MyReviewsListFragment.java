/*
 * Adds Hilt dependency injection to the my-reviews-list fragment above BaseFragment. During the
 * first attach it casts the fragment component to MyReviewsListBinder and calls attachFragment
 * with itself. The component is obtained through a FragmentComponentManager that
 * generatedComponent creates lazily under componentLock. A single FragmentContextWrapper from
 * initContext backs getContext, and onGetLayoutInflater wraps the inflater so that inflated views
 * are linked to this fragment.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewslist;

import dagger.hilt.internal.Preconditions;

import app.reviewlist.ui2.MyReviewsListBinder;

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

public abstract class Hilt_MyReviewsListFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {
  /**
   * Created lazily in generatedComponent; volatile so that the first, unlocked check sees a fully
   * published manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Held by generatedComponent while it checks componentManager a second time and creates it.
   */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read only when super.getContext() is null; when it is true, getContext falls through to the
   * wrapper even while detached.
   */
  public boolean contextFixDisabled;

  /**
   * Stays true for the life of the instance, so a later reattach does not call attachFragment
   * again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The casts require a MyReviewsListBinder component and a MyReviewsListFragment instance;
    // otherwise they throw ClassCastException.
    if (!injected) {
      injected = true;
      ((MyReviewsListBinder) generatedComponent())
          .attachFragment((MyReviewsListFragment) this);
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
    // Does nothing when the wrapper already exists, for example after the other onAttach overload
    // has built it.
    initContext();
    if (!injected) {
      injected = true;
      ((MyReviewsListBinder) generatedComponent())
          .attachFragment((MyReviewsListFragment) this);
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

    // Builds the wrapper on demand, so a caller that reaches getContext before initContext has run
    // still gets a wrapper.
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

    // Returns a clone of the superclass inflater whose context is a new wrapper around that
    // inflater; the original inflater is left unchanged.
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
    // The manager holds the component; this method only forwards to it.
    return componentManager.generatedComponent();
  }
}
