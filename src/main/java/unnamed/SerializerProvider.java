/*
 * Returns the shared SerializerImpl instance on every call.
 */
package unnamed;

public final class SerializerProvider {
   public final ValueSerializer serializer() {
      return SerializerImpl.INSTANCE;
   }
}
