/*
 * Holds one throwable and throws it unchanged whenever invoked, ignoring both arguments; rethrow's
 * erased generic cast lets checked exceptions pass without a throws clause.
 */
package unnamed;

public final class ThrowingContinuation implements Continuation2 {
   public final Throwable throwable;

   public ThrowingContinuation(Throwable source) {
      throwable = source;
   }

   @Override
   public final Object invoke(Object coroutineScope, CompletionContinuation continuation) {
      try {
         throw throwable;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
