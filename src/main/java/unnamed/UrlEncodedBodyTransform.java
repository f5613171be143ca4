/*
 * Wraps a delegate one-argument function. Kinds 0 and 1 behave the same way: they rebuild a packed
 * 64-bit value with the delegate's result in the low half and the original high half kept. The
 * default kind rewrites an outgoing request before forwarding it. Multipart requests pass through
 * unchanged, eligible empty-body requests get their parameters encoded into a form body, and all
 * others get them appended to the URL query.
 */
package unnamed;

import java.net.URL;
import java.util.Collection;

// Kinds 0 and 1 map the low 32 bits of a packed value through the delegate; the default kind
// moves request parameters into a form-encoded body or appends them to the URL query.
public final class UrlEncodedBodyTransform extends ArityLambda implements OneArgFunction {
    public final byte kind;
    public final OneArgFunction delegate;
    public UrlEncodedBodyTransform(OneArgFunction delegate, byte kind) { super(1); this.kind = kind; this.delegate = delegate; }
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    long packed = ((PackedInts)obj).value;
                    // Example: packed 0x0000000500000007 sends 7 to the delegate, and a return of
                    // 9 gives 0x0000000500000009. Masking with 0xffffffffL stops a negative int
                    // from sign-extending into the high half.
                    long rLong = ((Number)this.delegate.invoke((int)(packed & 0xffffffffL))).intValue() & 0xffffffffL
                            | (long)((int)(packed >> 32)) << 32;
                    return new PackedInts(rLong);
                }
                case 1: {
                    long packed = ((PackedInts)obj).value;
                    long rLong = ((Number)this.delegate.invoke((int)(packed & 0xffffffffL))).intValue() & 0xffffffffL
                            | (long)((int)(packed >> 32)) << 32;
                    return new PackedInts(rLong);
                }
                default: {
                    OutgoingRequest it = (OutgoingRequest)obj;
                    DefaultOutgoingRequest request = (DefaultOutgoingRequest)it;
                    String contentType = (String)IterableUtils.firstOrNull((Iterable)(Collection)request.headers.get("Content-Type"));
                    if (contentType != null && StringMatching.startsWith(contentType, "multipart/form-data", false)) {
                        // Multipart requests reach the delegate with parameters and URL left as
                        // they were.
                        return (OutgoingRequest)this.delegate.invoke(it);
                    }
                    boolean empty = request.body.isEmpty();
                    EmptyParameterList emptyParameters = EmptyParameterList.INSTANCE;
                    if (empty) {
                        // Ordinals 2, 3 and 7 pick the methods that get a form body, so this
                        // depends on the method enum's declaration order.
                        int ordinal = request.method.ordinal();
                        // Methods whose parameters go into a form-encoded body
                        if ((ordinal == 2 || ordinal == 3 || ordinal == 7) && (contentType == null || CharSequenceChecks.isBlank(contentType)
                                || StringMatching.startsWith(contentType, "application/x-www-form-urlencoded", false))) {
                            request.setContentType("application/x-www-form-urlencoded");
                            request.setBody(QueryEncoding.encode(request.parameters), TextCharsets.DEFAULT);
                            // Cleared after encoding so the parameters travel only once, in the
                            // body, and not also in the URL.
                            request.parameters = emptyParameters;
                            return (OutgoingRequest)this.delegate.invoke(request);
                        }
                    }
                    URL url = request.url;
                    String encode = QueryEncoding.encode(request.parameters);
                    if (encode.length() != 0) {
                        String separator;
                        if (CharSequenceChecks.containsChar(url.toExternalForm(), '?')) {
                            String query = url.getQuery();
                            separator = query.length() > 0 ? "&" : "";
                        } else {
                            separator = "?";
                        }
                        url = new URL(url.toExternalForm() + separator + encode);
                    }
                    request.url = url;
                    request.parameters = emptyParameters;
                    return (OutgoingRequest)this.delegate.invoke(it);
                }
            }
        } catch (Throwable thrown) {
            // Any exception, including MalformedURLException from the URL constructor, leaves
            // invoke unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
