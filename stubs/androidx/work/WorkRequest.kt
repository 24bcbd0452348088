// Stands in for androidx.work's WorkRequest, OneTimeWorkRequest and PeriodicWorkRequest with their
// builders: a WorkSpec (worker class, constraints, backoff, interval) plus tags.
package androidx.work

import androidx.work.impl.model.WorkSpec
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class WorkRequest(val id: UUID, val workSpec: WorkSpec, val tags: Set<String>) {
    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B, W>, W : WorkRequest>(workerClass: Class<out ListenableWorker>) {
        val id: UUID = UUID.randomUUID()
        val workSpec = WorkSpec(id.toString(), workerClass.name)
        val tags: MutableSet<String> = mutableSetOf(workerClass.name)

        fun setConstraints(constraints: Constraints): B = apply { workSpec.constraints = constraints } as B

        fun setBackoffCriteria(backoffPolicy: BackoffPolicy, backoffDelay: Long, timeUnit: TimeUnit): B = apply {
            workSpec.backoffPolicy = backoffPolicy
            workSpec.backoffDelayDuration = timeUnit.toMillis(backoffDelay)
        } as B

        fun addTag(tag: String): B = apply { tags.add(tag) } as B

        abstract fun build(): W
    }
}

class OneTimeWorkRequest(builder: Builder) : WorkRequest(builder.id, builder.workSpec, builder.tags.toSet()) {
    class Builder(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun build() = OneTimeWorkRequest(this)
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequest.Builder(W::class.java)

class PeriodicWorkRequest(builder: Builder) : WorkRequest(builder.id, builder.workSpec, builder.tags.toSet()) {
    class Builder(workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) :
        WorkRequest.Builder<Builder, PeriodicWorkRequest>(workerClass) {
        init {
            // No 15-minute floor here; the real builder raises shorter intervals to 15 minutes.
            workSpec.intervalDuration = repeatIntervalTimeUnit.toMillis(repeatInterval)
        }

        override fun build() = PeriodicWorkRequest(this)
    }
}
