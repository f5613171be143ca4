package unnamed;

/**
 * UTF-8 length computation and helpers that pack the leading bytes of an incomplete UTF-8 sequence.
 */
public abstract class Utf8Encoding {
    /**
     * Chosen once at class load; variant 1 only on optimized Android without Unsafe, otherwise
     * variant 0.
     */
    public static final Utf8Strategy implementation =
            (Platform.isAndroid && Platform.isOptimized && !Environment.isUnsafeAvailable())
            ? new Utf8StrategyImpl((byte) 1) : new Utf8StrategyImpl((byte) 0);

    public static int encodedLength(final String str) {
        int i = 0;
        final int len = str.length();

        while (i < len && str.charAt(i) < 0x80) i++;
        // The ASCII prefix is skipped; each char already counts one byte, so later steps add only
        // extra bytes.
        int utf8Len = len;

        while (i < len) {
            char ch = str.charAt(i);

            if (ch < 0x800) {
                // (0x7F - ch) >>> 31 is 1 for ch from 0x80 to 0x7FF and 0 for ASCII, e.g. 0xE9
                // adds one byte.
                utf8Len += ((0x7F - ch) >>> 31);  // branch free!
                i++;
            } else {
                utf8Len += encodedLengthGeneral(str, i);
                break;
            }
        }

        // An overflowing total wraps below len; adding 2^32 in the message restores the real
        // count.
        if (utf8Len < len) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Len + (1L << 32)));
        }

        return utf8Len;
    }

    private static int encodedLengthGeneral(final String str, int start) {
        final int len = str.length();
        int extraBytes = 0;

        for (int i = start; i < len; ++i) {
            final char ch = str.charAt(i);

            if (ch < 0x800)
                extraBytes += ((0x7F - ch) >>> 31);
            else {
                // Chars from 0x800 take three bytes, two beyond the one counted; a surrogate pair
                // adds 2 and skips its second char, giving four.
                extraBytes += 2;

                if (Character.MIN_SURROGATE <= ch && ch <= Character.MAX_SURROGATE) {
                    // A lone or misordered surrogate yields a code point below 0x10000 and is
                    // rejected.
                    if (Character.codePointAt(str, i) < (1 << 16)) {
                        throw new IncompleteSurrogateException(i, len);
                    }
                    ++i;
                }
            }
        }

        return extraBytes;
    }

    // Packs two leading bytes of an incomplete sequence, or returns -1 if they cannot start one
    public static int partialTwoByte(int byte1, int byte2) {
        int expectedValue = -12;
        // Signed bytes: the lead must be at most 0xF4 (-12) and continuation bytes at most 0xBF
        // (-65).
        if (byte1 > expectedValue) return -1;
        if (byte2 > -65) return -1;

        // The low byte is byte1, never 0xFF, so the packed value can never be -1.
        return byte1 ^ (byte2 << 8);
    }

    // Packs three leading bytes of an incomplete sequence, or returns -1 if they cannot start one
    public static int partialThreeByte(int byte1, int byte2, int byte3) {
        int expectedValue = -12;
        if (byte1 > expectedValue) return -1;
        if (byte2 > -65) return -1;
        if (byte3 > -65) return -1;

        return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /**
     * Packs the trailing bytes from {@code before - 1} up to {@code end} into an incomplete-sequence
     * state, or returns -1 if they cannot start a multi-byte sequence.
     */
    public static int partialFromBytes(int before, int end, final byte[] bytes) {
        int next1 = before - 1; // 1 byte back
        byte prev = bytes[next1];

        // Precondition: before is at least 1 and numBytes is 0, 1 or 2; any other span throws
        // AssertionError.
        int numBytes = end - before;
        switch (numBytes) {
            case 0:
                if (prev > -12) return -1;
                return prev;
            case 1:
                byte byte1 = bytes[next1];
                byte byte2 = bytes[next1 + 1];
                return partialTwoByte(byte1, byte2);
            case 2:
                byte b1 = bytes[next1];
                byte b2 = bytes[next1 + 1];
                byte b3 = bytes[next1 + 2];
                return partialThreeByte(b1, b2, b3);
            default:
                throw new AssertionError();
        }
    }
}
