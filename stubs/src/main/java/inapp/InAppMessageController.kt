// Stand-in for the Galvenor push and in-app messaging SDK's InAppMessageController: the SDK part is not in this program.
package inapp

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager

/**
 * The SDK's in-app manager: it keeps the in-app session's state in [sessionStorage] (the show limits from the
 * config, whether the session ran out on the last check).
 */
class InAppMessageController(val sessionStorage: SessionStorageManager)
