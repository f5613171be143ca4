package unnamed;

import java.util.ArrayList;

// unnamed/EntryList.java — Simple wrapper for a list of entries.
public final class EntryList 
{
    /**
     * Raw list with no element type; readers must cast each entry.
     */
    public final ArrayList items = new ArrayList();
}
