package app.common

import android.util.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c1_2
import androidx.lifecycle.z0_2
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import c4.p_2
import e1.r0_2
import e1.s_2
import k4.c_2
import o4.h2_2
import o4.y1_2
import o4.y2_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class RegistryTest {

    @Test
    fun fragmentStoreKeepsFirstManagerAndNullSlots() {
        val store = Registry(7)
        val fragment = s_2("a")
        // Adding the same fragment a second time must throw IllegalStateException.
        store.addFragment(fragment)
        assertTrue(fragment.s)
        assertThrows(IllegalStateException::class.java) { store.addFragment(fragment) }
        assertEquals(listOf(fragment), store.getFragments())

        val first = r0_2(fragment)
        store.addToActiveSet(first)
        // A second manager for the same fragment is dropped, and the first stays active.
        store.addToActiveSet(r0_2(fragment))
        assertEquals(listOf(first), store.getActiveStateManagers())
        store.removeFromActiveSet(first)
        // Removal leaves a null slot in the active fragments, while the manager list becomes
        // empty.
        assertEquals(listOf(null), store.getActiveFragments())
        assertEquals(emptyList<Any?>(), store.getActiveStateManagers())
        assertNull(store.findActiveFragment("a"))

        val parent = s_2("parent")
        val child = s_2("child")
        // The child is reached only through the parent, so the lookup by who has to search below
        // the top level.
        parent.B.c.addToActiveSet(r0_2(child))
        store.addToActiveSet(r0_2(parent))
        assertSame(child, store.findFragmentByWho("child"))
        assertSame(parent, store.findFragmentByWho("parent"))
        assertNull(store.findFragmentByWho("other"))
    }

    @Test
    fun parserAndSerializerRegistryRefusesADifferentOne() {
        val registry = Registry(13)
        val parser = j4.a_2("id")
        registry.registerParser(parser)
        // The same instance may be registered again, but a different instance with the same id
        // throws.
        registry.registerParser(parser)
        assertThrows(GeneralSecurityException::class.java) { registry.registerParser(j4.a_2("id")) }
        registry.registerParser(j4.a_2("other"))
        // Only distinct ids count: one entry for "id" and one for "other".
        assertEquals(2, (registry.secondary as Map<*, *>).size)

        val serializer = j4.b_2(String::class.java)
        registry.registerSerializer(serializer)
        registry.registerSerializer(serializer)
        assertThrows(GeneralSecurityException::class.java) { registry.registerSerializer(j4.b_2(String::class.java)) }
    }

    private fun key(id: Int, prefix: y2_2, status: y1_2 = y1_2.ENABLED) =
        h2_2(h2_2.Data("type.url", byteArrayOf(9), null), id, prefix, status)

    @Test
    fun addPrimitiveGroupsEntriesByOutputPrefix() {
        val set = Registry(Any::class.java)
        val entries = set.secondary as ConcurrentHashMap<*, *>
        // The lookups below show the grouping keys. TINK gives 1 followed by the id bytes 1 2 3 4,
        // LEGACY gives 0 followed by the same bytes, and RAW gives an empty key.
        set.addPrimitive("full", null, key(0x01020304, y2_2.TINK), true)
        set.addPrimitive("full", null, key(0x01020304, y2_2.LEGACY), false)
        set.addPrimitive(null, "raw", key(7, y2_2.RAW), false)
        // Both RAW entries share the empty key and stay in insertion order, 7 then 8.
        set.addPrimitive(null, "raw", key(8, y2_2.RAW), false)

        val tink = entries[p_2(byteArrayOf(1, 1, 2, 3, 4))] as List<*>
        // The entry added with true is the one kept as tertiary.
        assertSame(set.tertiary, tink.single())
        assertEquals(1, (entries[p_2(byteArrayOf(0, 1, 2, 3, 4))] as List<*>).size)
        val raw = entries[p_2(ByteArray(0))] as List<*>
        assertEquals(listOf(7, 8), raw.map { (it as c4.o_2).f })

        // A second entry added with true throws IllegalStateException. A DISABLED status, or both
        // names null, throws GeneralSecurityException.
        assertThrows(IllegalStateException::class.java) { set.addPrimitive("x", null, key(9, y2_2.TINK), true) }
        assertThrows(GeneralSecurityException::class.java) {
            set.addPrimitive("x", null, key(10, y2_2.TINK, y1_2.DISABLED), false)
        }
        assertThrows(GeneralSecurityException::class.java) { set.addPrimitive(null, null, key(11, y2_2.TINK), false) }
    }

    private fun hmac(keySize: Int?, tagSize: Int?, hash: c_2?, variant: c_2?) =
        Registry(keySize, tagSize, hash, variant, 14).build()

    @Test
    fun hmacBuildChecksSettingsAndSizes() {
        val variant = c_2("TINK")
        for (missing in 0..3) {
            // Each pass clears one of the four settings. Every missing setting must be reported
            // with a message ending "is not set".
            val settings = arrayOf<Any?>(16, 16, c_2.i, variant).also { it[missing] = null }
            val e = assertThrows(GeneralSecurityException::class.java) {
                hmac(settings[0] as Int?, settings[1] as Int?, settings[2] as c_2?, settings[3] as c_2?)
            }
            assertTrue(e.message!!.endsWith("is not set"))
        }
        // 15 as the first size and 9 as the second are refused, while 16 passes.
        assertThrows(GeneralSecurityException::class.java) { hmac(15, 16, c_2.i, variant) }
        assertThrows(GeneralSecurityException::class.java) { hmac(16, 9, c_2.i, variant) }
        assertThrows(GeneralSecurityException::class.java) { hmac(16, 16, c_2("MD5"), variant) }
        // Each hash allows the second size up to its listed maximum, and one more throws.
        for ((hash, max) in listOf(c_2.g to 20, c_2.h to 28, c_2.i to 32, c_2.j to 48, c_2.k to 64)) {
            assertEquals(k4.l_2(16, max, variant, hash), hmac(16, max, hash, variant))
            assertThrows(GeneralSecurityException::class.java) { hmac(16, max + 1, hash, variant) }
        }
    }

    @Test
    fun dependencyWalkPutsDependenciesFirstAndRefusesCycles() {
        val graph = Registry(0)
        val edges = graph.secondary as ArrayMap<Any?, Any?>
        edges["a"] = arrayListOf("b", "c")
        edges["b"] = arrayListOf("c")
        val result = ArrayList<Any?>()
        // Dependencies come before their dependant. "c" is reached twice but added once.
        graph.visitDependencies("a", result, HashSet())
        assertEquals(listOf("c", "b", "a"), result)

        // The edge from "c" back to "a" closes a cycle, which must throw rather than recurse
        // forever.
        edges["c"] = arrayListOf("a")
        assertThrows(RuntimeException::class.java) { graph.visitDependencies("a", ArrayList(), HashSet()) }
    }

    class Model : ViewModel()

    @Test
    fun viewModelStoreReusesTheModelUnderItsKey() {
        var created = 0
        val factory = object : z0_2 {
            override fun a(modelClass: Class<*>): ViewModel = Model().also { created++ }
        }
        val store = c1_2()
        val provider = Registry(store, factory, j1.b_2())
        val model = provider.getViewModel(Model::class, "k")
        assertSame(model, store.a["k"])
        /**
         * The second call finds the model stored under "k", so the factory runs only once.
         */
        assertSame(model, provider.getViewModel(Model::class, "k"))
        assertEquals(1, created)
    }

    @Test
    fun systemIdInfoInsertThenGet() {
        val dao = Registry(WorkDatabase_Impl(RuntimeEnvironment.getApplication()))
        dao.insertSystemIdInfo(SystemIdInfo("work", 1, 42))
        // Lookup matches on both the work id and the generation, so generation 0 finds nothing.
        assertEquals(SystemIdInfo("work", 1, 42), dao.getSystemIdInfo(WorkGenerationalId("work", 1)))
        assertNull(dao.getSystemIdInfo(WorkGenerationalId("work", 0)))
    }

    @Test
    fun scopeIsFoundUpTheChain() {
        val outer = a8.a0_2()
        val inner = a8.a0_2()
        // containsScope checks its own scope, then its parent's.
        val chain = Registry(Registry(null, outer, null, null, 0), inner, null, null, 0)
        assertTrue(chain.containsScope(outer))
        assertTrue(chain.containsScope(inner))
        // A new scope that is linked to neither is not found.
        assertTrue(!chain.containsScope(a8.a0_2()))
    }

    @Test
    fun indexedAnnotationGoesUnderTheIndexedSignature() {
        val owner = h_2(j4.q_2())
        val visitor = Registry(owner, e7.s_2("f")).visitIndexedAnnotation(2, l7.b_2("A"), m6.q0_2.f)
        visitor.k()
        // The entry is filed under the name with "@2", the parameter index, appended.
        assertEquals(1, (owner.k[e7.s_2("f@2")] as List<*>).size)
    }
}
