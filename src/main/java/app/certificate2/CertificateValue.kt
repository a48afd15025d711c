/*
 * Holds the preset certificate amounts plus one custom amount, each with a selection flag, and
 * works out which amount counts as chosen.
 */
package app.certificate2

data class CertificateValue(
    val fixedValues: List<Value>,
    val customValue: Value
) {
    data class Value(
        val value: Int,
        val isSelected: Boolean
    )
    
    companion object {
        /**
         * On this value getSelectedValue returns the 2000 preset, since the custom 0 is
         * unselected.
         */
        val DEFAULT = CertificateValue(
            fixedValues = listOf(
                Value(value = 1000, isSelected = false),
                Value(value = 1500, isSelected = false),
                Value(value = 2000, isSelected = true), // По умолчанию выбрано 2000
                Value(value = 3000, isSelected = false),
                Value(value = 5000, isSelected = false),
                Value(value = 10000, isSelected = false),
                Value(value = 15000, isSelected = false)
            ),
            customValue = Value(value = 0, isSelected = false)
        )
    }
    
    // Получаем выбранное значение
    fun getSelectedValue(): Value {
        // A selected custom amount wins even if a preset is also flagged. With nothing flagged the
        // last preset is returned, and an empty fixedValues makes last() throw.
        return when {
            customValue.isSelected -> customValue
            else -> fixedValues.firstOrNull { it.isSelected } ?: fixedValues.last() // По умолчанию выбираем последнее значение
        }
    }
}
