package org.koin.generated.DefaultKy

/** The kind of an ELK block, named by its "type" value (UserInfoType1 is "type_1"). */
abstract class ElkSubtype(val type: String, val index: Int)

/** The kind of a block whose type names none of the known kinds. */
object DefaultSubtype : ElkSubtype("default", -1)

object ElkSubtypes {
    val DEFAULT: ElkSubtype = DefaultSubtype
}
