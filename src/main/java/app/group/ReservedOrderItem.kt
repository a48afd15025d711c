/*
 * Plain holder for one reserved line item with shop, counts, integer price and discount, and
 * customer contacts. As a non-data class it compares by reference.
 */
package app.group

public class ReservedOrderItem(
    public val shopId : String,
    public val quantity : Int,
    public val price : Int,
    public val discount : Int,
    public val productName : String,
    public val stockCount : Int,
    public val packageCount : Int,
    public val customerName : String,
    public val customerPhone : String,
    public val customerEmail : String,
)
