package n

import android.view.Menu

/** Stand-in for appcompat's MenuBuilder: a framework Menu. */
abstract class m_2 : Menu
