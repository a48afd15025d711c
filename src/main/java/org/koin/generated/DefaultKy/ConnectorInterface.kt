package org.koin.generated.DefaultKy

/**
 * The type ConnectorWrapper (the OkConnectorHolder that ServiceResolveLambda hands out) is registered under.
 * ConnectorWrapper adds no members and nothing in the SDK calls one through this type, so it declares none.
 */
interface ConnectorInterface
