/*
 * Consumer that passes the stored pair's a and b, source, target and flags, in that order, to F of
 * each o23 it accepts.
 */
package unnamed;

public final class ForwardingConsumer implements bn0 
{
    public final wt2 source;
    
    public final tb1 pair;
    
    public final int flags;
    
    public final u13 target;

    public ForwardingConsumer(tb1 pair, wt2 source, u13 target, int flags) 
    {
        this.pair = pair;
        this.source = source;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void accept(Object obj) 
    {
        ((o23) obj).F(pair.a, pair.b, source, target, flags);
    }
}
