/*
 * Runnable that runs job.c and then hands the job to onComplete, the same for every caseIndex. If
 * job.c.run() throws, onComplete is not reached.
 */
package moengage.jobs.listeners

import com.moengage.core.internal.executor.Job

class JobRunnable(
    private val job: Job, 
    private val onComplete: (Job) -> Unit, 
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                job.c.run()
                onComplete(job)
            }
            else -> {
                job.c.run()
                onComplete(job)
            }
        }
    }
}
