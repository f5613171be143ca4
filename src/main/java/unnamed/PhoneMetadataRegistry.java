/*
 * Eagerly created singleton that holds a parser, a cache and a source for the phone-number
 * metadata resource. The alternate-formats source is combined in a w51 with that same cache and
 * parser, so both resources share them.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// unnamed/PhoneMetadataRegistry.java — Sets up the phone number metadata sources.
public final class PhoneMetadataRegistry 
{
    /**
     * Created once when the class is initialized, so the whole constructor runs at that point.
     */
    public static final PhoneMetadataRegistry INSTANCE = new PhoneMetadataRegistry();

    public final f53 metadataParser;

    public final ub0 cache;

    public final f9 metadataSource;

    public PhoneMetadataRegistry() 
    {
        metadataParser = new f53();
        cache = new ub0();
        metadataSource = new f9("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", (byte)18);
        
        new g01(new f61((byte)17));
        new g01(new w51((byte)17));
        
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        
        f9 alternateFormatsSource = new f9("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto", (byte)18);
        new w51(alternateFormatsSource, cache, metadataParser);
    }
}
