/*
 * A Room entity for one message row. It holds an SMS part embedded with its own column names, an
 * optional MMS part embedded under the prefix mms_, and the MMS text and attachment columns.
 * Several fields are final, so Room builds rows through the nine-argument constructor, the only
 * one without @Ignore. The two masked constructors pick which arguments to keep. equals, hashCode
 * and toString cover all nine fields, with smsData compared by content.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.entities;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Arrays;
import java.util.Objects;

/**
 * One conversation row carrying optional SMS and MMS parts.
 */
@Entity(tableName = "Conversations")
public final class Conversations {
    /**
     * A value of 0 means unset, so Room assigns a new id on insert; the loaders and
     * sendTextMessage pass 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Its columns keep no prefix, so thread_id, body and date are the columns that ThreadsDao
     * deletes and searches by.
     */
    @Embedded
    public Sms sms;
    /**
     * The prefix keeps MMS columns such as _id, thread_id and date apart from the SMS columns of
     * the same name, as mms__id, mms_thread_id and mms_date.
     */
    @Embedded(prefix = "mms_")
    public Mms mms;
    @ColumnInfo(name = "sms_data")
    public final byte[] smsData;
    @ColumnInfo(name = "mms_text")
    public final String mmsText;
    @ColumnInfo(name = "mms_content_uri")
    public String mmsContentUri;
    /**
     * The content type of the same part that mmsContentUri points to.
     */
    @ColumnInfo(name = "mms_mimetype")
    public final String mmsMimetype;
    @ColumnInfo(name = "mms_filename")
    public final String mmsFilename;
    @ColumnInfo(name = "mms_filepath")
    public String mmsFilepath;

    // fields whose bit is missing from seenMask get their default value
    @Ignore
    public Conversations(int seenMask, long id, Sms sms, Mms mms, byte[] smsData, String mmsText, String mmsContentUri, String mmsMimetype, String mmsFilename, String mmsFilepath) {
        // Mask bits: 1 id, 2 sms, 4 mms, 8 smsData, 16 mmsText, 32 mmsContentUri, 64 mmsMimetype,
        // 128 mmsFilename, 256 mmsFilepath; e.g. mask 3 keeps only id and sms.
        this.id = (seenMask & 1) == 0 ? 0L : id;
        this.sms = (seenMask & 2) == 0 ? null : sms;
        this.mms = (seenMask & 4) == 0 ? null : mms;
        this.smsData = (seenMask & 8) == 0 ? null : smsData;
        this.mmsText = (seenMask & 16) == 0 ? null : mmsText;
        this.mmsContentUri = (seenMask & 32) == 0 ? null : mmsContentUri;
        this.mmsMimetype = (seenMask & 64) == 0 ? null : mmsMimetype;
        this.mmsFilename = (seenMask & 128) == 0 ? null : mmsFilename;
        this.mmsFilepath = (seenMask & 256) == 0 ? null : mmsFilepath;
    }

    /**
     * Stores every argument as given; Room calls it with each column's value, matching parameter
     * names to fields.
     */
    public Conversations(long id, Sms sms, Mms mms, byte[] smsData, String mmsText, String mmsContentUri, String mmsMimetype, String mmsFilename, String mmsFilepath) {
        this.id = id;
        this.sms = sms;
        this.mms = mms;
        this.smsData = smsData;
        this.mmsText = mmsText;
        this.mmsContentUri = mmsContentUri;
        this.mmsMimetype = mmsMimetype;
        this.mmsFilename = mmsFilename;
        this.mmsFilepath = mmsFilepath;
    }

    /**
     * A set bit here means null, the opposite of the first constructor, and id is always 0; e.g.
     * bitMask 8 drops only smsData.
     */
    @Ignore
    public Conversations(Sms sms, Mms mms, byte[] smsData, String mmsText, String mmsContentUri, String mmsMimetype, String mmsFilename, String mmsFilepath, int bitMask) {
        // For example, bitMask 6 keeps smsData and the text columns but drops both sms and mms.
        // Bit 1 has no meaning here because id is fixed at 0.
        this(0L, (bitMask & 2) != 0 ? null : sms, (bitMask & 4) != 0 ? null : mms, (bitMask & 8) != 0 ? null : smsData, (bitMask & 16) != 0 ? null : mmsText, (bitMask & 32) != 0 ? null : mmsContentUri, (bitMask & 64) != 0 ? null : mmsMimetype, (bitMask & 128) != 0 ? null : mmsFilename, (bitMask & 256) != 0 ? null : mmsFilepath);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversations)) {
            return false;
        }
        Conversations data = (Conversations) o;
        if (id != data.id) {
            return false;
        }
        if (!Objects.equals(sms, data.sms)) {
            return false;
        }
        if (!Objects.equals(mms, data.mms)) {
            return false;
        }
        // Arrays.equals compares the bytes, so two rows loaded separately with the same data are
        // equal, where == on the arrays would not be.
        if (!Arrays.equals(smsData, data.smsData)) {
            return false;
        }
        if (!Objects.equals(mmsText, data.mmsText)) {
            return false;
        }
        if (!Objects.equals(mmsContentUri, data.mmsContentUri)) {
            return false;
        }
        if (!Objects.equals(mmsMimetype, data.mmsMimetype)) {
            return false;
        }
        if (!Objects.equals(mmsFilename, data.mmsFilename)) {
            return false;
        }
        if (!Objects.equals(mmsFilepath, data.mmsFilepath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains all nine fields in declaration order with multiplier 31, null counting as 0; it
        // must cover the same fields as equals.
        int result = Long.hashCode(id) * 31;
        // Example: id 1 gives 31, and with sms null this step gives (31 + 0) * 31 = 961.
        int withSms = (result + (sms == null ? 0 : sms.hashCode())) * 31;
        int withMms = (withSms + (mms == null ? 0 : mms.hashCode())) * 31;
        int withSmsData = (withMms + (smsData == null ? 0 : Arrays.hashCode(smsData))) * 31;
        int withText = (withSmsData + (mmsText == null ? 0 : mmsText.hashCode())) * 31;
        int withContentUri = (withText + (mmsContentUri == null ? 0 : mmsContentUri.hashCode())) * 31;
        int withMimetype = (withContentUri + (mmsMimetype == null ? 0 : mmsMimetype.hashCode())) * 31;
        int withFilename = (withMimetype + (mmsFilename == null ? 0 : mmsFilename.hashCode())) * 31;
        // Any int overflow in the chain wraps, and the result is still a valid hash.
        return withFilename + (mmsFilepath != null ? mmsFilepath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels use the column-style names, for example sms_data and mms_text.
        StringBuilder sb = new StringBuilder("Conversations(id=");
        sb.append(id);
        sb.append(", sms=");
        sb.append(sms);
        sb.append(", mms=");
        sb.append(mms);
        sb.append(", sms_data=");
        // Arrays.toString prints the bytes, e.g. [1, 2]; a null array prints as null.
        sb.append(Arrays.toString(smsData));
        sb.append(", mms_text=").append(mmsText).append(", mms_content_uri=").append(mmsContentUri);
        sb.append(", mms_mimetype=").append(mmsMimetype).append(", mms_filename=").append(mmsFilename);
        sb.append(", mms_filepath=");
        sb.append(mmsFilepath);
        sb.append(")");
        return sb.toString();
    }
}
