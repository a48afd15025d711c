/*
 * Commands for the pickup feature; selecting a point carries its id.
 */
package app.pickup.command

sealed class PickupCommand {
    data class SelectPoint(val id: String) : PickupCommand()
}
