package o4

/** Stand-in for the keyset's output prefix type. */
enum class y2_2 { TINK, LEGACY, RAW, CRUNCHY }
