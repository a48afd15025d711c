package ru.galtano.mobile.ui.featureScreens.debug.debugActivity

import androidx.lifecycle.SavedStateHandle

import viewmodel.FragmentViewModel

import domain.AppInfoProvider
import auth.AuthTokenRepository
import features.FeatureFlagsManager

/**
 * The three dependencies are public vals, so callers reach them directly; the state type is Any.
 */
class DebugViewModel(
    savedStateHandle: SavedStateHandle,
    val appInfoProvider: AppInfoProvider,
    val authTokenRepository: AuthTokenRepository,
    val featureFlagsManager: FeatureFlagsManager
) : FragmentViewModel<Any>(savedStateHandle)
