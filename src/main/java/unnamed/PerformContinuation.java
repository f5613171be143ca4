/*
 * Resumes the suspending SuspendingTarget.perform: invokeSuspend stores the delivered value, marks
 * the label as resumed and calls perform again with this same continuation.
 */
package unnamed;

public final class PerformContinuation extends Continuation3 {
    /**
     * Holds the value delivered on resumption, for perform to read.
     */
    public Object result;
    public int label;
    public final SuspendingTarget owner;

   public PerformContinuation(SuspendingTarget target, Continuation3 completion) {
      super(completion);
      this.owner = target;
   }

   @Override
    public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks this as a resumption, so perform continues from label instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
       return owner.perform(
                   null,
                   0.0f,
                   null,
                   this);
   }
}
