package unnamed;

/**
 * Holds a store and its configuration; I() and J() return them exactly as passed to the
 * constructor.
 */
public final class ConfiguredStore extends sw2 
{
    public final v50 config;

    public final o22 store;

    /**
     * Binds a store and its configuration.
     */
    public ConfiguredStore(o22 store, v50 config) 
    {
        this.store = store;
        this.config = config;
    }

    @Override
    public final v50 I() 
    { 
        return this.config; 
    }

    @Override
    public final u8 J() 
    { 
        return this.store; 
    }
}
