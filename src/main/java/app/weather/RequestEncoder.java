/*
 * Finishes an upload body for RequestTask, adding the header before any wrapping so the header
 * passes through wrapper with the rest.
 */
package app.weather;

/**
 * Puts the request header (its template filled with args; a hidden template is sent as it is)
 * before the body and wraps both.
 */
public final class RequestEncoder {
    public final RawSink sink;
    public final RequestBody wrapper;
    public final String template;
    public final Object[] args;

    public RequestEncoder(RawSink sink, RequestBody wrapper, String template, Object[] args) {
        this.sink = sink;
        this.wrapper = wrapper;
        this.template = template;
        this.args = args;
    }

    public byte[] encode(byte[] body) {
        // String.format fills the template's specifiers with args; a template with none comes out
        // unchanged.
        byte[] header = CodecUtil.toUtf8Bytes(String.format(template, args));
        byte[] out = new byte[header.length + body.length];
        System.arraycopy(header, 0, out, 0, header.length);
        System.arraycopy(body, 0, out, header.length, body.length);
        // Header and body go through wrapper together, so a GzipWrapper there would compress the
        // header too.
        return wrapper.transform(out);
    }
}
