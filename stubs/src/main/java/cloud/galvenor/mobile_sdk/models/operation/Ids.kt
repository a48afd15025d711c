// Stand-in for the Galvenor push and in-app messaging SDK's Ids: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models.operation

/** Identifiers of an entity in operation bodies, keyed by the external system that issued them. */
class Ids(vararg pairs: Pair<String, String?>) {
    val ids: Map<String, String?> = linkedMapOf(*pairs)

    override fun toString(): String = "Ids($ids)"
}
