/*
 * Stateless singleton that declares ReaderPayload as both input and output type and creates a new
 * ReaderImpl for each key set passed to createReader.
 */
package unnamed;

import java.util.logging.Logger;

public final class ReaderFactory implements ReaderSpec {
    public static final Logger LOGGER = Logger.getLogger(ReaderFactory.class.getName());
    public static final ReaderFactory INSTANCE = new ReaderFactory();

    @Override
    public final Class getInputType() {
        return ReaderPayload.class;
    }

    @Override
    public final Class getOutputType() {
        return ReaderPayload.class;
    }

    @Override
    public final Object createReader(ReaderKeySet key) {
        return new ReaderImpl(key);
    }
}
