package geometry

/** Receives the two packed coordinate pairs of a LongTable entry (app.core3.LongTable.visit): x and y of each. */
fun interface EntryVisitor {
    operator fun invoke(entryX: Int, entryY: Int, parentX: Int, parentY: Int)
}
