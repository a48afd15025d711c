package sid.sdk.global.utils.events

/** An event the SDK reports to subscribers of SID.Events.subscribeForEvents. */
interface SIDEvents
