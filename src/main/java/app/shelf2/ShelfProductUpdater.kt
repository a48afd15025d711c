package app.shelf2

import app.notifications2.NotificationDomain
import app.notifications2.NotificationGroupDomain

/**
 * Marks the clicked notification [item] as read inside the group at [index] of the loaded feed, so the
 * feed shows it read before the server is told (CyteRenViewModel.onItemClick).
 */
class ShelfProductUpdater(
    private val index: Int,
    private val item: NotificationDomain,
) : (List<NotificationGroupDomain>) -> List<NotificationGroupDomain> {
    override fun invoke(groups: List<NotificationGroupDomain>): List<NotificationGroupDomain> =
        groups.mapIndexed { groupIndex, group ->
            if (groupIndex != index) group
            else group.copy(notifications = group.notifications.map { if (it.id == item.id) it.copy(isRead = true) else it })
        }
}
