/*
 * Chains byte transforms from the inside out, with each subclass overriding apply for its own
 * step.
 */
package app.weather;

/** How a record's bytes are stored: the inner body's transform, then this one's step. */
public class RequestBody {
    public final RequestBody inner;

    public RequestBody() {
        this(null);
    }

    public RequestBody(RequestBody inner) {
        this.inner = inner;
    }

    public final byte[] transform(byte[] data) {
        // The inner chain runs first: HeaderWrapper(new GzipWrapper(null)) compresses the data,
        // then prefixes the compressed length.
        return apply(inner == null ? data : inner.transform(data));
    }

    protected byte[] apply(byte[] data) {
        return data;
    }
}
