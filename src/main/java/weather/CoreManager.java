/*
 * Creates its single instance lazily on the first call; the method is synchronized so two threads
 * cannot create two instances.
 */
package weather;

/** The SDK's core, one per process. */
public final class CoreManager {
    private static CoreManager instance;

    public static synchronized CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }
}
