/*
 * Result of paying for an order, compared by value on both fields; toString reports the name
 * PayForOrderResultDomain.
 */
package app.payment

class PayForOrderResult(
    val acvForm: String?,
    val success: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayForOrderResult) return false

        if (acvForm != other.acvForm) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        // A null form hashes as 0, matching equals, which treats two nulls as equal.
        var result = acvForm?.hashCode() ?: 0
        result = 31 * result + success.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayForOrderResultDomain(acvForm=$acvForm, success=$success)"
    }
}
