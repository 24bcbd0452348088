package u

import android.util.LongSparseArray

/** Stand-in for androidx.collection's LongSparseArray: the framework's. */
class g_2 : LongSparseArray<Any?>()
