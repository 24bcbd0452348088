package androidx.lifecycle

/**
 * Stand-in for LegacySavedStateHandleController: a attaches a model's saved-state handle to the registry and
 * lifecycle. No model here holds a saved-state handle, so there is nothing to attach.
 */
object p0_2 {
    @JvmStatic fun a(viewModel: ViewModel, registry: Any, lifecycle: Lifecycle) {}
}
