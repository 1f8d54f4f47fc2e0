/*
 * Ends a BaseEncoder chain: next is null and encode and finish keep their pass-through defaults.
 */
package app.weather;

/** The last step of the encoding: hands the bytes out as they are. */
public final class RawSink extends BaseEncoder {
    public RawSink() {
        super(null, 0);
    }
}
