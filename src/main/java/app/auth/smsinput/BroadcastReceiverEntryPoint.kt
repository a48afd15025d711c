package app.auth.smsinput

/**
 * The application component's entry point for SmsRetrieverReceiver, in the style of Hilt's
 * generated injector; the receiver injects nothing, so it has no members.
 */
interface BroadcastReceiverEntryPoint
