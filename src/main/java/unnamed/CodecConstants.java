/*
 * Builds four shared sb2 values once, when the class loads: two wrap ol4 objects built from bytes
 * 17 and 18, and two wrap ur4 objects built from bytes 14 and 15. The q60.a flag picks the second
 * sb2 byte for every pair: 20 or 22 for the ol4 pair, and 21 or 23 for the ur4 pair.
 */
package unnamed;

public abstract class CodecConstants {
    public static final sb2 firstCodec;
    public static final sb2 secondCodec;
    public static final sb2 firstStreamCodec;
    public static final sb2 secondStreamCodec;
    static {
        ol4 first = new ol4((byte) 17);
        if (q60.a) {
            firstCodec = new sb2(first, (byte) 20);
        } else {
            firstCodec = new sb2(first, (byte) 22);
        }
        ol4 second = new ol4((byte) 18);
        if (q60.a) {
            secondCodec = new sb2(second, (byte) 20);
        } else {
            secondCodec = new sb2(second, (byte) 22);
        }
        ur4 st1 = new ur4((byte) 14);
        if (q60.a) {
            firstStreamCodec = new sb2(st1, (byte) 21);
        } else {
            firstStreamCodec = new sb2(st1, (byte) 23);
        }
        ur4 st2 = new ur4((byte) 15);
        if (q60.a) {
            secondStreamCodec = new sb2(st2, (byte) 21);
        } else {
            secondStreamCodec = new sb2(st2, (byte) 23);
        }
    }
}
