package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Wraps a delegate so that null is handled here and never passed to the delegate.
 */
public final class NullSafeTypeAdapter extends vn5 {
    public final vn5 delegate;

    public NullSafeTypeAdapter(vn5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object b(fi2 jsonReader) throws MalformedURLException, UnknownHostException, sx2 {
        // When the next token is code 9, that token is consumed and null is returned without
        // calling the delegate.
        if (jsonReader.p0() != 9) {
            return this.delegate.b(jsonReader);
        }
        jsonReader.l0();
        return null;
    }

    @Override
    public final void c(ji2 jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            // Null values are written directly without calling the delegate.
            jsonWriter.C();
        } else {
            this.delegate.c(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
