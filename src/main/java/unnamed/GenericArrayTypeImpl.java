/*
 * Reflection GenericArrayType whose component type is canonicalized through StructureEncoder at
 * construction; equality is checked against any GenericArrayType through
 * StructureEncoder.typesEqual, and toString prints the component followed by "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && StructureEncoder.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return StructureEncoder.typeToString(this.componentType) + "[]";
    }

    public GenericArrayTypeImpl(Type type) {
        // Rejects a null component with NullPointerException before canonicalizing.
        Objects.requireNonNull(type);
        this.componentType = StructureEncoder.canonicalize(type);
    }
}
