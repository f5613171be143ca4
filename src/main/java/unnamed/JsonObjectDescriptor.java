/*
 * Describes a JSON object as a map from string keys to JSON elements, shared through one static
 * instance. Its fixed name, MAP kind and two elements (key and value) are answered here. Index and
 * element descriptor lookups go to a map descriptor built from the string and JSON element
 * descriptors.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {
	public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
	public final static String serialName = "kotlinx.serialization.json.JsonObject";
	public final MapDescriptor mapDelegate;

	public JsonObjectDescriptor() {
		KSerializer stringSerializer = StringSerializer.INSTANCE;
		KSerializer delegate = JsonElementSerializer.INSTANCE;
		var keyDescriptor = stringSerializer.getDescriptor();
		var valueDescriptor = delegate.getDescriptor();
		// These calls throw NullPointerException if either descriptor is null, before the map
		// descriptor is built.
		keyDescriptor.getClass();
		valueDescriptor.getClass();
		mapDelegate = new MapDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
	}

	@Override
	public String getSerialName() {
		return serialName;
	}

	@Override
	public boolean isNullable() {
		return false;
	}

	@Override
	public int getElementIndex(String name) {
		name.getClass();
		return mapDelegate.getElementIndex(name);
	}

	@Override
	public SerialKind getKind() {
		return StructureKind.MAP;
	}

	@Override
	public int getElementsCount() {
		return 2;
	}

	@Override
	public String getElementName(int index) {
		return String.valueOf(index);
	}

	@Override
	public List getAnnotations() {
		return EmptyList.INSTANCE;
	}

	@Override
	public boolean isInline() {
		return false;
	}

	@Override
	public List getElementAnnotations(int index) {
		// The delegate runs first so any exception it raises for the index propagates; the result
		// is always empty.
		mapDelegate.getElementAnnotations(index);
		return EmptyList.INSTANCE;
	}

	@Override
	public SerialDescriptor getElementDescriptor(int index) {
		return mapDelegate.getElementDescriptor(index);
	}

	@Override
	public boolean isElementOptional(int index) {
		mapDelegate.isElementOptional(index);
		return false;
	}
}
