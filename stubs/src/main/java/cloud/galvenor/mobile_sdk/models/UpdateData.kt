// Stand-in for the Galvenor push and in-app messaging SDK's UpdateData: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** Payload of the AppInfoUpdated / AppKeepalive events (serialized into Event.body). */
class UpdateData
