// Stands in for androidx.work.WorkInfo: a snapshot of one work request's state.
package androidx.work

class WorkInfo(val state: State, val runAttemptCount: Int, val tags: Set<String>) {
    enum class State {
        /**
         * No BLOCKED state here, unlike the real enum.
         */
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
