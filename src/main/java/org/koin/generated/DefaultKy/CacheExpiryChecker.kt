/*
 * Decides whether the stored app token is not cached, missing, expired or valid, and passes that
 * status to the callback. check suspends until any pending config store job finishes, and only
 * then reads the token and the cache days.
 */
package org.koin.generated.DefaultKy

import java.util.Date

class CacheExpiryChecker(
    private val owner: AppComponents,
    private val callback: (CacheStatus) -> Unit
) {
    
    suspend fun check() {
        val configStorage = owner.configInteractor.store as ConfigStore
        configStorage.job?.join()
        
        val hasToken = owner.storageAppToken.hasToken()
        val tokenModel = owner.storageAppToken.readModel()
        
        val cacheStatus = when {
            !hasToken -> CacheStatus.NotCached
            tokenModel == null -> CacheStatus.Missing
            else -> {
                // cache lifetime is configured in days
                val cacheLifetime = owner.configInteractor.config.cacheDays * 86400000L
                val currentTime = Date().time
                // With cacheDays 2 the lifetime is 172800000 ms, so the token becomes Expired only
                // once the current time passes createTime plus that amount.
                if (currentTime > tokenModel.createTime + cacheLifetime) CacheStatus.Expired else CacheStatus.Valid
            }
        }
        
        callback(cacheStatus)
    }
}
