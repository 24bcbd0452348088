package app.sync;

/**
 * Companion holder with no members.
 */
public final class ServerStatusCompanion {
}
