package ru.galtano.mobile.ui.featureScreens.webview

import androidx.lifecycle.SavedStateHandle

import config.AppConfigProvider

import domain.AppInfoProvider

import app.analytics.NavigationLogger as NavigationRepository

import storage.AuthTokenStorage as AuthTokenRepository

import viewmodels.FragmentViewModel

class WebViewViewModel(
    savedState: SavedStateHandle,
    appConfig: AppConfigProvider,
    val authTokenRepository: AuthTokenRepository,
    val navigationRepository: NavigationRepository,
    val appInfoProvider: AppInfoProvider
) : FragmentViewModel<Any>(savedState) {
    /**
     * Tokens are read once at construction, so later token changes are not seen here.
     */
    val accessToken = authTokenRepository.getAccessToken()
    /**
     * Null when no refresh token is stored.
     */
    val refreshToken: String? = authTokenRepository.preferences.getString("refreshToken", null)
    /**
     * Each config field calls current() separately.
     */
    val primaryUrl = appConfig.current().primaryUrl
    val secondaryUrl = appConfig.current().secondaryUrl

    val clientId = appConfig.current().clientId
    val clientSecret = appConfig.current().clientSecret
    val apiKey = appConfig.current().apiKey
}
