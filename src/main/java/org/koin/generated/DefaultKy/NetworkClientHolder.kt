/*
 * Wraps a NetworkClient so it can be passed wherever NetClient is expected.
 */
package org.koin.generated.DefaultKy

public class NetworkClientHolder(
    val networkClient: NetworkClient,
) : NetClient
