/*
 * Holds one reserved pickup order with its status, dates, items and receiver contacts, exposed as
 * a Suggestion through id and result. Equality and hashing are written by hand over the same field
 * list, with result entering only through its alias createdAt. EMPTY supplies a blank placeholder
 * instance.
 */
package app.group

import app.core2.MoscowDate
import suggestion.Suggestion
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ReservedOrderDomain(
    override val id: String,
    val status: ReservedOrderStatus,
    val statusRaw: String,
    val cost: Double,
    val shop: PickupShop?,
    val statusAt: MoscowDate,
    val storageTo: MoscowDate,
    val updatedAt: MoscowDate,
    override val result: MoscowDate,
    val weight: Int,
    val productItems: List<ProductLine>,
    val receiverFullName: String,
    val receiverPhone: String,
    val receiverEmail: String,
) : Suggestion {
    
    /**
     * Same object as result, so comparing createdAt in equals and hashCode also covers result.
     */
    val createdAt : MoscowDate = result
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservedOrderDomain) return false
        
        // cost uses compareTo rather than == so equality matches Double.hashCode: NaN equals NaN,
        // while 0.0 and -0.0 differ and also hash differently.
        return id == other.id &&
                status == other.status &&
                statusRaw == other.statusRaw &&
                cost.compareTo(other.cost) == 0 &&
                shop == other.shop &&
                statusAt == other.statusAt &&
                storageTo == other.storageTo &&
                updatedAt == other.updatedAt &&
                createdAt == other.createdAt &&
                weight == other.weight &&
                productItems == other.productItems &&
                receiverFullName == other.receiverFullName &&
                receiverPhone == other.receiverPhone &&
                receiverEmail == other.receiverEmail
    }
    
    /**
     * Folds the fields in the same order as equals, each step multiplying by 31; a null shop
     * contributes 0, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusRaw.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + (shop?.hashCode() ?: 0)
        result = 31 * result + statusAt.hashCode()
        result = 31 * result + storageTo.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        // weight is already an Int, so it is added directly without a hash call.
        result = 31 * result + weight
        result = 31 * result + productItems.hashCode()
        result = 31 * result + receiverFullName.hashCode()
        result = 31 * result + receiverPhone.hashCode()
        result = 31 * result + receiverEmail.hashCode()
        return result
    }
    
    /**
     * Prints createdAt rather than result and includes the receiver's name, phone and email in the
     * output.
     */
    override fun toString(): String {
        return "ReservedOrderDomain(id=$id, status=$status, statusRaw=$statusRaw, cost=$cost, shop=$shop, " +
                "statusAt=$statusAt, storageTo=$storageTo, updatedAt=$updatedAt, createdAt=$createdAt, " +
                "weight=$weight, productItems=$productItems, receiverFullName=$receiverFullName, " +
                "receiverPhone=$receiverPhone, receiverEmail=$receiverEmail)"
    }
    
    // The two leading strings are accepted but not stored.
    class ProductLine(
        productId: String,
        productName: String,
        val quantity: Int,
        val price: Double,
        val product: ProductDomain?,
    )
    
    /**
     * EMPTY is built once, when the companion is first initialised.
     */
    companion object {
        /**
         * All four dates are taken from MoscowDate.now() at that moment, so they are fixed then,
         * not per use. Strings are blank, numbers zero, the status is NEW and the shop is null.
         */
        val EMPTY = ReservedOrderDomain(
            id = "", 
            status = ReservedOrderStatus.NEW, 
            cost = 0.0,
            shop = null, 
            weight = 0, 
            statusAt = MoscowDate.now(),
            updatedAt = MoscowDate.now(),
            storageTo = MoscowDate.now(),
            statusRaw = "",
            result = MoscowDate.now(),
            productItems = emptyList(),
            receiverFullName = "",
            receiverPhone = "",
            receiverEmail = ""
        )
    }
}
