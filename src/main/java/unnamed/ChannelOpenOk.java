/*
 * Models the channel.open-ok frame (class 20, method 11), whose one argument is a long-string
 * channel id read from an ArgumentReader when constructed and written back through a WireWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ChannelOpenOk extends Frame {
   public final WireString channelId;

    public ChannelOpenOk(ArgumentReader reader) throws IOException {
        // Passes 6 to the Frame base, the same value QueueDeleteOk passes.
        super((byte)6);
        this.channelId = reader.readLongString();
    }

   @Override
    public final int getMethodId() {
        return 11;
    }

   @Override
    public final String getProtocolName() {
        return "channel.open-ok";
    }

   @Override
    public final void writeArgumentsTo(WireWriter w) throws IOException {
        w.writeLongString(this.channelId);
    }

   /**
    * Produces text such as (channel-id=...), using the string form of the WireString for the
    * value.
    */
   @Override
    public final void appendArgumentsTo(StringBuilder builder) {
      String text = "(channel-id=";
      builder.append(text);
      builder.append(this.channelId);
      text = ")";
      builder.append(text);
    }

   @Override
    public final boolean equals(Object other) {
      boolean result;
      check: {
         if(this != other) {
            if(other != null) {
               Class otherClass = other.getClass();
               Class ownClass = ChannelOpenOk.class;
               // Exact class match rather than instanceof, so only another ChannelOpenOk can
               // compare equal.
               if(ownClass == otherClass) {
                  ChannelOpenOk that = (ChannelOpenOk)other;
                  WireString ownId = this.channelId;
                  WireString otherId = that.channelId;
                  if(ownId.equals(otherId)) {
                     result = true;
                     break check;
                  }
               }
            }

            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
    public final int hashCode() {
        // Hashes the id's byte array by content, so ids with identical bytes give identical
        // hashes.
        return Arrays.hashCode(this.channelId.bytes);
    }

   @Override
    public final boolean hasContent() {
        // Reports that this frame carries no content.
        return false;
    }

   @Override
    public final int getClassId() {
        return 20;
    }
}
