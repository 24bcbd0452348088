package h7

/** Stand-in for the metadata version. */
class a_2
