package sid.sdk.elk.presentation.container.models

/**
 * What an ELK container shows: the container (null = the root screen), its version and the
 * loader's minimal height; read from the ELKContainerView attributes of the same names.
 */
data class ELKContainerParameters(
    val containerName: String? = null,
    val containerVersion: Int? = null,
    val elkLoaderContainerMinimalHeight: Int? = null,
)
