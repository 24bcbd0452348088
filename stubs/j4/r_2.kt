package j4

/** Stand-in for the proto parameters serialization class, the class half of the parameters' registry keys. */
class r_2
