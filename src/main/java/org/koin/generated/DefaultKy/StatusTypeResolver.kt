/*
 * Maps the type string of an ELKDataResponse to a status or a subtype. A null response or an
 * unmatched type yields the given default, or a fixed value if that default is null.
 */
package org.koin.generated.DefaultKy

object StatusTypeResolver {

    fun resolveStatus(dataResponse: ELKDataResponse?, defaultStatus: ColorValue?): ColorValue {
        return when (dataResponse?.getType()) {
            "type_1" -> Type1Status
            "type_2" -> Type2Status
            "type_3" -> Type3Status
            "type_4" -> Type4Status
            else -> {
                defaultStatus ?: NoneStatus
            }
        }
    }

    fun resolveStatusKind(dataResponse: ELKDataResponse?, default: ElkSubtype?): ElkSubtype {
        return when (dataResponse?.getType()) {
            "type_1" -> SubtypeOne
            "type_2" -> SubtypeTwo
            else -> {
                default ?: DefaultSubtype
            }
        }
    }

    fun isCompleted(status: ColorValue): Boolean {
        // Type3Status, Type4Status or any other status gives true, while NoneStatus, Type1Status
        // and Type2Status give false.
        return status !is NoneStatus && status !is Type1Status && status !is Type2Status
    }
}
