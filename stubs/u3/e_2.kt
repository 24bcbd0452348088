package u3

/** Stand-in for lifecycle's SynchronizedObject: a lock. */
class e_2
