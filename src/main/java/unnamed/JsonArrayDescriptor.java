/*
 * Describes a JSON array as a list whose single element type is the JSON element descriptor,
 * shared through one static instance. Name, kind, count and flags are fixed here, while index and
 * element descriptor lookups go to the wrapped list descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptor {
	public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
	public final static String serialName = "kotlinx.serialization.json.JsonArray";
	public final ListDescriptor delegate;

	public JsonArrayDescriptor() {
		// Throws NullPointerException if the element serializer has no descriptor when this
		// instance is created.
		var elementDescriptor = Objects.requireNonNull(JsonElementSerializer.INSTANCE.getDescriptor());
		this.delegate = new ListDescriptor(elementDescriptor, (byte)1);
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
		return delegate.getElementIndex(name);
	}

	@Override
	public SerialKind getKind() {
		return StructureKind.LIST;
	}

	@Override
	public int getElementsCount() {
		return 1;
	}

	@Override
	public String getElementName(int index) {
		// Element names are indices as text, e.g. 3 becomes "3".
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
		delegate.getElementAnnotations(index);
		return EmptyList.INSTANCE;
	}

	@Override
	public SerialDescriptor getElementDescriptor(int index) {
		return delegate.getElementDescriptor(index);
	}

	@Override
	public boolean isElementOptional(int index) {
		// The delegate is still called, so an exception it raises for the index propagates, but
		// the answer is always false.
		delegate.isElementOptional(index);
		return false;
	}
}
