// Stands in for androidx.work.impl.model.WorkSpec: what a work request asks for, with the real library's
// defaults (exponential backoff from 30 s).
package androidx.work.impl.model

import androidx.work.BackoffPolicy
import androidx.work.Constraints

class WorkSpec(@JvmField val id: String, @JvmField val workerClassName: String) {
    @JvmField
    var constraints: Constraints = Constraints.NONE

    @JvmField
    var backoffPolicy = BackoffPolicy.EXPONENTIAL

    /**
     * No 10 s floor here, unlike the real WorkSpec.
     */
    var backoffDelayDuration = 30_000L

    /** 0 for one-time work. */
    @JvmField
    var intervalDuration = 0L

    override fun toString() = "{WorkSpec: $id}"
}
