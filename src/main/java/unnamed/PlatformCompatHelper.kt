/*
 * Packs many small behaviours into one open class whose kind byte picks the branch each overridden
 * method takes. It covers byte copying, TLS socket matching and adapters, space-between
 * arrangement, equality and error-context names. The companion holds preset instances, marshals
 * bundles into Parcel bytes, and chooses a fallback or backoff delay from a failed load's
 * IOException. Instance methods also open the encrypted Datastore once and keep it on
 * Datastore.instance, migrate WorkSpec rows, emit a remembered icon drawer inside a restart group,
 * and run gathered cleanups.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel

import androidx.sqlite.db.SupportSQLiteDatabase

import com.beltaria.deku.Datastore

import java.io.FileNotFoundException
import java.io.IOException

import javax.net.ssl.SSLSocket

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import org.conscrypt.Conscrypt

open class PlatformCompatHelper(val kind: Byte) : PolicyContract, AdapterContract, LayoutContract, ScaleContract,
    StorageContract, MigrationContract, EncodingContract, CallbackContract, ProviderContract, SpacingContract,
    ResolverContract {
    companion object {
        @JvmField val STRUCTURAL_EQUALITY = PlatformCompatHelper(0)
        @JvmField val ALTERNATE_POLICY = PlatformCompatHelper(1)
        @JvmField val SCIENTIFIC_SLOT = Log(27)
        @JvmField val LAST_SLOT = Log(28)
        @JvmField val DEFAULT_HANDLER = PlatformCompatHelper(3)
        @JvmField val FALLBACK_HANDLER = PlatformCompatHelper(4)
        @JvmField val MODIFIER_ALT = KindedOption(7)
        @JvmField val LOCK = EmptyMarker()

        @JvmStatic
        fun marshallBundles(bundles: ItemList, seed: Long): ByteArray {
            val mapper = ValueMapper(15)
            val list = ArrayList<Bundle>(bundles.size)
            for (i in 0 until bundles.size) {
                list.add(mapper.apply(bundles[i]) as Bundle)
            }
            val bundle = Bundle().apply {
                putParcelableArrayList("c", list)
                putLong("d", seed)
            }
            // The Parcel is recycled only after marshall has produced the returned byte array.
            return Parcel.obtain().run { writeBundle(bundle); marshall().also { recycle() } }
        }

        @JvmStatic
        fun retryPolicy(choices: FallbackChoices, e: ReadContext): FallbackSelection? {
            val cause = e.payload as IOException
            if (cause is HttpStatusException) {
                when (cause.responseCode) {
                    403, 404, 410, 416, 500, 503 -> {
                        if (choices.isAvailable(1)) return FallbackSelection(1, 5 * 60 * 1000L)
                        if (choices.isAvailable(2)) return FallbackSelection(2, 60 * 1000L)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun computeBackoff(e: ReadContext): Long {
            var t: Throwable? = e.payload as IOException
            while (t != null) {
                if (t is StopRetryException || t is FileNotFoundException || t is AbortLoadException ||
                    t is NoRetryException || (t is SourceReadException && t.reason == 2008)) {
                    return -9223372036854775807L
                }
                t = t.cause
            }
            // Grows by 1000 per attempt after the first, capped at 5000: count 1 gives 0, count 3
            // gives 2000, and count 10 gives min(9000, 5000) = 5000.
            return minOf((e.count - 1) * 1000, 5 * 1000).toLong()
        }
    }

    /**
     * Both branches return a new array of length bytes from offset; either throws when that range
     * falls outside input.
     */
    override fun copyBytes(offset: Int, length: Int, input: ByteArray): ByteArray {
        return when(kind) {
            14.toByte() -> {
                input.copyOfRange(offset, offset + length)
            }
            else -> {
                val buffer = ByteArray(length)
                System.arraycopy(input, offset, buffer, 0, length)
                return buffer
            }
        }
    }
    /**
     * Kind 9 matches by class-name prefix alone; otherwise && skips Conscrypt.isConscrypt when
     * ConscryptSupport.isSupported is false.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return when(kind) {
            9.toByte() -> socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
            else -> ConscryptSupport.isSupported && Conscrypt.isConscrypt(socket)
        }
    }
    override fun spacing(): Float {
        return 0f
    }
    override fun computeScale(intBits: Long, size: Long): Long {
        // The low half is masked because widening a negative raw-bits Int sign-extends it, which
        // would fill the upper half with ones after the or.
        val scale = ScaleMath.fitScale(intBits, size)
        // the same scale is packed into both halves of the result
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }
    /**
     * Kind 9 climbs from the socket's class through its superclasses to the first one named
     * OpenSSLSocketImpl; if none matches, it calls Failures.raise and returns null. Other kinds
     * ignore the socket.
     */
    override fun createAdapter(socket: SSLSocket): SslSocketAdapter? {
        return when (kind) {
            9.toByte() -> {
                val socketClass: Class<*> = socket.javaClass
                generateSequence<Class<*>>(socketClass) { it.superclass }.firstOrNull {
                    it.simpleName == "OpenSSLSocketImpl"
                }?.let { OpenSslSocketAdapter(it) } ?: run {
                    Failures.raise(StringHelpers.prefixed(socketClass, "No OpenSSLSocketImpl superclass of socket of type "))
                    return null
                }
            }else -> ConscryptSocketAdapter(0)
        }
    }
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }
    fun drawThemedIcon(painter: Drawable, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(257732500)
        var bitmask = changed
        // A changed painter adds 0b0100 and an unchanged one adds 0b0010; the second shouldExecute
        // argument is false only when the low two bits equal 0b0010, e.g. changed 0 with the same
        // painter.
        if (composer.changed(painter)) bitmask = bitmask or 0b0100 else bitmask = bitmask or 0b0010
        if (composer.shouldExecute(bitmask and 0b0001, (bitmask and 0b0011) != 0b0010)) {
            val modifier = ModifierChains.chain(Modifiers.EMPTY, ModifierElements.BASE)
            val painterChanged = composer.changed(painter)
            var drawer: Any? = composer.rememberedValue()
            // The drawer is rebuilt only when the painter changed or the slot still holds the
            // empty sentinel; otherwise the remembered one is reused.
            if (painterChanged || drawer === ComposerSentinels.EMPTY) {
                drawer = DrawableDrawer(painter, 18)
                composer.updateRememberedValue(drawer)
            }
            BasicLayouts.emit(MiscUtils.withCallback(modifier, drawer as UnaryCallback), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // Lets the group rerun with the same painter and changed flags.
        composer.endRestartGroup()?.let { it.updateBlock = RecomposeCallback(4, changed, this, painter) }
    }
    override fun arrangeHorizontally(density: LayoutDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray) {
        // Only the last flag differs: false for Ltr, true for any other direction.
        if (layoutDirection === LayoutDir.Ltr) CommonUtils.placeSpaceBetween(totalSize, sizes, outPositions, false) else CommonUtils.placeSpaceBetween(totalSize, sizes, outPositions, true)
    }

    @Synchronized
    fun getDatastore(context: Context): Datastore {
        if (Datastore.instance == null) {
            // use closes the secret after the builder takes its bytes; a secret already closed
            // throws before anything is built.
            KeystoreHelper.loadSecret(context, "acmedev.acmeorg.deku.sms_mms_keystore_alias").use { secret ->
                val databasePath = context.getDatabasePath("acmedev.acmeorg.dekusms.db")
                if (secret.closed) {
                    throw IllegalStateException("Cannot use SecretBytes closed")
                }
                val key = secret.bytes
                Datastore.instance = DatabaseFactory.databaseBuilder(context.applicationContext, Datastore::class.java,
                    databasePath.absolutePath).apply {
                    // The secret's bytes key the SQLCipher open helper, so the file is opened
                    // encrypted.
                    openHelperFactory = SupportOpenHelperFactory(key)
                    setWriteAheadLoggingEnabled(false)
                }.build() as Datastore
            }
        }
        return Datastore.instance!!
    }

    fun toSlot(s: Int): Int {
        // 7 maps to 6; every other value maps to 3.
        return if (s == 7) 6 else 3
    }

    fun getSignatures(packageManager: PackageManager, app : String): Array<out Signature>? {
        // getPackageInfo throws NameNotFoundException for an unknown package; the returned
        // signatures array may be null.
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(
                app, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // This runs first because the next update stamps last_enqueue_time on rows where it was 0,
        // which would then match this condition too.
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val values = ContentValues(1).apply {
            put("last_enqueue_time", System.currentTimeMillis())
        }
        db.update("WorkSpec", SQLiteDatabase.CONFLICT_FAIL, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOf<Any>())
    }

    // runs every gathered cleanup, keeping the first failure and attaching later ones to it
    suspend fun collectAll(flows: List<*>, collector: BlockRunner) {
        val cleanups = ArrayList<suspend () -> Unit>()
        // If runBlock throws, the exception leaves here and no gathered cleanup runs.
        collector.runBlock(CleanupGatherer(flows, cleanups, null))
        var failure: Throwable? = null
        for (cleanup in cleanups) {
            try {
                cleanup()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        failure?.let { throw it }
    }

    override fun arrangeVertically(totalSize: Int, density: LayoutDensity, sizes: IntArray, outPositions: IntArray) { CommonUtils.placeSpaceBetween(totalSize, sizes, outPositions, false) }

    override fun readValue(source: ValueSource): Any? { return source.delegate.read() }

    override fun toString(): String {
        // Kinds 0, 10 and 18 have fixed names; other kinds fall back to Any's class-and-hash
        // string.
        return when (kind) {
            0.toByte() ->  "StructuralEqualityPolicy"
            10.toByte() -> "Arrangement#SpaceBetween"
            18.toByte() -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}
