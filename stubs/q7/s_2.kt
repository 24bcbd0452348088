package q7

/** Stand-in for KClassValue.Value.NormalClass: a = the class literal. */
class s_2(@JvmField val a: f)
