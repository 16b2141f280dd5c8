// Stand-in for the attribution entry point of the renamed analytics SDK (ir.dorravo, no registry serves it): records the values it is given.
package ir.dorravo.attribution;

public final class MetrixAttribution {

    private static volatile String defaultTracker;
    private static volatile String store;

    private MetrixAttribution() {
    }

    public static void setDefaultTracker(String trackerToken) {
        defaultTracker = trackerToken;
    }

    public static void setStore(String storeName) {
        store = storeName;
    }

    public static String getDefaultTracker() {
        return defaultTracker;
    }

    public static String getStore() {
        return store;
    }
}
