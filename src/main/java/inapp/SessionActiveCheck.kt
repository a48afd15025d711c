/*
 * Reports true while session storage's last check found no expiry.
 */
package inapp

internal class SessionActiveCheck(
    private val manager: InAppMessageController
) : () -> Boolean {
    override fun invoke(): Boolean = !manager.sessionStorage.isSessionExpiredOnLastCheck()
}
