/*
 * Holds an empty listener interface for weather search results.
 */
package model;

public final class SearchClient {
    /** Receives the results of a weather search. */
    public interface Listener {
    }
}
