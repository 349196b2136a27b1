package actions

import rx.functions.Action0

/**
 * The termination action of the event buses' UnicastSubjects: nothing is to be done when they
 * end. [kind] tells the buses apart and changes nothing.
 */
class NoOpAction(val kind: Int) : Action0 {
    override fun call() {}
}
