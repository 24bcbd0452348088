// Stands in for androidx.work's Constraints and the enums of a work request (network type, backoff
// policy, policies for unique work); only the network constraint is kept.
package androidx.work

class Constraints(val requiredNetworkType: NetworkType) {
    class Builder {
        private var requiredNetworkType = NetworkType.NOT_REQUIRED

        fun setRequiredNetworkType(networkType: NetworkType): Builder = apply { requiredNetworkType = networkType }

        fun build(): Constraints = Constraints(requiredNetworkType)
    }

    companion object {
        @JvmField
        val NONE = Constraints(NetworkType.NOT_REQUIRED)
    }
}

enum class NetworkType { NOT_REQUIRED, CONNECTED }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

/**
 * The real enum also has APPEND and APPEND_OR_REPLACE.
 */
enum class ExistingWorkPolicy { REPLACE, KEEP }

enum class ExistingPeriodicWorkPolicy { KEEP, UPDATE }
