package m6

/** Stand-in for kotlin-reflect's ModuleDescriptor. */
class c0_2
