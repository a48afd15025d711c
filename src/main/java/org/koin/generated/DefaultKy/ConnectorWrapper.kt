/*
 * Wraps an OkConnectorHolder as a ConnectorInterface and exposes it through a public field.
 */
package org.koin.generated.DefaultKy

public class ConnectorWrapper(commonConnector: OkConnectorHolder) : ConnectorInterface {
  @JvmField public val connector: OkConnectorHolder = commonConnector
}
