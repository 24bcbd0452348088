/*
 * Multi-role holder whose constructor picks a `kind` and stores role-specific objects in the four
 * untyped slots `primary`, `secondary`, `tertiary` and `quaternary`. Each method casts those slots
 * to the types its role's constructor put there, so a method called on an instance built for
 * another role fails at its first cast. The roles cover fragment active-set and added-list
 * bookkeeping, action-mode callback wrapping with cached wrappers, parser/serializer maps that
 * reject non-equal re-registration, annotation-argument visitors that collect values and flush
 * them in `k()`, and key-primitive grouping by output prefix. Other roles validate MAC-style
 * parameters in `build()`, order a dependency graph, read and write `SystemIdInfo` rows, and look
 * up or create view models under a per-instance lock.
 */
package app.common

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.ViewModel as w0_2
import androidx.lifecycle.z0_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import e1.j0_2
import e1.m0
import e1.r0_2
import e1.s_2
import e1.x0_2
import e7.p_2
import e7.q_2
import j4.r_2
import k2.v_2
import m6.e0_2
import m6.g0_2
import m6.q0_2
import n.b0_2
import n.t_2
import o4.h2_2
import o4.y1_2
import o4.y2_2
import p1.a0_2
import p1.x_2
import p6.s0_2
import q7.u_2
import q7.z_2
import v6.d0_2
import y7.c0_2
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.internal.EMPTY_BYTE_ARRAY
import okhttp3.internal.connection.RealCall
import okhttp3.internal.threadFactory
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One class implements five interfaces; the overrides `J`, `U`, `a`, `k`, `l`, `m`, `n`, `o`, `p`,
 * `w0` and `y` only make sense for the visitor roles (kinds 8, 9 and 10), and `b` only for kind
 * 19.
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE")
class Registry : n0.a_2, q_2, e7.o_2, p_2, y7.g_2 {

    /** Selects which role this instance serves; the meaning of the other fields depends on it. */
    @JvmField var kind: Int = 0
    /**
     * The four slots carry no fixed type; for example, kind 0 keeps the database in `primary`,
     * while kind 13 keeps four separate HashMaps in them.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null

    /**
     * Stores every argument unchanged; callers choose both the `kind` and what goes into each
     * slot.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Keys the active map by `fragment.m`. If a non-null manager is already present under that
     * key, the call returns without replacing it, so the first registration wins.
     */
    fun addToActiveSet(stateManager: r0_2) {
        val fragment = stateManager.c
        val who = fragment.m
        val active = secondary as HashMap<Any?, Any?>
        if (active.get(who) != null) {
            return
        }
        active.put(fragment.m, stateManager)
        if (j0_2.F(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun removeFromActiveSet(stateManager: r0_2) {
        val fragment = stateManager.c
        if (fragment.I) {
            (quaternary as m0).g(fragment)
        }
        // Puts null instead of removing the key, so the entry stays in the map.
        // `getActiveFragments` later yields null for it, while `getActiveStateManagers` skips it.
        // The log line is written only when a non-null manager was actually replaced.
        if ((secondary as HashMap<Any?, Any?>).put(fragment.m, null) != null && j0_2.F(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * The mode wrapper comes from the cache in `getActionModeWrapper`, but the menu item is
     * wrapped in a new `t_2` on each click.
     */
    fun onActionItemClicked(mode: m.a_2, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            t_2(secondary as Context, item as l0.a_2)
        )
    }

    fun onCreateActionMode(mode: m.a_2, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        // Menu wrappers are cached in `quaternary`, keyed by the original menu. Repeated create
        // calls for the same menu therefore hand the callback the same wrapper object.
        val wrappedMenus = quaternary as ArrayMap<Any?, Any?>
        var wrappedMenu = wrappedMenus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = b0_2(secondary as Context, menu as n.m_2)
            wrappedMenus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: j4.a_2) {
        // The map key combines the fixed class `j4.q_2` with `parser.a`, so one key exists per
        // parser input type.
        val index = j4.s_2(j4.q_2::class.java, parser.a)
        val parsers = secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as j4.a_2
            // Equality is checked in both directions, so a parser whose `equals` holds only one
            // way still counts as a conflict. Registering an equal parser again returns without
            // changing the map.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
            return
        }
        parsers.put(index, parser)
    }

    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: j4.b_2) {
        // Same rule as `registerParser`, but serializers live in `primary` and the key is built
        // with `j4.t_2` with its arguments in the opposite order.
        val index = j4.t_2(serializer.a, j4.q_2::class.java)
        val serializers = primary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as j4.b_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
            return
        }
        serializers.put(index, serializer)
    }

    @Throws(GeneralSecurityException::class)
    fun registerAlternateParser(parser: j4.l_2) {
        // Alternate parsers use `r_2` as the fixed class and live in `quaternary`; duplicates
        // follow the same equal-or-throw rule.
        val index = j4.s_2(r_2::class.java, parser.a)
        val parsers = quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as j4.l_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
            return
        }
        parsers.put(index, parser)
    }

    @Throws(GeneralSecurityException::class)
    fun registerAlternateSerializer(serializer: j4.m_2) {
        // Alternate serializers live in `tertiary`, keyed by `j4.t_2(serializer.a, r_2)`.
        val index = j4.t_2(serializer.a, r_2::class.java)
        val serializers = tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as j4.m_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
            return
        }
        serializers.put(index, serializer)
    }

