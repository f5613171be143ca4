/*
 * Creates instances by calling a static reflective method with the requested type and the stored
 * constructorId, after checkInstantiable approves that type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionAllocator extends UnsafeAllocator {
    public final int constructorId;

    public final Method constructor;

    public ReflectionAllocator(int constructorId, Method constructor) {
        this.constructor = constructor;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
        String problem = ActionModeCallback.checkInstantiable(type);
        // A null result means no problem. Otherwise the failure is reported and null is returned
        // instead of an instance.
        if (problem == null) {
            // Called with no receiver, as a static call; reflection exceptions propagate to the
            // caller.
            return this.constructor.invoke(null, type, this.constructorId);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("UnsafeAllocator is used for non-instantiable type: ");
            message.append(problem);
            Logger2.reportFailure(message.toString());
            return null;
        }
    }
}
