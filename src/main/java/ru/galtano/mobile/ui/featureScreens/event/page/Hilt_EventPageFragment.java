/*
 * Links an event page fragment to Hilt on top of BaseFragment. Each onAttach overload wraps the
 * host context and then obtains the fragment component from a lazily created
 * FragmentComponentManager. On the first attach only, it casts that component to EventPageListener
 * and calls onEventPageShown with this fragment. The same component is reachable through the
 * cloned layout inflater and the wrapped default view model factory.
 */
package ru.galtano.mobile.ui.featureScreens.event.page;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.event.page.EventPageListener;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

import ui.BaseViewModel;

/**
 * Base for EventPageFragment. The casts in onAttach assume this instance is an EventPageFragment
 * and that generatedComponent() yields an EventPageListener.
 */
public abstract class Hilt_EventPageFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
    BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
  // Created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  /**
   * With an activity host, androidx onAttach(Context) continues into onAttach(Activity), so the
   * injected flag limits onEventPageShown to one call per instance.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Comes after super.onAttach so that super.getContext() returns the host context that the
    // wrapper needs.
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((EventPageListener) generatedComponent()).onEventPageShown((EventPageFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes when no wrapper exists yet; once one exists, attaching to an activity other
    // than the one behind it throws.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext)
        == activity, "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((EventPageListener) generatedComponent()).onEventPageShown((EventPageFragment) this);
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context wrappedContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(wrappedContext, this);
      // Fixed at wrapper creation; a disabled-fix result lets getContext keep returning the
      // wrapper when the host context is null.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasBaseContext;

  // Without a host context the wrapper is only returned when hasBaseContext is set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the base inflater's context in a new wrapper, not componentContext, so
    // inflated views get a context tied to this fragment.
    return base.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the inner
    // check guarantees a single manager when two threads race.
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
