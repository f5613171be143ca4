/*
 * Converts an Sms record to and from a kotlinx.serialization structure of 19 named elements,
 * indexed 0 to 18. The static block builds one shared descriptor that serialize, deserialize and
 * getDescriptor all use, and childSerializers lists the element serializers in the same index
 * order. serialize writes required elements always and optional ones only when non-null or when
 * the encoder asks for defaults. deserialize reads elements in whatever order the decoder reports
 * them, records each seen index in a bit mask, and hands the mask with the values to the Sms
 * constructor.
 */
package unnamed;

public final class SmsMmsSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the descriptor below is built with a reference to it.
     */
    public static final SmsMmsSerializer INSTANCE;
    /**
     * Element names and indices defined here must match the index numbers used in serialize,
     * deserialize and childSerializers.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is created with this instance as its owner, so the same object is both
        // INSTANCE and the descriptor's serializer.
        SmsMmsSerializer serializer = new SmsMmsSerializer();
        INSTANCE = serializer;
        // The third argument, 19, is the element count and must equal the number of addElement
        // calls that follow.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.beltaria.smswithoutborders_libsmsmms.data.data.models.SmsMmsNatives.Sms",
                serializer,
                19);
        // The second argument marks an element optional: the ten elements flagged true here are
        // exactly those serialize skips when null, and the ones flagged false are always written.
        desc.addElement("_id", true);
        desc.addElement("thread_id", false);
        desc.addElement("address", false);
        desc.addElement("person", true);
        desc.addElement("date", false);
        desc.addElement("date_sent", false);
        desc.addElement("protocol", true);
        desc.addElement("read", false);
        desc.addElement("status", false);
        desc.addElement("type", false);
        desc.addElement("reply_path_present", true);
        desc.addElement("subject", true);
        desc.addElement("body", false);
        desc.addElement("service_center", true);
        desc.addElement("locked", true);
        desc.addElement("sub_id", false);
        desc.addElement("error_code", true);
        desc.addElement("creator", true);
        desc.addElement("seen", true);
        descriptor = desc;
    }

    @Override
    public void serialize(StructureEncoder structureEncoder, Object value) {
        // The cast throws ClassCastException if anything other than an Sms is passed.
        Sms sms = (Sms) value;
        SerialDescriptor desc = descriptor;
        // Every element is written through this structure encoder, which is closed by endStructure
        // at the end.
        StructureEncoder output = structureEncoder.beginStructure(desc);

        // Optional element pattern: with smsId null and defaults not requested, element 0 is left
        // out entirely, so a reader sees no _id rather than an explicit null.
        if (output.shouldEncodeElementDefault(desc) || sms.smsId != null) {
            // Index 0 uses the Long serializer directly; the nullable encode call handles a null
            // smsId.
            output.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, sms.smsId);
        }

        // Required int element; this encoder method takes the index first and the descriptor last,
        // unlike encodeLongElement.
        output.encodeIntElement(1, sms.threadId, desc);
        StringSerializer stringSer = StringSerializer.INSTANCE;
        // address is required, so it is written even when null, as an explicit null.
        output.encodeNullableSerializableElement(desc, 2, stringSer, sms.address);

        if (output.shouldEncodeElementDefault(desc) || sms.person != null) {
            output.encodeNullableSerializableElement(desc, 3, stringSer, sms.person);
        }

        // date and date_sent are primitive longs and always written.
        output.encodeLongElement(desc, 4, sms.date);
        output.encodeLongElement(desc, 5, sms.dateSent);

        if (output.shouldEncodeElementDefault(desc) || sms.protocol != null) {
            output.encodeNullableSerializableElement(desc, 6, stringSer, sms.protocol);
        }

        // read, status and type are required ints.
        output.encodeIntElement(7, sms.read, desc);
        output.encodeIntElement(8, sms.status, desc);
        output.encodeIntElement(9, sms.type, desc);

        if (output.shouldEncodeElementDefault(desc) || sms.replyPathPresent != null) {
            output.encodeNullableSerializableElement(desc, 10, stringSer, sms.replyPathPresent);
        }

        if (output.shouldEncodeElementDefault(desc) || sms.subject != null) {
            output.encodeNullableSerializableElement(desc, 11, stringSer, sms.subject);
        }

        // body is required like address: a null body is encoded as an explicit null rather than
        // omitted.
        output.encodeNullableSerializableElement(desc, 12, stringSer, sms.body);

        if (output.shouldEncodeElementDefault(desc) || sms.serviceCenter != null) {
            output.encodeNullableSerializableElement(desc, 13, stringSer, sms.serviceCenter);
        }

        if (output.shouldEncodeElementDefault(desc) || sms.locked != null) {
            // locked, error_code and seen use the Int serializer because they hold nullable
            // Integer values.
            output.encodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, sms.locked);
        }

        // sub_id is a required primitive long.
        output.encodeLongElement(desc, 15, sms.subId);

        if (output.shouldEncodeElementDefault(desc) || sms.errorCode != null) {
            output.encodeNullableSerializableElement(desc, 16, IntSerializer.INSTANCE, sms.errorCode);
        }

        if (output.shouldEncodeElementDefault(desc) || sms.creator != null) {
            output.encodeNullableSerializableElement(desc, 17, stringSer, sms.creator);
        }

        if (output.shouldEncodeElementDefault(desc) || sms.seen != null) {
            output.encodeNullableSerializableElement(desc, 18, IntSerializer.INSTANCE, sms.seen);
        }

        // Closes the structure; the elements above are emitted in index order 0 to 18.
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Elements can arrive in any order, so each value is held in a local until the loop ends.
        SerialDescriptor descriptor = SmsMmsSerializer.descriptor;
        StructureDecoder decoder2 = decoder.beginStructure(descriptor);

        boolean decoding = true;
        // Locals start at null or zero; any element the input lacks keeps that starting value and
        // leaves its mask bit clear.
        Long tempForIdAtIndex0a = null;
        int tempForThreadIdAtIndex1 = 0;
        String tempForAddressAtIndex2 = null;
        String tempForPersonAtIndex3 = null;
        long tempForDateAtIndex4 = 0L;
        long tempForDateSentAtIndex5 = 0L;
        String tempForProtocolAtIndex6 = null;
        int tempForReadAtIndex7 = 0;
        int tempForStatusAtIndex8 = 0;
        int tempForTypeAtIndex9 = 0;
        String tempForReplyPathPresentAtIndex10 = null;
        String tempForSubjectAtIndex11 = null;
        String tempForBodyAtIndex12 = null;
        String tempForServiceCenterAtIndex13 = null;
        Integer tempForLockedAtIndex14 = null;
        long tempForSubIdAtIndex15 = 0L;
        Integer tempForErrorCodeAtIndex16 = null;
        String tempForCreatorAtIndex17 = null;
        Integer tempForSeenAtIndex18 = null;

        // Each bit indicates whether the element with that index has been decoded.
        int bitMask0 = 0;

        // Loops until the decoder reports -1, meaning no more elements; each pass decodes one
        // element by its index.
        while (decoding) {
            int index = decoder2.decodeElementIndex(descriptor);

            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current local is passed as the previous value, so the element serializer
                    // receives whatever an earlier occurrence of the same index stored.
                    tempForIdAtIndex0a = (Long) decoder2.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, tempForIdAtIndex0a);
                    // Bit i is set for element i; with only thread_id and body present the mask
                    // ends as 0b10 | 1<<12 = 4098.
                    bitMask0 |= 0b1;
                    break;
                case 1:
                    // Primitive reads simply overwrite, so if index 1 repeats the last value wins
                    // and the bit is set again harmlessly.
                    tempForThreadIdAtIndex1 = decoder2.decodeIntElement(descriptor, 1);
                    bitMask0 |= 0b10;
                    break;
                case 2:
                    tempForAddressAtIndex2 = (String) decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, tempForAddressAtIndex2);
                    bitMask0 |= (1 << 2);
                    break;
                case 3:
                    tempForPersonAtIndex3 = (String) decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, tempForPersonAtIndex3);
                    bitMask0 |= (1 << 3);
                    break;
                case 4:
                    tempForDateAtIndex4 = decoder2.decodeLongElement(descriptor, 4);
                    bitMask0 |= (1 << 4);
                    break;
                case 5:
                    tempForDateSentAtIndex5 = decoder2.decodeLongElement(descriptor, 5);
                    bitMask0 |= (1 << 5);
                    break;
                case 6:
                    tempForProtocolAtIndex6 = (String) decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, tempForProtocolAtIndex6);
                    bitMask0 |= (1 << 6);
                    break;
                case 7:
                    tempForReadAtIndex7 = decoder2.decodeIntElement(descriptor, 7);
                    bitMask0 |= (1 << 7);
                    break;
                case 8:
                    tempForStatusAtIndex8 = decoder2.decodeIntElement(descriptor, 8);
                    bitMask0 |= (1 << 8);
                    break;
                case 9:
                    tempForTypeAtIndex9 = decoder2.decodeIntElement(descriptor, 9);
                    bitMask0 |= (1 << 9);
                    break;
                case 10:
                    tempForReplyPathPresentAtIndex10 = (String) decoder2.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, tempForReplyPathPresentAtIndex10);
                    bitMask0 |= (1 << 10);
                    break;
                case 11:
                    tempForSubjectAtIndex11 = (String) decoder2.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, tempForSubjectAtIndex11);
                    bitMask0 |= (1 << 11);
                    break;
                case 12:
                    tempForBodyAtIndex12 = (String) decoder2.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, tempForBodyAtIndex12);
                    bitMask0 |= (1 << 12);
                    break;
                case 13:
                    tempForServiceCenterAtIndex13 = (String) decoder2.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, tempForServiceCenterAtIndex13);
                    bitMask0 |= (1 << 13);
                    break;
                case 14:
                    tempForLockedAtIndex14 = (Integer) decoder2.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, tempForLockedAtIndex14);
                    bitMask0 |= (1 << 14);
                    break;
                case 15:
                    tempForSubIdAtIndex15 = decoder2.decodeLongElement(descriptor, 15);
                    bitMask0 |= (1 << 15);
                    break;
                case 16:
                    tempForErrorCodeAtIndex16 = (Integer) decoder2.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, tempForErrorCodeAtIndex16);
                    bitMask0 |= (1 << 16);
                    break;
                case 17:
                    tempForCreatorAtIndex17 = (String) decoder2.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, tempForCreatorAtIndex17);
                    bitMask0 |= (1 << 17);
                    break;
                case 18:
                    tempForSeenAtIndex18 = (Integer) decoder2.decodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, tempForSeenAtIndex18);
                    bitMask0 |= (1 << 18);
                    break;
                default:
                    // Any index outside -1..18 aborts decoding with UnknownFieldException carrying
                    // that index.
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure opened above; it runs only after the loop has seen -1.
        decoder2.endStructure(descriptor);

        // The mask comes first so the constructor receives which of the 19 elements were actually
        // present alongside their values.
        return new Sms(
                bitMask0,                     // initialization bit mask
                tempForIdAtIndex0a,           // _id
                tempForThreadIdAtIndex1,      // thread_id
                tempForAddressAtIndex2,       // address
                tempForPersonAtIndex3,        // person
                tempForDateAtIndex4,          // date
                tempForDateSentAtIndex5,      // date_sent
                tempForProtocolAtIndex6,      // protocol
                tempForReadAtIndex7,          // read
                tempForStatusAtIndex8,        // status
                tempForTypeAtIndex9,          // type
                tempForReplyPathPresentAtIndex10, // reply_path_present
                tempForSubjectAtIndex11,      // subject
                tempForBodyAtIndex12,         // body
                tempForServiceCenterAtIndex13,// service_center
                tempForLockedAtIndex14,       // locked
                tempForSubIdAtIndex15,        // sub_id
                tempForErrorCodeAtIndex16,    // error_code
                tempForCreatorAtIndex17,      // creator
                tempForSeenAtIndex18          // seen
        );
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer INTs = IntSerializer.INSTANCE;
        LongSerializer LONGs = LongSerializer.INSTANCE;
        StringSerializer STRs = StringSerializer.INSTANCE;

        // Nullable wrappers mark elements whose values may be null; thread_id, date, date_sent,
        // read, status, type and sub_id use the plain serializers.
        KSerializer nullableLongSer = BuiltinSerializersKt.getNullable(LONGs);
        KSerializer longSer = LONGs;
        KSerializer nullableStrSer = BuiltinSerializersKt.getNullable(STRs);
        KSerializer intSer = INTs;
        KSerializer nullableIntSer = BuiltinSerializersKt.getNullable(INTs);

        return new KSerializer[]{
            nullableLongSer,    // _id (index 0)
            intSer,             // thread_id (index 1)
            nullableStrSer,     // address (index 2)
            nullableStrSer,     // person (index 3)
            longSer,            // date (index 4)
            longSer,            // date_sent (index 5)
            nullableStrSer,     // protocol (index 6)
            intSer,             // read (index 7)
            intSer,             // status (index 8)
            intSer,             // type (index 9)
            nullableStrSer,     // reply_path_present (index 10)
            nullableStrSer,     // subject (index 11)
            nullableStrSer,     // body (index 12)
            nullableStrSer,     // service_center (index 13)
            nullableIntSer,     // locked (index 14)
            longSer,            // sub_id (index 15)
            nullableIntSer,     // error_code (index 16)
            nullableStrSer,     // creator (index 17)
            nullableIntSer      // seen (index 18)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

}
