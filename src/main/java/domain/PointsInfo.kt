package domain

/** Stock of the product being reserved at the chosen pickup point; the quantity stepper stops at it. */
class PointsInfo(val availableQuantity: Int)
