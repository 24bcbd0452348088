package o4

/** Stand-in for the keyset's key status type. */
enum class y1_2 { ENABLED, DISABLED }
