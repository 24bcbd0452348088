package n

import android.content.Context
import android.view.Menu

/** Stand-in for MenuWrapperICS: a framework Menu over b, the support one. */
class b0_2(@JvmField val a: Context, @JvmField val b: m_2) : Menu by b
