package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

// unnamed/PayloadKey.java — Represents a key with an associated payload and offsets.
public final class PayloadKey 
{
    public byte[] payload;
    
    public int offset;
    
    public int length;

    /**
     * Serializes the key and payload into a combined byte array.
     * Format: [offset (4 bytes, LE)][length (4 bytes, LE)][payload]
     */
    public final byte[] toBytes()
    {
        ByteBuffer offsetBuf;
        ByteBuffer lengthBuf;
        
        offsetBuf = ByteBuffer.wrap(new byte[4]);
        
        // Written little-endian, so an offset of 1 becomes the bytes 01 00 00 00; any reader must
        // use the same byte order.
        offsetBuf.order(ByteOrder.LITTLE_ENDIAN).putInt(offset);
        
        lengthBuf = ByteBuffer.wrap(new byte[4]);
        
        lengthBuf.order(ByteOrder.LITTLE_ENDIAN).putInt(length);
        
        return ByteBuffer.allocate(8 + payload.length).put(offsetBuf.array()).put(lengthBuf.array()).put(payload).array();
    }

    /**
     * Compares this PayloadKey with another for equality based on content.
     */
    @Override
    public final boolean equals(Object obj) 
    {
        // Payloads are compared by content, so separate arrays with equal bytes match, and two
        // null payloads also match.
        return obj instanceof PayloadKey 
            && Arrays.equals(((PayloadKey)obj).payload, payload) 
            && ((PayloadKey)obj).offset == offset 
            && ((PayloadKey)obj).length == length;
    }

    /**
     * Hashes the same content that equals compares.
     */
    @Override
    public final int hashCode()
    {
        return (Arrays.hashCode(payload) * 31 + offset) * 31 + length;
    }
}
