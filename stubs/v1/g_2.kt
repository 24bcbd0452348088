// Stand-in for Room's table-info index.
package v1

data class g_2(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)
