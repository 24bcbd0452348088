package e1

import android.util.Log
import app.common.Registry

/** Stand-in for FragmentManager: c = its fragment store; F tells whether logging at a level is on. */
class j0_2 {
    @JvmField val c = Registry(7)

    companion object {
        // Ignores FragmentManager's own debug switch, which turns logging on at every level.
        @JvmStatic fun F(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
