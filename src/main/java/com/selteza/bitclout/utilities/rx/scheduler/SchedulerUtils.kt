package com.selteza.bitclout.utilities.rx.scheduler

/**
 * Static utils class using RxJava 3.
 */
object SchedulerUtils {
    /**
     * Retrieves a BaseScheduler object to be applied to a given Rx operation chain.
     *
     * @return A new IoMainScheduler object that runs work on the IO scheduler and delivers results on the main thread, once it is applied to a chain.
     */
    fun <T : Any> ioToMain(): IoMainScheduler<T> {
        // Returns a fresh instance per call, with T fixed by the chain it is composed into.
        return IoMainScheduler<T>()
    }
}
