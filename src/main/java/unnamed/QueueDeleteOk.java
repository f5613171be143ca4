/*
 * Models the queue.delete-ok frame (class 50, method 41), whose one argument is an integer message
 * count read from an ArgumentReader when constructed and written back through a WireWriter.
 */
package unnamed;

import java.io.IOException;

public final class QueueDeleteOk extends Frame {
    public final int messageCount;

   public QueueDeleteOk(ArgumentReader reader) throws IOException {
      super((byte)6);
      this.messageCount = reader.readInteger();
   }

   @Override
    public final int getMethodId() {
        return 41;
    }

   @Override
    public final String getProtocolName() {
        return "queue.delete-ok";
    }

   @Override
    public final void writeArgumentsTo(WireWriter w) throws IOException {
        w.writeInteger(this.messageCount);
    }

   @Override
    public final void appendArgumentsTo(StringBuilder builder) {
      builder.append("(message-count=");
      // Appends the count in decimal, giving for example (message-count=3).
      builder.append(this.messageCount);
      builder.append(")");
    }

   @Override
    public final boolean equals(Object other) {
      if(this != other) {
         if(other != null) {
            Class otherClass = other.getClass();
            Class ownClass = QueueDeleteOk.class;
            // Only the exact class qualifies, and frames are then equal only when their counts
            // match, so counts 5 and 5 are equal while 5 and 6 are not.
            if(ownClass == otherClass) {
               QueueDeleteOk that = (QueueDeleteOk)other;
               int ownCount = this.messageCount;
               int otherCount = that.messageCount;
               return ownCount == otherCount;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
    public final int hashCode() {
        // The count itself is the hash, which agrees with equals because equal counts yield equal
        // hashes.
        return this.messageCount;
    }

   @Override
    public final boolean hasContent() {
        return false;
    }

   @Override
    public final int getClassId() {
        return 50;
    }
}
