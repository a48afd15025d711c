package opinions

/** An option of the library's opinion filter row is an opinion. */
typealias OpinionFilterOption = Opinion
