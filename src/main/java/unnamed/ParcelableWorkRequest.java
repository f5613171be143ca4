/*
 * Carries a work request across a Parcel. writeToParcel writes the id of j, its tags and the
 * fields of its k46 spec, and the Parcel constructor reads them back in the same order and
 * rebuilds an h46. Optional byte arrays are read back as sw0.b, and the boolean q travels as an
 * int. CREATOR, built by rs3, is the entry point that Android's Parcelable readers use.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;

public final class ParcelableWorkRequest implements
    Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side without
     * the other misreads every later field.
     */
    public ParcelableWorkRequest(Parcel in) {
        // The id is read first as a string; requireNonNull throws NullPointerException if none was
        // written.
        String stringId =
            Objects.requireNonNull(in.readString());
        // Tags arrive as a list and go into a HashSet, so duplicates collapse and their order is
        // lost.
        HashSet<String> tags = new HashSet<>(in.createStringArrayList());
        // The spec's c was written third, before d, so it is read here before the spec exists.
        String workerClassName = Objects.requireNonNull(in.readString());

        // These are placeholder values; the reads below overwrite them.
        k46 workSpec = new k46(stringId, null, workerClassName, null, null,
            null, 0L, 0L, 0L, null, 0, null, 0L,
            0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426
        );

        // From here every read matches one write in writeToParcel, in the order d, b, e, f, g, h,
        // i, k, j, l, m, o, p, q, r, x.
        workSpec.d = in.readString();
        // d82.z pairs with d82.L, which produced this int in writeToParcel.
        workSpec.b = d82.z(in.readInt());

        byte[] bytes = in.createByteArray();
        // A null array becomes sw0.b, whereas writing requires non-null values.
        sw0 data = bytes == null ? null : pt5.E(bytes);
        workSpec.e = data == null ? sw0.b : data;

        // f follows the same rule as e: a null array becomes sw0.b.
        bytes = in.createByteArray();
        data = bytes == null ? null : pt5.E(bytes);
        workSpec.f = data == null ? sw0.b : data;
        workSpec.g = in.readLong();
        workSpec.h = in.readLong();
        workSpec.i = in.readLong();
        // k is read before j because writeToParcel writes it before j.
        workSpec.k = in.readInt();
        // This class's loader is used to rebuild js3; only its j field is kept.
        workSpec.j = ((js3) in.readParcelable(
            getClass().getClassLoader())).j;
        // d82.w pairs with d82.g on the writing side.
        workSpec.l = d82.w(in.readInt());
        workSpec.m = in.readLong();
        workSpec.o = in.readLong();
        workSpec.p = in.readLong();
        // The boolean travels as an int. Only 1 reads as true.
        workSpec.q = in.readInt() == 1;
        // d82.y pairs with d82.E on the writing side.
        workSpec.r = d82.y(in.readInt());
        // x is the last field written, so nothing may be read after it.
        workSpec.x = in.readString();

        // stringId must be a valid UUID string, or UUID.fromString throws
        // IllegalArgumentException.
        j =
            new h46(UUID.fromString(stringId), workSpec, tags);
    }

    public static final Creator<ParcelableWorkRequest> CREATOR = new rs3(
        (byte) 9
    );
    /**
     * The wrapped request, final and set by either constructor.
     */
    public final g46 j;

    public ParcelableWorkRequest(g46 j) {
        this.j = j;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents are reported for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest, int flags
    ) {
        g46 info = j;
        // The id is written through toString so the constructor can parse it back.
        dest.writeString(
            info.a.toString()
        );
        // Tags are copied into a list because writeStringList takes a List.
        dest.writeStringList(
            new ArrayList<>(info.c)
        );

        k46 workSpec = info.b;
        // The worker class name goes before d, matching the constructor's third read.
        dest.writeString(
            workSpec.c
        );
        dest.writeString(
            workSpec.d
        );
        dest.writeInt(
            d82.L(workSpec.b)
        );
        // Writing throws NullPointerException if e or f is null.
        dest.writeByteArray(pt5.U(Objects.requireNonNull(
            workSpec.e)));
        dest.writeByteArray(pt5.U(Objects.requireNonNull(
            workSpec.f)));
        dest.writeLong(
            workSpec.g
        );
        dest.writeLong(
            workSpec.h
        );
        dest.writeLong(
            workSpec.i
        );
        dest.writeInt(
            workSpec.k
        );
        // The flags are passed on to the writing of js3.
        dest.writeParcelable(
            new js3(workSpec.j), flags
        );
        dest.writeInt(d82.g(
            workSpec.l));
        dest.writeLong(
            workSpec.m
        );
        dest.writeLong(
            workSpec.o
        );
        dest.writeLong(
            workSpec.p
        );
        // true is written as 1, the only value the constructor reads back as true.
        dest.writeInt(
            workSpec.q ? 1 : 0
        );
        dest.writeInt(
            d82.E(workSpec.r)
        );
        dest.writeString(
            workSpec.x
        );
    }
}
