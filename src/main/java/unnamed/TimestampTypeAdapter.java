/*
 * Converts Timestamp values through a wrapped date adapter. Writing passes the Timestamp on as a
 * Date, and reading builds a Timestamp from the Date's milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends vn5 {
    public static final j35 FACTORY = new j35();
    public final vn5 dateAdapter;

    public TimestampTypeAdapter(vn5 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final void c(ji2 writer, Object date) throws IOException {
        this.dateAdapter.c(writer, (Timestamp) date);
    }

    @Override
    public final Object b(fi2 reader) throws MalformedURLException, UnknownHostException, sx2 {
        Date date = (Date) this.dateAdapter.b(reader);
        if (date != null) {
            // Only getTime milliseconds are copied; a null date from the wrapped adapter yields
            // null.
            return new Timestamp(date.getTime());
        }
        return null;
    }
}
