/*
 * Holds the search keyword, fixed at construction; strict stays false unless set.
 */
package inputtips;

public class InputtipsQuery {
    public final String keyword;
    /** Keeps the tips within the query's city. */
    public boolean strict;

    public InputtipsQuery(String keyword) {
        this.keyword = keyword;
    }
}
