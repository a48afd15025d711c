package cloud.galvenor.mobile_sdk.models

/** Payload of the AppInfoUpdated / AppKeepalive events (serialized into Event.body). */
class UpdateData
