package instances;

/**
 * Holds shared singleton instances.
 */
public final class SharedInstances {
    /**
     * Shared instance of this class.
     */
    public final static SharedInstances instance = new SharedInstances();

    /**
     * Shared fallback provider.
     */
    public final static FallbackProvider fallbackProvider = new FallbackProvider();
}
