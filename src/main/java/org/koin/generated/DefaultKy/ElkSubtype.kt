package org.koin.generated.DefaultKy

/** The kind of an ELK block, named by its "type" value (UserInfoType1 is "type_1"). */
abstract class ElkSubtype(val type: String, val index: Int) {
    /** The kinds ElkSpaceContent branches on: the default one, "type_1" (ALT) and "type_2" (OTHER). */
    companion object {
        val DEFAULT: ElkSubtype get() = DefaultSubtype
        val ALT: ElkSubtype get() = UserInfoType1.INSTANCE
        val OTHER: ElkSubtype get() = SubtypeTwo
    }
}

/** The "type_2" kind (StatusTypeResolver's SubtypeTwo). */
object SubtypeTwo : ElkSubtype("type_2", 1)

/** The kind of a block whose type names none of the known kinds. */
object DefaultSubtype : ElkSubtype("default", -1)

object ElkSubtypes {
    val DEFAULT: ElkSubtype = DefaultSubtype
}
