package cloud.galvenor.mobile_sdk.models

/** Payload of the AppInstalled / AppInstalledWithoutCustomer events (serialized into Event.body). */
class InstallData
