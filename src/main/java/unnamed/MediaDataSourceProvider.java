/*
 * type reports the MediaDataSource class, and a returns a new ds of variant 9 on every call.
 */
package unnamed;

import android.media.MediaDataSource;

// unnamed/MediaDataSourceProvider.java — Factory registered for the MediaDataSource type.
public final class MediaDataSourceProvider implements zl1 
{
    @Override
    public final vb0 type() 
    { 
        return xb4.a(MediaDataSource.class); 
    }

    @Override
    public final xl1 a() 
    { 
        return new ds((byte) 9); 
    }
}
