package a8

/** Stand-in for kotlin-reflect's scope, compared with equals. */
open class a0_2