    fun visitIndexedAnnotation(index: Int, classId: l7.b_2, source: r6.a_2): e7.e_2 {
        val signature = primary as e7.s_2
        // Appends the index to the stored signature text, e.g. signature text "foo" with index 2
        // gives "foo@2". Each parameter index therefore gets its own annotation list.
        val indexedSignature = e7.s_2("${signature.a}@$index")
        val owner = quaternary as h_2
        val annotationsBySignature = owner.k as HashMap<Any?, Any?>
        // The list is created lazily and stored before it is passed to `x`, so whatever `x` adds
        // lands directly in `owner.k`.
        var annotations = annotationsBySignature.get(indexedSignature) as MutableList<Any?>?
        if (annotations == null) {
            annotations = ArrayList()
            annotationsBySignature.put(indexedSignature, annotations)
        }
        return (owner.j as j4.q_2).x(classId, source, annotations)
    }

    override fun J(classId: l7.b_2): e7.o_2 {
        val arguments = ArrayList<Any?>()
        // Collects nested arguments into a new list. The kind 9 child returned here pushes its
        // single result into this instance's `primary` list when its `k()` runs.
        val visitor = (secondary as j4.q_2).w(classId, q0_2.f, arguments)
        return Registry(visitor, this, arguments)
    }

    override fun U(classId: l7.b_2, name: l7.g_2) {
        (primary as ArrayList<Any?>).add(q7.i_2(classId, name))
    }

    /**
     * In kind 8, `secondary` is the argument list from the constructor and `tertiary` is the
     * owner, so annotations gathered here accumulate under the stored signature until `k()`.
     */
    override fun a(classId: l7.b_2, source: r6.a_2): e7.o_2? {
        return ((tertiary as h_2).j as j4.q_2).x(classId, source, secondary as ArrayList<Any?>)
    }

    override fun b(classId: l7.b_2): y7.f? {
        // Returns null for any class id not present in the map built by the kind 19 constructor.
        val classProto = (quaternary as LinkedHashMap<Any?, Any?>).get(classId) as g7.j?
        if (classProto == null) {
            return null
        }
        val resolver = primary as h_2
        val metadataVersion = secondary as h7.a_2
        (tertiary as c0_2).m(classId)
        val source = q0_2.f
        return y7.f(resolver, classProto, metadataVersion, source)
    }

