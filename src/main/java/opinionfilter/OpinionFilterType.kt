package opinionfilter

/** The library's opinion filter is the reader's opinion itself. */
typealias OpinionFilterType = opinions.Opinion
