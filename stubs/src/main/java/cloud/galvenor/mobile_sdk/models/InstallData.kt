// Stand-in for the Galvenor push and in-app messaging SDK's InstallData: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** Payload of the AppInstalled / AppInstalledWithoutCustomer events (serialized into Event.body). */
class InstallData
