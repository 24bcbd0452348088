package j4

/** Stand-in for the serializer index: a key or parameters class with a serialization class. */
data class t_2(val a: Class<*>, val b: Class<*>)
