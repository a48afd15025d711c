/*
 * Declares a view model with no logic of its own that exposes app info, auth token storage and
 * feature flags as public properties, passing saved state to FragmentViewModel.
 */
package ru.galtano.mobile.ui.featureScreens.debug.debugActivity

import androidx.lifecycle.SavedStateHandle

import viewmodels.FragmentViewModel

import domain.AppInfoProvider
import storage.AuthTokenStorage as AuthTokenRepository
import platform.FeatureFlagsManager

/**
 * The state type is Any, so the base class gets no typed screen state; callers read the
 * dependencies directly.
 */
class DebugViewModel(
    savedStateHandle: SavedStateHandle,
    val appInfoProvider: AppInfoProvider,
    val authTokenRepository: AuthTokenRepository,
    val featureFlagsManager: FeatureFlagsManager
) : FragmentViewModel<Any>(savedStateHandle)
