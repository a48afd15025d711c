package voucher

/** Why SBP payment is refused for the order: the sum is below the SBP minimum, and SBP may be the only method offered. */
enum class VoucherInfo {
    SUM_LESS_THAN_11,
    SUM_LESS_THAN_11_AND_ITS_THE_ONLY_ONE,
}
