/*
 * Hooks a VelsaVan fragment into Hilt dependency injection on top of BaseFragment. Either onAttach
 * overload wraps the host context and then asks the lazily built FragmentComponentManager for the
 * fragment component. It injects the subclass only on the first attach. That component also backs
 * the layout inflater handed to views and the default view model factory, so it is shared by every
 * path that needs dependencies.
 */
package ru.galtano.mobile.ui.featureScreens.debug.velsaVan;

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

import dagger.hilt.internal.GeneratedComponentManager;

import ru.galtano.mobile.ui.base.BaseFragment;

import ui.BaseViewModel;

import velsavan.VelsaVanInjector;

/**
 * Base for VelsaVanFragment. The casts in onAttach assume this instance is a
 * VelsaVanFragment and that generatedComponent() yields a VelsaVanInjector.
 */
public abstract class Hilt_VelsaVanFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>> extends
    BaseFragment<SingleEvent, VM> implements GeneratedComponentManager {
  // Created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  /**
   * When the host is an activity, androidx onAttach(Context) goes on to call onAttach(Activity),
   * so the injected flag stops a second injection during the same attach.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, because the wrapper is built from super.getContext(), which
    // returns null until the fragment is attached.
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((VelsaVanInjector) generatedComponent()).inject((VelsaVanFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach or a repeat attach to the same activity; attaching to another
    // activity while the old wrapper is held throws.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext)
        == activity, "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((VelsaVanInjector) generatedComponent()).inject((VelsaVanFragment) this);
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context wrappedContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(wrappedContext, this);
      // Captured together with the wrapper and never changed afterwards; a true value lets
      // getContext hand out the wrapper after the host context is gone.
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
    // Each call makes a new wrapper around the base inflater's context, distinct from
    // componentContext, so inflated views carry a context tied to this fragment.
    return base.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock: the volatile field lets the fast path skip the
    // lock, and the inner check keeps the manager to a single instance.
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
