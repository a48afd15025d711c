package reservation.shop

/**
 * Why the shop refused a reservation, as the reservation error sheet shows it (ShopActionButton: the
 * first three have their own title and text, the last two share the "other" ones). [value] is the
 * error code the server answers with; [byValue] finds the type of a code.
 */
enum class ShopActionType(val value: String) {
    FIRST_ACTION("first_action"),
    SECOND_ACTION("second_action"),
    THIRD_ACTION("third_action"),
    OTHER_ACTION("other_action"),
    OTHER_ACTION_SECOND("other_action_second");

    companion object {
        val byValue: Map<String, ShopActionType> = entries.associateBy { it.value }
    }
}
