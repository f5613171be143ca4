/*
 * Combines three roles in one abstract base: it builds 64-byte key-stream blocks from a nonce and
 * a block counter and XORs them over input, it appends numbers and quoted, escaped strings to the
 * JsonBuffer held in buffer, and it declares UI accessors that subclasses supply. encrypt checks
 * the nonce length, then asks keyStreamBlock for one block per 64 input bytes plus a final partial
 * block. keyStreamBlock relies on the subclass's permuteState to place the counter into the state.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class ChaCha20Cipher {

    /**
     * Typed as Object, but every write method casts it to JsonBuffer, so it must hold one before
     * any write call.
     */
    public Object buffer;
    /**
     * When true, encrypt numbers blocks from 1, otherwise from 0; the JsonBuffer constructor sets
     * it true and reset clears it.
     */
    public boolean counterFromOne;

    public ChaCha20Cipher(JsonBuffer buffer) {
        this.buffer = buffer;
        this.counterFromOne = true;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public abstract MenuInflater getMenuInflater();

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setDisplayOptions(int options);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setCustomView(View view);

    public abstract void setTitleText(CharSequence title);

    public abstract void setIconResource(int icon);

    public abstract View getCustomView();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void collapseActionView();

    public abstract DrawerMenu createDrawer();

    public abstract void expandActionView();

    public abstract boolean isShowing();

    /**
     * Returns the state words for the given block counter; keyStreamBlock writes its sums into the
     * returned array itself and clones it only for the rounds.
     */
    public abstract int[] permuteState(int[] state, int counter);

    public ByteBuffer keyStreamBlock(int counter, byte[] nonce) {
        int[] state = ChaCha20Core.initState(nonce);
        int[] blockState = permuteState(state, counter);
        // The rounds run on a copy so the pre-round words stay available for the feed-forward
        // addition below.
        int[] workingState = (int[]) blockState.clone();
        ChaCha20Core.rounds(workingState);
        for (int i = 0; i < blockState.length; i = i + 1) {
            blockState[i] += workingState[i];
        }
        // Only the first 16 words are serialized; writing through asIntBuffer leaves the byte
        // buffer's position at 0, so all 64 bytes are readable by the caller.
        ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        block.asIntBuffer().put(blockState, 0, 16);
        return block;
    }

    public abstract int getNonceLength();

    public void setCounterFromOne() {
        this.counterFromOne = true;
    }

    public void setCounterFromZero() {
        this.counterFromOne = false;
    }

    public void reset() {
        this.counterFromOne = false;
    }

    public void writeByte(byte value) {
        JsonBuffer byteBuffer = (JsonBuffer) this.buffer;
        byteBuffer.append(String.valueOf((long) value));
    }

    public void writeChar(char c) {
        JsonBuffer buffer = (JsonBuffer) this.buffer;
        // chars is read only after ensureCapacity, so the write goes to whatever array that call
        // leaves in place.
        buffer.ensureCapacity(buffer.length, 1);
        char[] array = (char[]) buffer.chars;
        int i = buffer.length;
        buffer.length = i + 1;
        array[i] = c;
    }

    public void writeInt(int value) {
        JsonBuffer intBuffer = (JsonBuffer) this.buffer;
        intBuffer.append(String.valueOf(value));
    }

    public void writeLong(long value) {
        JsonBuffer buffer = (JsonBuffer) this.buffer;
        buffer.append(String.valueOf(value));
    }

    public void writeShort(short value) {
        JsonBuffer jsonBuffer = (JsonBuffer) this.buffer;
        jsonBuffer.append(String.valueOf((long) value));
    }

    public void writeString(String value) {
        // Throws NullPointerException for a null value before the buffer is touched.
        value.getClass();
        JsonBuffer buffer = (JsonBuffer) this.buffer;
        // Reserves the fast-path size: the value plus an opening and a closing quote, e.g. 5 chars
        // for a three-char value.
        buffer.ensureCapacity(buffer.length, value.length() + 2);
        char[] chars = (char[]) buffer.chars;
        int i = buffer.length;
        int start = i + 1;
        chars[i] = '\"';
        int length = value.length();
        value.getChars(0, length, chars, start);
        int end = length + start;
        for (int pos = start; pos < end; pos++) {
            char c = chars[pos];
            byte[] escapeFlags = JsonEscapes.ESCAPE_FLAGS;
            // Chars at or beyond the table length are never escaped, so only code points below it
            // can trigger the slow path.
            if (c < escapeFlags.length && escapeFlags[c] != 0) {
                // Escaping needed: rewrite the rest of the string from this character on.
                int valueLength = value.length();
                // Restarts from the first flagged char's index in value, overwriting from the same
                // buffer position, so the unflagged prefix already copied is kept.
                for (int index = pos - start; index < valueLength; index++) {
                    buffer.ensureCapacity(pos, 2);
                    char charAt = value.charAt(index);
                    byte[] flags = JsonEscapes.ESCAPE_FLAGS;
                    if (charAt < flags.length && flags[charAt] != 0) {
                        byte b = flags[charAt];
                        // Flag 1 means a replacement string from ESCAPES; any other non-zero flag
                        // is written as a backslash followed by the flag byte as a char.
                        if (b == 1) {
                            String str = JsonEscapes.ESCAPES[charAt];
                            str.getClass();
                            buffer.ensureCapacity(pos, str.length());
                            char[] target = (char[]) buffer.chars;
                            str.getChars(0, str.length(), target, pos);
                            pos += str.length();
                            buffer.length = pos;
                        } else {
                            char[] target = (char[]) buffer.chars;
                            target[pos] = '\\';
                            target[pos + 1] = (char) b;
                            pos += 2;
                            buffer.length = pos;
                        }
                    } else {
                        char[] target = (char[]) buffer.chars;
                        target[pos] = charAt;
                        pos++;
                    }
                }
                buffer.ensureCapacity(pos, 1);
                ((char[]) buffer.chars)[pos] = '\"';
                buffer.length = pos + 1;
                return;
            }
        }
        // No flagged char was found, so the closing quote fits in the capacity reserved above.
        chars[end] = '\"';
        buffer.length = end + 1;
    }

    public void encrypt(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length != getNonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + getNonceLength());
        }
        // Example: 130 bytes give blockCount 2, so blocks 0 and 1 XOR 64 bytes each and block 2
        // XORs the last 2; an exact multiple such as 128 ends with a zero-length block.
        int remaining = input.remaining();
        int blockCount = remaining / 64;
        for (int i = 0; i <= blockCount; i++) {
            // The counter is the block index plus 1 when counterFromOne is set, so the first block
            // then uses counter 1.
            ByteBuffer blockBuffer = keyStreamBlock(i + (this.counterFromOne ? 1 : 0), nonce);
            if (i == blockCount) {
                DatabaseQuery.xorInto(output, input, blockBuffer, remaining % 64);
            } else {
                DatabaseQuery.xorInto(output, input, blockBuffer, 64);
            }
        }
    }

    public ChaCha20Cipher() {
    }
}