    fun addFragment(fragment: s_2) {
        // The duplicate check uses `equals` and runs outside the lock; only the `add` itself is
        // synchronized on the list.
        if ((primary as ArrayList<Any?>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(primary as ArrayList<Any?>) {
            (primary as ArrayList<Any?>).add(fragment)
        }
        // Sets the fragment's `s` flag only after the add succeeds, so a duplicate leaves the flag
        // untouched.
        fragment.s = true
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: h2_2, isPrimary: Boolean) {
        // A null `secondary` is treated as the built state, so the method throws then.
        if (secondary == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.D() != y1_2.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = secondary as ConcurrentHashMap<Any?, Any?>
        val keyId = key.B()
        // RAW keys get no id requirement; every other prefix type binds the key id into the
        // serialized parameters.
        val idRequirement = if (key.C() == y2_2.RAW) null else keyId
        val serialization = j4.k.b.a(
            j4.q_2.m(key.A().B(), key.A().C(), key.A().A(), key.C(), idRequirement)
        )
        // Non-RAW prefixes are five bytes: one marker byte, then the key id as a big-endian int.
        // For example, key id 0x01020304 gives 00 01 02 03 04 for LEGACY or CRUNCHY, and 01 01 02
        // 03 04 for TINK.
        val outputPrefix: ByteArray = when (key.C()) {
            y2_2.LEGACY, y2_2.CRUNCHY -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.B()).array()
            y2_2.TINK -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.B()).array()
            y2_2.RAW -> c4.c_2.a
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = c4.o_2(
            fullPrimitive,
            primitive,
            outputPrefix,
            key.D(),
            key.C(),
            key.B(),
            key.A().B(),
            serialization
        )
        val list = ArrayList<Any?>()
        list.add(entry)
        val identifier = entry.c
        // The identifier is copied before being wrapped as the map key, so the key does not share
        // its array with the entry.
        val identifierCopy = if (identifier != null) Arrays.copyOf(identifier, identifier.size) else null
        val prefix = c4.p_2(identifierCopy)
        // The first `put` stores a one-element list. If a list already existed for this prefix,
        // the second `put` replaces it with a new unmodifiable list of the old entries plus this
        // one, so entries sharing a prefix stay in insertion order.
        val previous = primitives.put(prefix, Collections.unmodifiableList(list)) as List<Any?>?
        if (previous != null) {
            val merged = ArrayList<Any?>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        // Only one primary entry is allowed. It is kept in `tertiary` after the entry has been
        // added to the prefix map.
        if (isPrimary) {
            if (tertiary != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            tertiary = entry
            return
        }
    }

    @Throws(GeneralSecurityException::class)
    fun build(): k4.l_2 {
        // All four parameters must be set first: key size in `primary`, tag size in `secondary`,
        // hash type in `tertiary`, variant in `quaternary`.
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (secondary == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (tertiary == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (quaternary == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", primary as Int?)
            )
        }
        val tagSize = secondary as Int
        val hashType = tertiary as k4.c_2
        // The minimum tag size is 10 bytes for every hash. Each hash then has its own maximum: 20,
        // 28, 32, 48 or 64 bytes, in the order the branches test them. For example, a 32-byte tag
        // with `k4.c_2.h` fails because 32 > 28.
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        if (hashType === k4.c_2.g) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === k4.c_2.h) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === k4.c_2.i) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === k4.c_2.j) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            // Any hash object other than the five compared identities is rejected here.
            if (hashType !== k4.c_2.k) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // Passes `quaternary` before `tertiary`, which is the reverse of the slot order used by
        // the checks above.
        return k4.l_2(primary as Int, secondary as Int, quaternary as k4.c_2, tertiary as k4.c_2)
    }

    // Depth-first visit that appends each node after all of its dependencies.
    fun visitDependencies(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already in `result` return at once, so a dependency shared by several nodes is
        // appended only once. For example, with edges A→B and B→C, visiting A yields C, B, A.
        if (result.contains(node)) {
            return
        }
        // `visiting` holds the current path. With A→B and B→A, visiting A reaches B, and B's edge
        // back to A finds A on the path but not in `result`, so the method throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // Edges come from the `secondary` ArrayMap that the default branch of `constructor(kind)`
        // creates; a node with no entry counts as a leaf.
        val edges = (secondary as ArrayMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                visitDependencies(edges.get(index), result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Forwards to the executor that the kind 18 constructor wrapped around the given service.
     */
    fun execute(runnable: Runnable) {
        (primary as p1.c0_2).execute(runnable)
    }

    fun findActiveFragment(who: String): s_2? {
        // Returns null both for an unknown key and for a key whose manager was nulled by
        // `removeFromActiveSet`.
        val stateManager = (secondary as HashMap<Any?, Any?>).get(who) as r0_2?
        if (stateManager != null) {
            return stateManager.c
        }
        return null
    }

    fun findFragmentByWho(who: String): s_2? {
        for (stateManager in (secondary as HashMap<Any?, Any?>).values as Collection<r0_2?>) {
            if (stateManager != null) {
                val candidate = stateManager.c
                // On a mismatch, it searches the candidate's child registry `candidate.B.c`
                // recursively, depth-first. The first match in HashMap iteration order is
                // returned.
                val fragment = if (who != candidate.m) candidate.B.c.findFragmentByWho(who) else candidate
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    fun finished(call: RealCall) {
        val runningCalls = quaternary as ArrayDeque<Any?>
        synchronized(this) {
            // The call must be in the `quaternary` deque; it is removed under this instance's
            // lock, and a missing call raises an AssertionError.
            if (!runningCalls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        EMPTY_BYTE_ARRAY
        val executableCalls = ArrayList<Any?>()
        synchronized(this) {
            val iterator = (secondary as ArrayDeque<Any?>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                if ((tertiary as ArrayDeque<Any?>).size < 64) {
                    throw NullPointerException()
                }
            }
            synchronized(this) {
                (tertiary as ArrayDeque<Any?>).size
                (quaternary as ArrayDeque<Any?>).size
            }
        }
        if (executableCalls.size > 0) {
            if (executableCalls.get(0) != null) {
                throw ClassCastException()
            }
            synchronized(this) {
                // The executor is created lazily on first use: no core threads, no upper bound,
                // 60-second keep-alive, a SynchronousQueue hand-off, and non-daemon threads with a
                // dispatcher name.
                if (primary == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val name = okhttp3.internal.okHttpName + " Dispatcher"
                    val threadFactory = threadFactory(name, false)
                    primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                (primary as ThreadPoolExecutor?)!!
            }
            throw NullPointerException()
        }
    }

    override fun k() {
        when (kind) {
            8 -> {
                val arguments = secondary as ArrayList<Any?>
                // Empty argument lists are not stored, so a signature with no collected arguments
                // gets no entry in `owner.k`.
                if (!arguments.isEmpty()) {
                    ((tertiary as h_2).k as HashMap<Any?, Any?>).put(primary as e7.s_2, arguments)
                }
                return
            }
            9 -> {
                (secondary as e7.e_2).k()
                ((tertiary as Registry).primary as ArrayList<Any?>).add(
                    q7.a_2((quaternary as ArrayList<Any?>).single() as n6.b_2)
                )
                return
            }
            else -> {
                val visitor = quaternary as e7.e_2
                val name = tertiary as l7.g_2?
                val elements = primary as ArrayList<Any?>
                // With a null name, the collected elements are dropped.
                if (name != null) {
                    // When a matching parameter exists, the elements are stored under the name
                    // together with that parameter's type from `d()`.
                    val parameter = v6.j0_2.e(name, visitor.m as m6.f)
                    if (parameter != null) {
                        val arguments = visitor.l as HashMap<Any?, Any?>
                        val values = l8.l_2.d(elements)
                        val type = (parameter as s0_2).d()
                        arguments.put(name, z_2(values, type))
                    } else if ((visitor.k_2 as j4.q_2).v(visitor.n as l7.b_2) && name.b() == "value") {
                        val annotations = ArrayList<Any?>()
                        for (element in elements) {
                            if (element is q7.a_2) {
                                annotations.add(element)
                            }
                        }
                        val collected = visitor.o as MutableList<Any?>
                        for (annotation in annotations as ArrayList<q7.a_2>) {
                            collected.add(annotation.a as n6.b_2)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * The overrides `l`, `m`, `n`, `o` and `p` all delegate to `primary`, which the kind 9
     * constructor sets to the nested visitor.
     */
    override fun l(name: l7.g_2?): p_2? {
        return (primary as e7.e_2).l(name)
    }

    override fun m(name: l7.g_2?, value: q7.f) {
        (primary as e7.e_2).m(name, value)
    }

    override fun n(name: l7.g_2?, classId: l7.b_2, entryName: l7.g_2) {
        (primary as e7.e_2).n(name, classId, entryName)
    }

    override fun o(name: l7.g_2?, value: Any?) {
        (primary as e7.e_2).o(name, value)
    }

    override fun onCancel() {
        // Stops the view's animation and ends its transition in the container before calling `d()`
        // on `tertiary`, then logs when `j0_2.F(2)` holds.
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as e1.h_2).d()
        if (j0_2.F(2)) {
            Log.v("FragmentManager", "Animation from operation " + (quaternary as x0_2) + " has been cancelled.")
        }
    }

    override fun p(name: l7.g_2?, classId: l7.b_2): e7.o_2? {
        return (primary as e7.e_2).p(name, classId)
    }

    fun getActionModeWrapper(mode: m.a_2): m.e_2 {
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        // Looks for an existing wrapper by reference equality on `wrapper.b`. Otherwise a new
        // wrapper is appended to the list, so each distinct mode gets one wrapper.
        for (index in 0 until size) {
            val wrapper = wrappers.get(index) as m.e_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = m.e_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getActiveStateManagers(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Skips null values, so entries removed through `removeFromActiveSet` do not appear.
        for (stateManager in (secondary as HashMap<Any?, Any?>).values as Collection<r0_2?>) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    fun getActiveFragments(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Unlike `getActiveStateManagers`, this keeps one slot per key and adds null for removed
        // entries. Callers must therefore handle nulls.
        for (stateManager in (secondary as HashMap<Any?, Any?>).values as Collection<r0_2?>) {
            if (stateManager != null) {
                list.add(stateManager.c)
                continue
            }
            list.add(null)
        }
        return list
    }

    fun findClass(classId: l7.b_2, typeParameterCounts: List<*>): m6.f {
        // The lookup key pairs the class id with the type-parameter counts, and the result goes
        // through `quaternary`, which the kind 16 constructor built from storage.
        return (quaternary as b8.e_2).m(e0_2(classId, typeParameterCounts)) as m6.f
    }

    fun getFragments(): List<Any?> {
        // The emptiness check runs without the lock and returns the shared immutable empty list.
        // Otherwise the caller gets a copy taken under the lock, which it can iterate without
        // holding the lock.
        if ((primary as ArrayList<Any?>).isEmpty()) {
            return Collections.EMPTY_LIST as List<Any?>
        }
        synchronized(primary as ArrayList<Any?>) {
            return ArrayList(primary as ArrayList<Any?>)
        }
    }

    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        // The query has two placeholders. The work spec id is bound to index 1 through `I`, and
        // the generation to index 2 through `d`.
        val query = a0_2.a("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        query.I(workSpecId, 1)
        query.d(2, generation)
        val database: x_2 = primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = a.a_2.b0(database, query)
        val info: SystemIdInfo?
        try {
            // Columns are resolved by name, and only the first row is read; with no row the result
            // is null.
            val workSpecIdColumn = d_2.v(cursor, "work_spec_id")
            val generationColumn = d_2.v(cursor, "generation")
            val systemIdColumn = d_2.v(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val storedWorkSpecId = cursor.getString(workSpecIdColumn)
                val storedGeneration = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(storedWorkSpecId, storedGeneration, systemId)
            } else {
                info = null
            }
        } finally {
            cursor.close()
            query.f()
        }
        return info
    }

    fun getViewModel(modelClass: kotlin.reflect.KClass<*>, key: String): w0_2 {
        var viewModel: w0_2?
        synchronized(quaternary as u3.e_2) {
            val store = primary as c1_2
            viewModel = store.a.get(key) as w0_2?
            if (modelClass.isInstance(viewModel)) {
                val factory = secondary as z0_2
                if (factory is t0_2) {
                    val existing = viewModel!!
                    val lifecycle = factory.d
                    // For a `t0_2` factory with a non-null `d`, the reused model is passed to
                    // `p0_2.a` along with `factory.e`, which the `!!` requires to be non-null in
                    // that case.
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        p0_2.a(existing, registry, lifecycle)
                    }
                }
            } else {
                val extras = j1.c_2(tertiary as j1.b_2)
                // Copies the default extras and adds the key under `b1_2.b`, so the factory can
                // see which key it is creating for.
                extras.a.put(b1_2.b, key)
                val factory = secondary as z0_2
                // Creation tries `b`, then `c`, then `a`, moving on only on AbstractMethodError.
                // Only `b` and `c` receive the extras.
                val created: w0_2 = try {
                    factory.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.c(d0_2.h(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(d0_2.h(modelClass))
                    }
                }
                viewModel = created
                val previous = (primary as c1_2).a.put(key, created) as w0_2?
                if (previous != null) {
                    previous.b()
                }
            }
        }
        return viewModel as w0_2
    }

    override fun w0(value: Any?) {
        (primary as ArrayList<Any?>).add(j4.q_2.g(secondary as j4.q_2, tertiary as l7.g_2, value))
    }

    fun insertSystemIdInfo(info: SystemIdInfo) {
        // Calls `b()` and `c()` first, then inserts through the helper built in the kind 0
        // constructor. `v()` runs only if the insert did not throw, while `q()` runs in every
        // case.
        val database: x_2 = primary as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (secondary as a_2).n(info)
            database.v()
        } finally {
            database.q()
        }
    }

    override fun y(value: q7.f) {
        (primary as ArrayList<Any?>).add(u_2(q7.s_2(value)))
    }

    // True when this instance or any of its parents holds the given scope.
    fun containsScope(scope: a8.a0_2): Boolean {
        // Walks up the parent chain recursively. For example, if this scope is A and its parent
        // holds B, a query for B returns true and a query for C returns false.
        if ((secondary as a8.a0_2) != scope) {
            val parent = primary as Registry?
            if (parent == null || !parent.containsScope(scope)) {
                return false
            }
        }
        return true
    }

    constructor(storage: b8.l_2, module: m6.c0_2) {
        kind = 16
        primary = storage
        secondary = module
        // The two `g0_2` objects receive this instance with arguments 1 and 0. `primary` and
        // `secondary` are assigned first, so they are already set when `storage.b` runs.
        tertiary = storage.b(g0_2(this, 1))
        quaternary = storage.b(g0_2(this, 0))
    }

    constructor(proto: g7.e0_2, resolver: h_2, metadataVersion: h7.a_2, classSource: c0_2) {
        this.kind = 19
        primary = resolver
        secondary = metadataVersion
        tertiary = classSource
        val classList: Iterable<*> = proto.o
        // Keys each class proto by `d0_2.g` of its `m` field. LinkedHashMap keeps proto order, and
        // the initial capacity never drops below 16.
        val capacity = mapCapacity(classList.collectionSizeOrDefault(10))
        val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
        for (item in classList) {
            val classProto = item as g7.j
            map.put(d0_2.g(primary as h_2, classProto.m), item)
        }
        quaternary = map
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        // The insert helper goes in `secondary`, and two `e_2` objects built with 0 and 1 go in
        // `tertiary` and `quaternary`.
        secondary = a_2(database, false, 2)
        tertiary = e_2(database, 0)
        quaternary = e_2(database, 1)
    }

    constructor(store: c1_2, factory: z0_2, defaultExtras: j1.b_2) {
        kind = 12
        primary = store
        secondary = factory
        tertiary = defaultExtras
        // A fresh lock object per instance, used by `getViewModel`.
        quaternary = u3.e_2()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 provides the four empty maps used by the `register*` methods. Kind 20 leaves
        // `primary` null so `finished` can create its executor lazily. Kind 14 leaves every slot
        // null. Any other kind gets the graph containers used by `visitDependencies`.
        when (kind) {
            7 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                return
            }
            11 -> {
                primary = ArrayMap<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = LongSparseArray<Any?>()
                quaternary = ArrayMap<Any?, Any?>(0)
                return
            }
            13 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
                return
            }
            14 -> return
            20 -> {
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
                quaternary = ArrayDeque<Any?>()
                return
            }
            else -> {
                primary = q0.b_2(10)
                secondary = ArrayMap<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
                return
            }
        }
    }

    constructor(service: ExecutorService) {
        kind = 18
        // A main-looper Handler plus an `o0.l_2` bound to this instance. `primary` and `secondary`
        // wrap the same executor, once directly and once as a coroutine dispatcher.
        tertiary = Handler(Looper.getMainLooper())
        quaternary = o0.l_2(1, this)
        val executor = p1.c0_2(service, 1)
        primary = executor
        secondary = executor.asCoroutineDispatcher()
    }

    constructor(source: j4.u_2) {
        kind = 13
        // Each map is copied with the HashMap copy constructor, so registrations here do not
        // change the maps in `source`, though the entries themselves are shared.
        primary = HashMap(source.a)
        secondary = HashMap(source.b)
        tertiary = HashMap(source.c)
        quaternary = HashMap(source.d)
    }

    constructor(typeface: Typeface, metadataList: b1.b_2) {
        this.kind = 1
        quaternary = typeface
        primary = metadataList
        tertiary = a1.a0_2(1024)
        // Field slot 6 gives a relative offset; 0 means the field is absent and the length is 0.
        // Otherwise the int at that position is added to it to reach the vector, whose first int
        // is the element count.
        val listOffset = metadataList.a(6)
        val listLength: Int
        if (listOffset != 0) {
            val fieldPosition = listOffset + metadataList.i
            val vectorPosition = (metadataList.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
            listLength = (metadataList.l as ByteBuffer).getInt(vectorPosition)
        } else {
            listLength = 0
        }
        // Two chars are reserved per entry. `Character.toChars` writes a supplementary code point
        // into both, while a BMP code point fills only the first and leaves the second as zero.
        secondary = CharArray(listLength * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPosition = countOffset + metadataList.i
            val vectorPosition = (metadataList.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
            count = (metadataList.l as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = a1.d0_2(this, index)
            val item = metadata.b()
            val idOffset = item.a(4)
            // Entry `index` writes at `index * 2`; for example, entry 3 uses chars 6 and 7. A
            // missing id field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (item.l as ByteBuffer).getInt(idOffset + item.i) else 0,
                secondary as CharArray,
                index * 2
            )
            val checkedItem = metadata.b()
            val checkedOffset = checkedItem.a(16)
            val codepointsLength: Int
            if (checkedOffset != 0) {
                val fieldPosition = checkedOffset + checkedItem.i
                val vectorPosition = (checkedItem.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointsLength = (checkedItem.l as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // Passes the check that the field-16 vector is non-empty, together with its message,
            // to `v_2.d`.
            v_2.d("invalid metadata codepoint length", codepointsLength > 0)
            val root = tertiary as a1.a0_2
            val lengthItem = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val length: Int
            if (lengthOffset != 0) {
                val fieldPosition = lengthOffset + lengthItem.i
                val vectorPosition = (lengthItem.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
                length = (lengthItem.l as ByteBuffer).getInt(vectorPosition)
            } else {
                length = 0
            }
            // Adds the entry to the root covering positions 0 through `length - 1`; for example, a
            // two-element vector gives the range 0 to 1.
            root.a(metadata, 0, length - 1)
        }
    }

    constructor(owner: h_2, signature: e7.s_2) {
        kind = 8
        quaternary = owner
        // The owner sits in both `tertiary` and `quaternary` because `a()` reads it from one slot
        // and `visitIndexedAnnotation` from the other.
        tertiary = owner
        primary = signature
        secondary = ArrayList<Any?>()
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 15
        secondary = context
        primary = callback
        tertiary = ArrayList<Any?>()
        quaternary = ArrayMap<Any?, Any?>(0)
    }

    constructor(loader: j4.q_2, name: l7.g_2, visitor: e7.e_2) {
        kind = 10
        secondary = loader
        tertiary = name
        quaternary = visitor
        // Collects elements through `U`, `w0` and `y`; `k()` later turns them into a named
        // argument on the visitor in `quaternary`.
        primary = ArrayList<Any?>()
    }

    constructor(visitor: e7.e_2, parent: Registry, arguments: ArrayList<Any?>) {
        kind = 9
        secondary = visitor
        tertiary = parent
        quaternary = arguments
        // The visitor fills both `primary`, for the delegating overrides, and `secondary`, for the
        // `k()` call made when this child finishes.
        primary = visitor
    }

    constructor(descriptor: a8.n_2) {
        this.kind = 2
        quaternary = descriptor
        val entries: Iterable<*> = descriptor.m.B
        val capacity = mapCapacity(entries.collectionSizeOrDefault(10))
        val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
        for (item in entries) {
            val entry = item as g7.t_2
            // Entries are keyed by `d0_2.m` applied to `descriptor.t.b` and each entry's `l`, in
            // source order.
            map.put(d0_2.m(descriptor.t.b, entry.l), item)
        }
        primary = map
        val owner = quaternary as a8.n_2
        // `a8.k` and `a8.l_2` receive this instance, so `primary` must be assigned before them, as
        // it is here.
        secondary = owner.t.a.a.c(a8.k(0, this, owner))
        val storage = (quaternary as a8.n_2).t.a.a
        val compute = a8.l_2(0, this)
        tertiary = b8.i_2(storage, compute)
    }

    constructor(type: Class<*>) {
        kind = 3
        // A ConcurrentHashMap for `addPrimitive`. `tertiary` starts null until a primary entry is
        // added.
        secondary = ConcurrentHashMap<Any?, Any?>()
        primary = type
        quaternary = m4.a_2.b
    }
}
