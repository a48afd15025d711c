/*
 * A plain holder that keeps one SDKLoader reference under the name sidUriCreator.
 */
package org.koin.generated.DefaultKy

class `UriCreatorHolder`(val sidUriCreator: SDKLoader)
