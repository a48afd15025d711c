package formatting

/** The first group of a code tail as the checkout shows it ("12 345"): its first two characters. */
fun String.firstGroup(): String = take(2)

/** The rest of the code tail after [firstGroup]. */
fun String.secondGroup(): String = drop(2)
