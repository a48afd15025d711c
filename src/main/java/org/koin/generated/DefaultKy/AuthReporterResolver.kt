/*
 * Resolves an AuthReporter on each call from the container returned by
 * ContainerFactory.getContainer().
 */
package org.koin.generated.DefaultKy

internal object AuthReporterResolver : () -> AuthReporter {
    override fun invoke(): AuthReporter {
        return ContainerFactory.getContainer().let { container -> 
                return@let container.instanceOf<AuthReporter>()
            }
    }

}
