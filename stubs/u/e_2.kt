package u

/** Stand-in for androidx.collection's ArrayMap. */
class e_2(capacity: Int) : i_2(capacity)
