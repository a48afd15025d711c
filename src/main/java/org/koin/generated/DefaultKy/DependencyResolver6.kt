/*
 * Resolves the AuthCoordinator dependency. It first looks in the container built by
 * ContainerFactory and, if that attempt throws, in a scope built from that container. Within a
 * container a cached instance is reused; otherwise the registered factory creates one, which is
 * cached for later lookups.
 */
package org.koin.generated.DefaultKy

object DependencyResolver6 : () -> Any? {
  override fun invoke(): Any? {
    val container = DependencyContainer
    val c = ContainerFactory.`create`()
    LogSupport.Logger.i("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", AuthCoordinator::class,
        "DI CONTAINER")
    // Any exception, including a missing dependency, is caught here so the scoped lookup below
    // gets a chance.
    val first = kotlin.runCatching {
      resolveFrom(DependencyContainer.getContainer(c)) {
        DiContainer.describeMissing(AuthCoordinator::class.simpleName)
      }
    }
    if (first.isSuccess) {
      return first.getOrNull()
    }
    val c2 = ScopeFactory.`create`(c, c)
    // Failures in this second lookup are not caught and propagate to the caller.
    return resolveFrom(c2) { ClassNames.simpleNameOf(AuthCoordinator::class.java) }
  }

  private fun resolveFrom(di: DiContainer, missingMessage: () -> String): AuthCoordinator {
    // The match is by type, so the first cached AuthCoordinator is returned even if several are
    // present.
    var instance: Any? = DiContainer.instancesOf(di).firstOrNull {
      it is AuthCoordinator
    }
    if (instance == null) {
      val factory = DiContainer.factoriesOf(di).get(AuthCoordinator::class)
      instance = factory?.invoke()
      if (instance == null) {
        throw DependencyNotFoundException(missingMessage())
      }
      DiContainer.instancesOf(di).add(instance)
    }
    return instance as? AuthCoordinator ?: throw
        DependencyNotFoundException(missingMessage())
  }
}
