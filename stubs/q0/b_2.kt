package q0

import android.util.Pools

/** Stand-in for androidx.core's Pools.SimplePool: the framework's. */
class b_2(maxPoolSize: Int) : Pools.SimplePool<Any?>(maxPoolSize)
