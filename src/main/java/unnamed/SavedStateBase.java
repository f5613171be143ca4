/*
 * Base Parcelable for saved state that carries a parent state. It can be built from a live parent
 * state, from nothing, or from a parcel, and it writes the parent state back out so that the
 * parent survives a parcel round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {

   /**
    * Sentinel meaning "no super state", used because the constructor rejects null.
    */
   public static final EmptyState EMPTY_STATE;

   public static final Creator<SavedStateBase> CREATOR;
   static {
      // CREATOR is a SavedStateCreator built with type byte 1, and it is set up before EMPTY_STATE
      // in the same static block.
      CREATOR = new SavedStateCreator((byte) 1);
      EMPTY_STATE = new EmptyState();
   }

   public final Parcelable superState;

   public SavedStateBase(final Parcelable superState) {
      // Null is not allowed here. Passing EMPTY_STATE instead stores null.
      if (superState == null) {
         Assert.fail("superState must not be null");
         throw null;
      } else {
         // The comparison is by identity, so only the shared EMPTY_STATE instance is turned into
         // null; any other parent state is kept as given.
         this.superState = superState == EMPTY_STATE ? null : superState;
      }
   }

   /**
    * This leaves superState null, the same result as passing EMPTY_STATE to the other constructor.
    */
   public SavedStateBase() {
      superState = null;
   }

   public SavedStateBase(Parcel in, ClassLoader loader) {
      // The class loader is handed to readParcelable so that the parent state's own class can be
      // found while reading.
      final var parcelable = in.readParcelable(loader);
      // A null read from the parcel becomes EMPTY_STATE, so a state restored from a parcel never
      // holds null.
      superState = parcelable == null ? EMPTY_STATE : parcelable;
   }

   @Override
   public final int describeContents() {
      // Returning 0 flags no special contents such as file descriptors; because the method is
      // final, subclasses cannot change this.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // A null superState is written as null, which reads back as EMPTY_STATE.
      dest.writeParcelable(superState, flags);
   }
}
