/*
 * Connects the gallery screen fragment to Hilt dependency injection above BaseFragment. A
 * FragmentComponentManager, created on demand in generatedComponent, supplies the component.
 * During the first attach that component is cast to GalleryScreenBinder and given the fragment
 * through bindGallery. The fragment's context and layout inflater are replaced by
 * FragmentContextWrapper instances made for this fragment, and the getContext wrapper is built
 * once by initContext. The view model factory is also routed through DefaultViewModelFactories.
 */
package ru.galtano.mobile.ui.featureScreens.galleryScreen;

import dagger.hilt.internal.Preconditions;

import app.ui.controls2.GalleryScreenBinder;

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

public abstract class Hilt_GalleryScreenFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {
  /** The ComponentManager that holds the component singleton. */
  public volatile FragmentComponentManager componentManager;

  /** Lock used to guard the ComponentManager. */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context.
  public boolean contextFixDisabled;

  /**
   * Shared by both onAttach overloads, so bindGallery is called at most once for this instance,
   * even if the first call threw.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The component must implement GalleryScreenBinder and this object must be a
    // GalleryScreenFragment, or the casts below throw ClassCastException.
    if (!injected) {
      injected = true;
      ((GalleryScreenBinder) generatedComponent())
          .bindGallery((GalleryScreenFragment) this);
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
    // Runs after the activity check, so a mismatched activity throws from checkState before the
    // wrapper or the binding is touched.
    initContext();
    if (!injected) {
      injected = true;
      ((GalleryScreenBinder) generatedComponent())
          .bindGallery((GalleryScreenFragment) this);
    }
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only while the first wrapper is made; a later base context does not change it.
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
    // The superclass factory is passed to DefaultViewModelFactories, and the factory it returns
    // becomes the default for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater r = super.onGetLayoutInflater(savedInstanceState);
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
    // Asks the single shared manager, so every caller after creation gets the component from the
    // same manager.
    return componentManager.generatedComponent();
  }
}
