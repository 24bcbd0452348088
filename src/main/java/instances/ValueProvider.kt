package instances

/**
 * A provider of shared values; [FallbackProvider] is the one the app holds.
 */
interface ValueProvider
