package r6

/** Stand-in for kotlin-reflect's SourceElement. */
interface a_2
