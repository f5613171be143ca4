/*
 * Reads a target float for the stored anchor from the stored value and, unless it is NaN, passes
 * the receiver's current float, the target, tolerance and spec to w72.d. Variant 0 and all other
 * variants differ only in the types they cast to. invoke stores its arguments in fields before
 * calling run, which reads those fields instead of taking parameters.
 */
package unnamed

/**
 * Animates from the current value to the position of the target, if that position is a number.
 * Variant 0 works on [mb1], variant 1 on [ew4].
 */
class AnchoredDragTask(private val receiver: Any?, private val tolerance: Float, private val animationSpec: nm, private val variant: Byte) {
    private var item: Any? = null
    private var value: Any? = null
    private var anchor: Enum<*>? = null

    suspend operator fun invoke(item: Any?, velocity: Any?, anchor: Enum<*>?): Any? {
        this.item = item; this.value = velocity; this.anchor = anchor
        return run()
    }

    private suspend fun run(): Any? = when (variant.toInt()) {
        0 -> {
            val b = (receiver as mb1).b
            val f = (value as r01).c(anchor as nb1)
            if (!java.lang.Float.isNaN(f)) {
                val sb = sb4()
                // A NaN current value becomes 0.0f: a NaN current value with a target of 5.0
                // passes 0.0f and 5.0.
                sb.j = if (!java.lang.Float.isNaN(b.j.j())) b.j.j() else 0.0f
                w72.d(sb.j, f, tolerance, animationSpec, sc(item as td, sb, 1))
            }
            Unit
        }
        else -> {
            val ew = receiver as ew4
            val f2 = (value as ey2).d(anchor as fw4)
            if (!java.lang.Float.isNaN(f2)) {
                val sb = sb4()
                sb.j = if (!java.lang.Float.isNaN(ew.e.i.j())) ew.e.i.j() else 0.0f
                w72.d(sb.j, f2, tolerance, animationSpec as zm1, uc(item as sd, sb, 1))
            }
            Unit
        }
    }
}
