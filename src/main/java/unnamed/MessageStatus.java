package unnamed;

@SerialModel
public final class MessageStatus {
    public static final SmsCompanion Companion = new SmsCompanion();
    public String address;
    public final Integer seen;
    public int threadId;
    public final long date;
    public final Integer locked;
    public int read;
    public final String protocol;
    public int status;
    public final String replyPathPresent;
    public final String person;
    public Integer errorCode;
    public int type;
    public String body;
    public Long smsId;
    public final String serviceCenter;
    public final String subject;
    public final String creator;
    public final long dateSent;
    public final long subId;

    public MessageStatus(int flags, Long smsId, int threadId, String address, String person, long date, long dateSent,
            String protocol, int read, int status, int type, String replyPathPresent, String subject, String body,
            String serviceCenter, Integer locked, long subId, Integer errorCode, String creator, Integer seen) {
        // Required fields: threadId, address, date, dateSent, read, status, type, body, subId.
        if (37814 != (flags & 0x93b6)) {
            SerializationErrors.throwMissingFieldException(flags, 37814, MessageStatusSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, this raises a NullPointerException.
            // Either way, no instance is built with required fields missing.
            throw null;
        }
        // An optional field whose bit is clear is set to null and its argument is ignored. This
        // holds even when a non-null value was passed.
        if ((flags & 1) == 0) {
            this.smsId = null;
        } else {
            this.smsId = smsId;
        }
        this.threadId = threadId;
        this.address = address;
        if ((flags & 8) == 0) {
            this.person = null;
        } else {
            this.person = person;
        }
        this.date = date;
        this.dateSent = dateSent;
        if ((flags & 0x40) == 0) {
            this.protocol = null;
        } else {
            this.protocol = protocol;
        }
        this.read = read;
        this.status = status;
        this.type = type;
        if ((flags & 0x400) == 0) {
            this.replyPathPresent = null;
        } else {
            this.replyPathPresent = replyPathPresent;
        }
        if ((flags & 0x800) == 0) {
            this.subject = null;
        } else {
            this.subject = subject;
        }
        this.body = body;
        if ((flags & 0x2000) == 0) {
            this.serviceCenter = null;
        } else {
            this.serviceCenter = serviceCenter;
        }
        if ((flags & 0x4000) == 0) {
            this.locked = null;
        } else {
            this.locked = locked;
        }
        this.subId = subId;
        if ((0x10000 & flags) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = errorCode;
        }
        if ((0x20000 & flags) == 0) {
            this.creator = null;
        } else {
            this.creator = creator;
        }
        if ((flags & 0x40000) == 0) {
            this.seen = null;
            return;
        }
        this.seen = seen;
    }

    /**
     * Compares all nineteen fields. Keep it in step with hashCode, so that equal instances always
     * hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MessageStatus)) {
                return false;
            } else {
                MessageStatus other = (MessageStatus) o;
                if (!ObjectUtils.equal(this.smsId, other.smsId)) {
                    return false;
                } else if (this.threadId != other.threadId) {
                    return false;
                } else if (!ObjectUtils.equal(this.address, other.address)) {
                    return false;
                } else if (!ObjectUtils.equal(this.person, other.person)) {
                    return false;
                } else if (this.date != other.date) {
                    return false;
                } else if (this.dateSent != other.dateSent) {
                    return false;
                } else if (!ObjectUtils.equal(this.protocol, other.protocol)) {
                    return false;
                } else if (this.read != other.read) {
                    return false;
                } else if (this.status != other.status) {
                    return false;
                } else if (this.type != other.type) {
                    return false;
                } else if (!ObjectUtils.equal(this.replyPathPresent, other.replyPathPresent)) {
                    return false;
                } else if (!ObjectUtils.equal(this.subject, other.subject)) {
                    return false;
                } else if (!ObjectUtils.equal(this.body, other.body)) {
                    return false;
                } else if (!ObjectUtils.equal(this.serviceCenter, other.serviceCenter)) {
                    return false;
                } else if (!ObjectUtils.equal(this.locked, other.locked)) {
                    return false;
                } else if (this.subId != other.subId) {
                    return false;
                } else if (!ObjectUtils.equal(this.errorCode, other.errorCode)) {
                    return false;
                } else if (!ObjectUtils.equal(this.creator, other.creator)) {
                    return false;
                } else if (!ObjectUtils.equal(this.seen, other.seen)) {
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
        int result = (smsId == null ? 0 : smsId.hashCode()) * 31;
        result = IntHashing.combine(this.threadId, result, 31);
        String address = this.address;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        String person = this.person;
        result = (result + (person == null ? 0 : person.hashCode())) * 31;
        result = Hashing.combine(this.date, result, 31);
        result = Hashing.combine(this.dateSent, result, 31);
        String protocol = this.protocol;
        result = (result + (protocol == null ? 0 : protocol.hashCode())) * 31;
        result = IntHashing.combine(this.read, result, 31);
        result = IntHashing.combine(this.status, result, 31);
        result = IntHashing.combine(this.type, result, 31);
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
        result = Hashing.combine(this.subId, result, 31);
        Integer errorCode = this.errorCode;
        result = (result + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        String creator = this.creator;
        result = (result + (creator == null ? 0 : creator.hashCode())) * 31;
        Integer seen = this.seen;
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
        PathBuilderFactory.appendFields(sb, this.address, ", person=", this.person, ", date=");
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
        PathBuilderFactory.appendFields(sb, this.replyPathPresent, ", subject=", this.subject, ", body=");
        PathBuilderFactory.appendFields(sb, this.body, ", service_center=", this.serviceCenter, ", locked=");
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
    public MessageStatus(Long smsId, int threadId, String address, String person, long date, long dateSent,
            String protocol, int read, int status, int type, String replyPathPresent, String subject, String body,
            String serviceCenter, Integer locked, long subId, Integer errorCode, String creator, Integer seen) {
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
    public MessageStatus(Long smsId, int threadId, String address, long date, long dateSent, int read, int status,
            int type, String body, Integer locked, long subId, Integer errorCode, String creator, Integer seen,
            int flags) {
        // Bits keep their positions in the full argument order, so 0x4000 is locked and 0x10000 is
        // errorCode. The same flag values work in both flag-taking constructors. Only bits 0, 14,
        // 16, 17 and 18 are read; any other set bit has no effect. person, protocol,
        // replyPathPresent, subject and serviceCenter are always null through this path.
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
