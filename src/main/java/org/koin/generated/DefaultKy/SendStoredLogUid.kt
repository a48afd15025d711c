/*
 * Reports a saved log UID to analytics and returns at once if storage holds none. Otherwise it
 * sends one LogUIDAuth event with fixed labels, the stand key, the package id, the src id, the
 * in-memory log UID and the saved one.
 */
package org.koin.generated.DefaultKy

public suspend fun sendStoredLogUid(deps: AuthDependencies) {
  val logUid = deps.authSharedPreferencesStorage.getSavedLogUid() ?: return
  val generalAnalytics = deps.authAnalytic
  generalAnalytics.getAnalyticCollector().collect(LogUIDAuth(
      "SID",
      "app", "AUTH",
      generalAnalytics.getGeneralRamStorage().getStandKey(), getPackageId(),
      "android_1.8.15",
      generalAnalytics.getGeneralRamStorage().getSrcPId(), deps.authRamStorage.getLogUid(),
      logUid))
}
