/*
 * Coroutine body with two behaviours chosen by id, sharing the owner's M field as state. Id 0
 * creates an i32 and stores it in M. When the owner has a source z, it also launches a d2 job in
 * D0() that carries the source and the new object. Any other id wraps the stored i32 in a j32,
 * launches a d2 job for it the same way, and clears M. Id 0 acts only while M is null and the
 * other ids only while M is set, so a repeated start or stop does nothing. o rebuilds a fresh
 * instance through t and runs w once with the unit value.
 */
package unnamed;

public final class AttachCoroutine extends d95 implements zv1 
{
    public final byte id;
    
    public final l2 owner;

    @Override
    public final Object o(Object obj, Object obj2) 
    {
        byte b;
        qr5 result;
        
        b = this.id;
        
        result = qr5.a;
        
        switch (b) 
        {
            case 0:
                ((AttachCoroutine) t((sp0) obj2, (xu0) obj)).w(result);
                
                return result;
                
            default:
                ((AttachCoroutine) t((sp0) obj2, (xu0) obj)).w(result);
                
                return result;
        }
    }

    public AttachCoroutine(l2 owner, sp0 continuation, byte b) 
    {
        super(2, continuation);
        
        this.id = b;
        
        this.owner = owner;
    }

    @Override
    public final sp0 t(sp0 continuation, Object obj) 
    {
        byte b;
        
        b = this.id;
        
        switch(b)
        {
            case 0:
                // t keeps only the owner and the id; the obj argument is dropped, and any id other
                // than 0 becomes 1 in the copy.
                return new AttachCoroutine(this.owner, continuation, (byte) 0);
                
            default:
                return new AttachCoroutine(this.owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object w(Object obj) 
    {
        byte b;
        qr5 result;
        i32 interaction;
        b = this.id;
    
        result = qr5.a;
    
        l2 owner = this.owner;
    
        switch (b) 
        {
            case 0:
                d72.I(obj);
    
                // A second start while an interaction is already recorded leaves M as it is and
                // launches nothing.
                if (owner.M == null) 
                {
                    interaction = new i32();
                    ma3 source = owner.z;
                    // With no source nothing is launched, yet M is still set below, so a later
                    // stop clears it without launching.
                    if (source != null) 
                    {
                        pe2.w(owner.D0(), 
                                null, 
                                null, 
                                    new d2(source, 
                                        interaction, 
                                        null, 
                                        (byte) 0)
                                    ,3
                                );
                    }
                    owner.M = interaction;
                }
        
                return result;
    
            default:
                d72.I(obj);
    
                i32 current = owner.M;
                if (current != null) 
                {
                    // The exit object wraps the same i32 that the start stored, so each exit
                    // refers to its own start.
                    j32 exitInteraction = new j32(current);
                    ma3 source = owner.z;
                    if (source != null) 
                    {
                        pe2.w(owner.D0(),
                                null,
                                null,
                                new d2(source, 
                                        exitInteraction, 
                                        null,
                                        (byte) 1
                                      ), 
                                3
                            );
                    }
                    // Clearing M lets a later id-0 run start a new interaction.
                    owner.M = null;
                }
        
                return result;
        }
    }

}
