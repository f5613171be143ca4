/*
 * Serves an already-loaded bitmap without any I/O: each fetch wraps it in a new drawable wrapper
 * and reports memory as the data source.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapFetcher implements Fetcher {

    public final Bitmap bitmap;

    public BitmapFetcher(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Object fetch(LoadOptions loadOptions) {
        BitmapDrawableWrapper imageDrawable = new BitmapDrawableWrapper(this.bitmap);
        return new ImageFetchResult(
                imageDrawable,
                false,
                DataSource.MEMORY
        );
    }
}
