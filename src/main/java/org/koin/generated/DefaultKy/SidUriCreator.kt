package org.koin.generated.DefaultKy

/**
 * The SDK's login-URI creator: UriCreatorHolder (the createLoginUri use case) and LoginUriHandlerImpl hold it
 * as `sidUriCreator`. No member of it is called through this type in the tree (LoginUriHandlerImpl casts it to
 * its implementation, which is not in the tree).
 */
interface SidUriCreator
