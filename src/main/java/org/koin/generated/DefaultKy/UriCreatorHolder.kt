package org.koin.generated.DefaultKy

/**
 * Only holds the SidUriCreator passed in; it has no behavior of its own.
 */
class `UriCreatorHolder`(val sidUriCreator: SidUriCreator)
