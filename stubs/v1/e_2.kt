// Stand-in for Room's table-info column. The default value and where the info came from are
// kept out of equals, as the app's expected columns have no default.
package v1

/**
 * Equals compares the type text, where Room compares affinity.
 */
data class e_2(val name: String, val type: String, val notNull: Boolean, val primaryKeyPosition: Int) {
    constructor(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) :
        this(name, type, notNull, primaryKeyPosition)
}
