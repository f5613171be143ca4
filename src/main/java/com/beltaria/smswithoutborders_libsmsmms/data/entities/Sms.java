/*
 * The SMS part of a Conversations row, with the column names of the phone's SMS store
 * (Telephony.Sms) such as _id and thread_id. Most fields are final, so Room builds rows through
 * the full constructor, matching parameter names to fields. The flagged constructor fills only the
 * fields a simple message needs. equals and hashCode walk the same nineteen fields in the same
 * order. MMS rows get an Sms too, built in loadRawSmsMmsDb, so every row has a date, type and
 * body.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.entities;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.util.Objects;

public final class Sms {
    /**
     * Falls back to the thread's address in loadRawSmsMmsDb when the store has none.
     */
    public String address;
    public final Integer seen;
    /**
     * The phone store's thread id; ThreadsDao matches Conversations rows by this column when
     * deleting and searching.
     */
    @ColumnInfo(name = "thread_id")
    public int threadId;
    /**
     * Milliseconds: SMS dates are kept as given, MMS dates are converted from seconds, and
     * sendTextMessage uses System.currentTimeMillis.
     */
    public final long date;
    public final Integer locked;
    public int read;
    public final String protocol;
    /**
     * STATUS_PENDING for a message being sent; Telephony.Sms.STATUS_NONE when the store has no
     * value or the row comes from an MMS.
     */
    public int status;
    @ColumnInfo(name = "reply_path_present")
    public final String replyPathPresent;
    /**
     * The store's person column; null for MMS-derived and sent rows.
     */
    public final String person;
    @ColumnInfo(name = "error_code")
    public Integer errorCode;
    /**
     * An SMS message type such as outbox; an MMS-derived row holds its msg_box here instead.
     */
    public int type;
    public String body;
    /**
     * Null for rows that came from an MMS or were created by sendTextMessage.
     */
    @ColumnInfo(name = "_id")
    public Long smsId;
    @ColumnInfo(name = "service_center")
    public final String serviceCenter;
    /**
     * Holds the MMS sub column for MMS-derived rows; null for sent rows.
     */
    public final String subject;
    public final String creator;
    @ColumnInfo(name = "date_sent")
    public final long dateSent;
    /**
     * Set to -1 when the store has no sub_id; otherwise it is the SIM subscription id.
     */
    @ColumnInfo(name = "sub_id")
    public final long subId;

    /**
     * Compares all nineteen fields. Keep it in step with hashCode, so that equal instances always
     * hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the fields are compared one by one, and
        // the first difference returns false.
        if (this != o) {
            if (!(o instanceof Sms)) {
                return false;
            } else {
                Sms other = (Sms) o;
                // Objects.equals treats two nulls as equal, which matters for the boxed and String
                // fields that the loaders often leave null.
                if (!Objects.equals(this.smsId, other.smsId)) {
                    return false;
                } else if (this.threadId != other.threadId) {
                    return false;
                } else if (!Objects.equals(this.address, other.address)) {
                    return false;
                } else if (!Objects.equals(this.person, other.person)) {
                    return false;
                } else if (this.date != other.date) {
                    return false;
                } else if (this.dateSent != other.dateSent) {
                    return false;
                } else if (!Objects.equals(this.protocol, other.protocol)) {
                    return false;
                } else if (this.read != other.read) {
                    return false;
                } else if (this.status != other.status) {
                    return false;
                } else if (this.type != other.type) {
                    return false;
                } else if (!Objects.equals(this.replyPathPresent, other.replyPathPresent)) {
                    return false;
                } else if (!Objects.equals(this.subject, other.subject)) {
                    return false;
                } else if (!Objects.equals(this.body, other.body)) {
                    return false;
                } else if (!Objects.equals(this.serviceCenter, other.serviceCenter)) {
                    return false;
                } else if (!Objects.equals(this.locked, other.locked)) {
                    return false;
                } else if (this.subId != other.subId) {
                    return false;
                } else if (!Objects.equals(this.errorCode, other.errorCode)) {
                    return false;
                } else if (!Objects.equals(this.creator, other.creator)) {
                    return false;
                } else if (!Objects.equals(this.seen, other.seen)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in the same order as equals, with 31 as the multiplier. A null reference
     * counts as 0. For example, if result is 0 and address is "a" (hash 97), that step gives (0 +
     * 97) * 31 = 3007. The last field, seen, is added without the multiplier.
     */
    @Override
    public final int hashCode() {
        Long smsId = this.smsId;
        // Example: smsId 5L hashes to 5, so result starts at 5 * 31 = 155; a null smsId starts at
        // 0.
        int result = (smsId == null ? 0 : smsId.hashCode()) * 31;
        // The int threadId is its own hash and is added as it is.
        result = (result + this.threadId) * 31;
        String address = this.address;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        String person = this.person;
        result = (result + (person == null ? 0 : person.hashCode())) * 31;
        // Long.hashCode folds the high and low 32 bits together with XOR, so dates that differ
        // only in their high bits still hash apart.
        result = (result + Long.hashCode(this.date)) * 31;
        result = (result + Long.hashCode(this.dateSent)) * 31;
        String protocol = this.protocol;
        result = (result + (protocol == null ? 0 : protocol.hashCode())) * 31;
        // read, status and type are plain ints and enter the hash unchanged; e.g. read 1 adds 1
        // before the multiply.
        result = (result + this.read) * 31;
        result = (result + this.status) * 31;
        result = (result + this.type) * 31;
        String replyPathPresent = this.replyPathPresent;
        result = (result + (replyPathPresent == null ? 0 : replyPathPresent.hashCode())) * 31;
        String subject = this.subject;
        result = (result + (subject == null ? 0 : subject.hashCode())) * 31;
        String body = this.body;
        result = (result + (body == null ? 0 : body.hashCode())) * 31;
        String serviceCenter = this.serviceCenter;
        result = (result + (serviceCenter == null ? 0 : serviceCenter.hashCode())) * 31;
        Integer locked = this.locked;
        result = (result + (locked == null ? 0 : locked.hashCode())) * 31;
        // A subId of -1 hashes to 0, because both of its 32-bit halves are all ones and cancel
        // under XOR.
        result = (result + Long.hashCode(this.subId)) * 31;
        Integer errorCode = this.errorCode;
        result = (result + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        String creator = this.creator;
        result = (result + (creator == null ? 0 : creator.hashCode())) * 31;
        Integer seen = this.seen;
        // Earlier steps may overflow; int wraps, which suits a hash, and equal objects still hash
        // alike.
        return result + (seen != null ? seen.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels use column-style names such as _id and thread_id, not the Java field names.
        // The prefix is "Sms(" and not the class name.
        StringBuilder sb = new StringBuilder("Sms(_id=");
        sb.append(this.smsId);
        sb.append(", thread_id=");
        sb.append(this.threadId);
        sb.append(", address=");
        sb.append(this.address).append(", person=").append(this.person).append(", date=");
        sb.append(this.date);
        sb.append(", date_sent=");
        sb.append(this.dateSent);
        sb.append(", protocol=");
        sb.append(this.protocol);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", reply_path_present=");
        sb.append(this.replyPathPresent).append(", subject=").append(this.subject).append(", body=");
        sb.append(this.body).append(", service_center=").append(this.serviceCenter).append(", locked=");
        sb.append(this.locked);
        sb.append(", sub_id=");
        sb.append(this.subId);
        sb.append(", error_code=");
        sb.append(this.errorCode);
        sb.append(", creator=");
        sb.append(this.creator);
        sb.append(", seen=");
        sb.append(this.seen);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Assigns every argument as given, with no presence check. Here a null in an optional slot is
     * stored as null, and required fields may also be null.
     */
    public Sms(Long smsId, int threadId, String address, String person, long date, long dateSent,
            String protocol, int read, int status, int type, String replyPathPresent, String subject, String body,
            String serviceCenter, Integer locked, long subId, Integer errorCode, String creator, Integer seen) {
        // Keeping this constructor's parameter names equal to the field names lets Room map each
        // column to its argument.
        this.smsId = smsId;
        this.threadId = threadId;
        this.address = address;
        this.person = person;
        this.date = date;
        this.dateSent = dateSent;
        this.protocol = protocol;
        this.read = read;
        this.status = status;
        this.type = type;
        this.replyPathPresent = replyPathPresent;
        this.subject = subject;
        this.body = body;
        this.serviceCenter = serviceCenter;
        this.locked = locked;
        this.subId = subId;
        this.errorCode = errorCode;
        this.creator = creator;
        this.seen = seen;
    }

    // A set bit in flags replaces the matching argument with its default (null).
    @Ignore
    public Sms(Long smsId, int threadId, String address, long date, long dateSent, int read, int status,
            int type, String body, Integer locked, long subId, Integer errorCode, String creator, Integer seen,
            int flags) {
        // Bits keep their positions in the full argument order, so 0x4000 is locked and 0x10000 is
        // errorCode. Only bits 0, 14, 16, 17 and 18 are read; any other set bit has no effect.
        // person, protocol, replyPathPresent, subject and serviceCenter are always null through
        // this path.
        this((flags & 1) != 0 ? null : smsId,
                threadId,
                address,
                null,
                date,
                dateSent,
                null,
                read,
                status,
                type,
                null,
                null,
                body,
                null,
                (flags & 0x4000) != 0 ? null : locked,
                subId,
                (0x10000 & flags) != 0 ? null : errorCode,
                (0x20000 & flags) != 0 ? null : creator,
                (flags & 0x40000) != 0 ? null : seen);
    }

}
