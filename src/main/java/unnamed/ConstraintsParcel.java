/*
 * Carries a Constraints value across a Parcel. writeToParcel writes its fields in a fixed order,
 * and the Parcel constructor reads them back in that same order to rebuild the constraints.
 * Content URI triggers travel as one byte array, and an optional network request travels as two
 * int arrays; each of these sits behind a 1/0 presence flag. The network request section exists
 * only on Android P and later. Both sides check the running SDK, so on one device the writer and
 * the reader agree on whether that section is there.
 */
package unnamed;

import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConstraintsParcel implements Parcelable {
    /**
     * The creator the platform uses when unparceling this type.
     */
    public static final Parcelable.Creator<ConstraintsParcel> CREATOR = new ParcelCreator((byte) 22);

    public final Constraints constraints;

    public ConstraintsParcel(Constraints constraints) {
        this.constraints = constraints;
    }

    /**
     * Reads in exactly writeToParcel's order: network type, the four flags (battery, charging,
     * storage, idle), the trigger flag and its bytes, max delay, update delay, then the P+ request
     * section. Reordering either side shifts every later field.
     */
    public ConstraintsParcel(Parcel parcel) {
        int flags = NetworkConnection.FLAGS;
        Set triggers = new LinkedHashSet<>();
        NetworkType networkType = Converters.toNetworkType(parcel.readInt());
        // Starts with no request and is replaced only when the parcel carries one.
        NetworkConnection connection = new NetworkConnection(null);
        boolean requiresBatteryNotLow = parcel.readInt() == 1;
        boolean requiresCharging = parcel.readInt() == 1;
        boolean requiresStorageNotLow = parcel.readInt() == 1;
        boolean requiresDeviceIdle = parcel.readInt() == 1;

        // The trigger bytes are present only when this flag is 1. Each decoded trigger is copied
        // into a new ContentUriTrigger, and the LinkedHashSet keeps their decoded order.
        if (parcel.readInt() == 1) {
            for (ContentUriTrigger trigger : (LinkedHashSet<ContentUriTrigger>) Converters.toContentUriTriggers(parcel.createByteArray())) {
                Uri uri = trigger.uri;
                boolean forDescendants = trigger.triggerForDescendants;
                triggers.add(new ContentUriTrigger(forDescendants, uri));
            }
        }

        long maxDelay = parcel.readLong();
        long updateDelay = parcel.readLong();
        int sdk = Build.VERSION.SDK_INT;
        // A parceled request takes over from the parceled network type, which is then set to
        // NOT_REQUIRED.
        if (sdk >= Build.VERSION_CODES.P && parcel.readInt() == 1) {
            NetworkRequest request = Invalidator.buildNetworkRequest(parcel.createIntArray(), parcel.createIntArray());
            if (sdk >= Build.VERSION_CODES.P) {
                // On S and later, a request that carries a network specifier is rejected here
                // instead of being turned into a connection.
                if (sdk >= Build.VERSION_CODES.S && request.getNetworkSpecifier() != null) {
                    Logger2.fail("NetworkRequests with NetworkSpecifiers set aren't supported.");
                    throw null;
                }

                connection = new NetworkConnection(request);
            }

            networkType = NetworkType.NOT_REQUIRED;
        }

        Set contentUriTriggers = CollectionsKt.toSet(triggers);
        // The delays are passed update first, then max, which is the reverse of the order they are
        // read in.
        this.constraints = new Constraints(connection, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, updateDelay, maxDelay, contentUriTriggers);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Constraints constraints = this.constraints;
        parcel.writeInt(Converters.fromNetworkType(constraints.networkType));
        parcel.writeInt(constraints.requiresBatteryNotLow ? 1 : 0);
        parcel.writeInt(constraints.requiresCharging ? 1 : 0);
        parcel.writeInt(constraints.requiresStorageNotLow ? 1 : 0);
        parcel.writeInt(constraints.requiresDeviceIdle ? 1 : 0);
        // The trigger bytes are written only when the flag is 1, matching the reader's check.
        int hasTriggers = constraints.hasContentUriTriggers() ? 1 : 0;
        parcel.writeInt(hasTriggers);
        if (hasTriggers != 0) {
            parcel.writeByteArray(Converters.fromContentUriTriggers(constraints.contentUriTriggers));
        }

        parcel.writeLong(constraints.contentTriggerMaxDelayMillis);
        parcel.writeLong(constraints.contentTriggerUpdateDelayMillis);
        // Before P nothing is written here, and the reader on the same SDK reads nothing either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NetworkRequest request = constraints.networkRequest();
            int hasRequest;
            if (request != null) {
                hasRequest = 1;
            } else {
                hasRequest = 0;
            }

            parcel.writeInt(hasRequest);
            if (hasRequest != 0) {
                // Capabilities are written before transports; the reader passes the two arrays to
                // buildNetworkRequest in that same order.
                parcel.writeIntArray(CoroutineSupport.capabilitiesOf(request));
                parcel.writeIntArray(CoroutineSupport.transportsOf(request));
            }
        }

    }
}
