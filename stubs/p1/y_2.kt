// Stand-in for Room's schema validation result: a null message with true when the schema matches.
package p1

class y_2(@JvmField val message: String?, @JvmField val isValid: Boolean)
