// Stand-in for Room's table info: a table's columns, foreign keys and indexes, compared with equals.
package v1

data class h_2(val name: String, val columns: Map<String, e_2>, val foreignKeys: Set<*>, val indices: Set<g_2>)
