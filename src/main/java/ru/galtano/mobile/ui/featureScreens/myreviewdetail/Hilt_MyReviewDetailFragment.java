/*
 * Gives the my-review-detail fragment its Hilt dependency injection on top of BaseFragment. The
 * fragment component is created on first need by a FragmentComponentManager in generatedComponent.
 * On the first attach only, it is cast to MyReviewDetailBinder and receives the fragment through
 * attachFragment. getContext and the layout inflater expose FragmentContextWrapper instances tied
 * to this fragment, and onAttach(Activity) keeps the stored wrapper bound to one activity.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewdetail;

import dagger.hilt.internal.Preconditions;

import reviewdetail.MyReviewDetailBinder;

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

public abstract class Hilt_MyReviewDetailFragment<SingleEvent, VM extends BaseViewModel<SingleEvent>>
        extends BaseFragment<SingleEvent, VM>
        implements GeneratedComponentManager {
  /**
   * Null until the first generatedComponent call; once set, it is never replaced.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Made once, so it keeps pointing at the first host context; onAttach(Activity) rejects a
   * different activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Keeps attachFragment to one call per instance, even though both onAttach overloads test it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((MyReviewDetailBinder) generatedComponent())
          .attachFragment((MyReviewDetailFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapped context must belong to the same activity as before.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet. After that it passes only when the
    // activity behind the stored wrapper is the same object as this one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((MyReviewDetailBinder) generatedComponent())
          .attachFragment((MyReviewDetailFragment) this);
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
      // Happens only when no context is attached and contextFixDisabled is false, so callers must
      // handle null while detached.
      return null;
    }

    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Built from the superclass factory, the returned factory is the default used to create this
    // fragment's view models.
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
    // By this point the volatile field has been set, by this thread or another, so it is not null.
    return componentManager.generatedComponent();
  }
}
