package c9

/** Stand-in for OkHttp's RealCall. */
class i_2
