package l0

import android.view.MenuItem

/** Stand-in for SupportMenuItem: a framework MenuItem. */
interface a_2 : MenuItem
