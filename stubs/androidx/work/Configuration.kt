// Stands in for androidx.work.Configuration: hands WorkManager the app's WorkerFactory.
package androidx.work

class Configuration(val workerFactory: WorkerFactory) {
    class Builder {
        private var workerFactory: WorkerFactory? = null

        fun setWorkerFactory(workerFactory: WorkerFactory): Builder = apply { this.workerFactory = workerFactory }

        /**
         * Without a factory this throws, where real WorkManager falls back to a default factory.
         */
        fun build() = Configuration(checkNotNull(workerFactory) { "setWorkerFactory was not called" })
    }
}
