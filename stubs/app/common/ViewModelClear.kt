package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/** Stands in for ViewModel's internal clear(), which Registry calls as b(): a store holding only it clears it. */
internal fun ViewModel.b() = ViewModelStore().run {
    put("", this@b)
    clear()
}
