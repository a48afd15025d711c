package cyteren

/**
 * Fetches the push subscription status and passes the result to handlePushSubStatus.
 */
internal suspend fun CyteRenViewModel.pushSubStatusCoroutine() {
    execute(
        request = { repository.getPushSubStatus().await() },
        onResult = { handlePushSubStatus(it) },
    )
}
