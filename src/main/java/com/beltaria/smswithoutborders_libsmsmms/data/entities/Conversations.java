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
    @PrimaryKey(autoGenerate = true)
    public long id;
    @Embedded
    public Sms sms;
    @Embedded(prefix = "mms_")
    public Mms mms;
    @ColumnInfo(name = "sms_data")
    public final byte[] smsData;
    @ColumnInfo(name = "mms_text")
    public final String mmsText;
    @ColumnInfo(name = "mms_content_uri")
    public String mmsContentUri;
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
        Sms status = sms;
        int withSms = (result + (status == null ? 0 : status.hashCode())) * 31;
        Mms record = mms;
        int withMms = (withSms + (record == null ? 0 : record.hashCode())) * 31;
        byte[] bytes = smsData;
        int withSmsData = (withMms + (bytes == null ? 0 : Arrays.hashCode(bytes))) * 31;
        String text = mmsText;
        int withText = (withSmsData + (text == null ? 0 : text.hashCode())) * 31;
        String contentUri = mmsContentUri;
        int withContentUri = (withText + (contentUri == null ? 0 : contentUri.hashCode())) * 31;
        String mimetype = mmsMimetype;
        int withMimetype = (withContentUri + (mimetype == null ? 0 : mimetype.hashCode())) * 31;
        String filename = mmsFilename;
        int withFilename = (withMimetype + (filename == null ? 0 : filename.hashCode())) * 31;
        String filepath = mmsFilepath;
        return withFilename + (filepath != null ? filepath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long recordId = id;
        Sms messageStatus = sms;
        Mms mmsRecord = mms;
        String arrays = Arrays.toString(smsData);
        String contentUri = mmsContentUri;
        String filepath = mmsFilepath;
        // Labels use the column-style names, for example sms_data and mms_text.
        StringBuilder sb = new StringBuilder("Conversations(id=");
        sb.append(recordId);
        sb.append(", sms=");
        sb.append(messageStatus);
        sb.append(", mms=");
        sb.append(mmsRecord);
        sb.append(", sms_data=");
        sb.append(arrays);
        sb.append(", mms_text=").append(mmsText).append(", mms_content_uri=").append(contentUri);
        sb.append(", mms_mimetype=").append(mmsMimetype).append(", mms_filename=").append(mmsFilename);
        sb.append(", mms_filepath=");
        sb.append(filepath);
        sb.append(")");
        return sb.toString();
    }
}
