/*
 * Serializes a navigation object with two nullable fields, text and subscriptionId, to and from a
 * structured format. A single descriptor built once at class load lists both elements. Encoding,
 * decoding and the child serializers all use element index 0 for text and 1 for subscriptionId.
 */
package unnamed;

/**
 * Serializer for {@code ComposeNewMessageScreenNav}.
 */
public final class ComposeNewMessageScreenNavSerializer implements GeneratedSerializer{
	public static final ComposeNewMessageScreenNavSerializer instance = new ComposeNewMessageScreenNavSerializer();
	private static final SerialDescriptor descriptor;

	static {
		var serialDescriptor = new PluginGeneratedSerialDescriptor("com.beltaria.smswithoutborders_libsmsmms.ui.navigation.ComposeNewMessageScreenNav", instance, 2);
		// The true argument marks the element optional, so input may omit it.
		serialDescriptor.addElement("text", true);
		serialDescriptor.addElement("subscriptionId", true);
		descriptor = serialDescriptor;
	}

	@Override
	public void serialize(StructureEncoder encoder, Object value) {
		var obj = (ComposeNewMessageScreenNav)value;
		// Throws NullPointerException when the value is null.
		obj.getClass();
		Long subscriptionId = obj.subscriptionId;
		String text = obj.text;
		SerialDescriptor descriptor = ComposeNewMessageScreenNavSerializer.descriptor;
		StructureEncoder beginStructure = encoder.beginStructure(descriptor);
		// A null field is written only when the encoder asks for default values; otherwise it is
		// left out.
		if(beginStructure.shouldEncodeElementDefault(descriptor) || null != text){
			beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, text);
		}
		if(beginStructure.shouldEncodeElementDefault(descriptor) || null != subscriptionId){
			beginStructure.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, subscriptionId);
		}
		beginStructure.endStructure(descriptor);
	}

	@Override
	public Object deserialize(Decoder decoder) {
		int decodeElementIndex;
		String text = null;
		Long subscriptionId = null;
		SerialDescriptor descriptor = ComposeNewMessageScreenNavSerializer.descriptor;
		StructureDecoder beginStructure = decoder.beginStructure(descriptor);
		// seen records which elements were read: bit 1 for text, bit 2 for subscriptionId.
		int seen = 0;
		boolean reading = true;
		while (reading == true) {
			decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
			// Index -1 means no more elements; the elements may arrive in any order.
			if(decodeElementIndex != -1){
				if(decodeElementIndex != 0){
					if(decodeElementIndex != 1){
						// Any index other than 0 or 1 aborts decoding.
						throw new UnknownFieldException(decodeElementIndex);
					}
					// If the same element appears twice, the later read overwrites the earlier
					// value.
					subscriptionId = (Long)beginStructure.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, subscriptionId);
					seen |= 2;
				}else{
					text = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, text);
					seen |= 1;
				}
			}else{
				reading = false;
			}
		}
		beginStructure.endStructure(descriptor);
		ComposeNewMessageScreenNav navMessageScreen = new ComposeNewMessageScreenNav();
		// A field missing from the input ends up null. Input holding only subscriptionId gives seen =
		// 2, so text stays null.
		if((1 & seen) == 0){
			navMessageScreen.text = null;
		}else{
			navMessageScreen.text = text;
		}
		if((seen & 2) == 0){
			navMessageScreen.subscriptionId = null;
		}else{
			navMessageScreen.subscriptionId = subscriptionId;
		}

		return navMessageScreen;
	}

	@Override
	public KSerializer[] childSerializers() {
		// Both serializers are wrapped as nullable, matching the null-allowing fields at indices 0
		// and 1.
		return new KSerializer[]{Utils.nullable(StringSerializer.INSTANCE), Utils.nullable(LongSerializer.INSTANCE)};
	}

	@Override
	public SerialDescriptor getDescriptor(){
		return descriptor;
	}
}
