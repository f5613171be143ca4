/*
 * Computes and checks fixed-size MAC tags through the key's f(size, data). The constructor rejects
 * sizes below 10 and computes one tag over empty input, so a size or key that f refuses fails at
 * construction.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TagAuthenticator implements qw2 {

    public final int tag_size;
    public final h34 cipher;

    public TagAuthenticator(h34 key, int tag_size) throws InvalidAlgorithmParameterException {
        this.cipher = key;
        this.tag_size = tag_size;
        
        if (tag_size < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        
        key.f(tag_size, new byte[0]);
    }

    @Override
    public final void a(byte[] mac, byte[] data) {
        byte[] expected_mac;
        
        expected_mac = b(data);
        
        // MessageDigest.isEqual compares without stopping at the first differing byte, and returns
        // false when the lengths differ.
        if (!MessageDigest.isEqual(expected_mac, mac)) {
            n22.v("invalid MAC");
        }
    }

    @Override
    public final byte[] b(byte[] data) {
        
        return cipher.f(this.tag_size, data);
    }
}
