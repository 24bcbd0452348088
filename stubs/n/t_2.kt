package n

import android.content.Context
import android.view.MenuItem

/** Stand-in for MenuItemWrapperICS: a framework MenuItem over b, the support one. */
class t_2(@JvmField val a: Context, @JvmField val b: l0.a_2) : MenuItem by b
