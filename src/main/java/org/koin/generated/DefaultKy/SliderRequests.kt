package org.koin.generated.DefaultKy

/**
 * The two requests of an offer slider that WidgetElkCoroutine runs side by side, made through the
 * processor's [ElkRepository].
 */

/** The content of the slider element [elementName]. */
suspend fun EnqueueRequestCoroutine(processor: ElkDataProcessor, elementName: String): AppTokenResult =
    processor.elkRepository.loadContent(elementName)

/** The user's offers for the slider [elementId], from the partner profile [profileUrl]. */
suspend fun SendRequestCoroutine(processor: ElkDataProcessor, profileUrl: String, elementId: String): AppTokenResult =
    processor.elkRepository.loadOffers(profileUrl, elementId)
