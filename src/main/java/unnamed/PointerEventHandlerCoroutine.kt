/*
 * A continuation that also serves as the g51 receiver of a suspending block. resumeWith removes it
 * from n.C under the n.D lock and then resumes k, and b parks the caller in l until something
 * resumes it. i and j run a block alongside a launched timer job that may fail the parked wait
 * with i04, and j turns that failure into null. Most g51 members forward to j, which is the same
 * object as n, while c reports half of how far a size from n exceeds n.G, as two floats packed
 * into one Long.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class PointerEventHandlerCoroutine(val n: m95, val k: CancellableContinuation<Any?>) : g51, Continuation<Any?> {
    /**
     * The same object as n, kept as a second field that the forwarding members use.
     */
    val j: m95 = n
    /**
     * Starts as h04.Main until b records another mode.
     */
    var m: h04 = h04.Main
    /**
     * Null until b first suspends; i may resume it with a failure.
     */
    var l: CancellableContinuation<Any?>? = null

    /**
     * Always ye1.j, whatever context the caller runs in.
     */
    override val context: CoroutineContext get() = ye1.j

    override fun resumeWith(result: Result<Any?>) {
        // The entry is removed from n.C under the n.D lock before the caller resumes.
        synchronized(n.D) { n.C.k(this) }
        k.resumeWith(result)
    }

    /** Suspends and keeps the continuation in [l] together with the pass [m] it waits for. */
    suspend fun b(mode: h04): Any? {
        return suspendCancellableCoroutine { continuation ->
            m = mode
            l = continuation
        }
    }

    fun c(): Long {
        val layoutConfig = n.u0(g23.j0(n).J.d())
        // n.G holds two Int halves, read here as integers, while the halves of layoutConfig are
        // float bits.
        val size = n.G
        // Packs x into the high 32 bits and y into the low 32 bits. Each is half of how far the
        // layoutConfig size exceeds n.G, never below 0. For example, a width of 120f against 100
        // gives x = 10f.
        val x = Math.max(0f, java.lang.Float.intBitsToFloat((layoutConfig shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val y = Math.max(0f, java.lang.Float.intBitsToFloat((layoutConfig and 4294967295L).toInt()) - (size and 4294967295L).toInt()) / 2f
        // floatToRawIntBits keeps the exact bits so the halves can be split back with
        // intBitsToFloat; masking the low half stops sign extension from overwriting x.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 4294967295L)
    }

    fun d(): sx5 = g23.j0(n).J

    override fun H(f: Float): Long = j.H(f)

    override fun N(i: Int): Float = j.N(i)

    /**
     * Q divides by a() and b0 multiplies by it, so Q(b0(d)) returns d.
     */
    override fun Q(f: Float): Float = f / j.a()

    override fun U(): Float = j.U()

    override fun a(): Float = j.a()

    /**
     * With a() = 2, b0(3f) gives 6f and Q(6f) gives 3f.
     */
    override fun b0(dp: Float): Float = j.a() * dp

    override fun h0(value: Long): Int = j.h0(value)

    override fun p0(f: Float): Int = j.p0(f)

    override fun q(f: Float): Long = j.q(f)

    override fun r(value: Long): Long = j.r(value)

    override fun u0(value: Long): Long = j.u0(value)

    override fun v(value: Long): Float = j.v(value)

    override fun x0(value: Long): Float = j.x0(value)

    /** Runs [block]; a launched job may fail the pending wait with [i04] once the time is up. */
    suspend fun i(timeMillis: Long, block: suspend g51.() -> Any?): Any? {
        // A non-positive time fails the pending wait at once, before block runs.
        if (timeMillis <= 0L) {
            l?.resumeWith(Result.failure(i04(timeMillis)))
        }
        // The timer job runs in n.D0's scope and gets the time and this coroutine through j95.
        val job = n.D0().launch(block = j95(timeMillis, this))
        try {
            return block(this)
        } finally {
            // The timer job is cancelled whether block returns or throws.
            job.cancel(l70.k)
        }
    }

    /**
     * An i04 timeout becomes a null result; any other exception still propagates.
     */
    suspend fun j(timeMillis: Long, block: suspend g51.() -> Any?): Any? {
        val result = try {
            i(timeMillis, block)
        } catch (e: i04) {
            null
        }
        return result
    }
}
