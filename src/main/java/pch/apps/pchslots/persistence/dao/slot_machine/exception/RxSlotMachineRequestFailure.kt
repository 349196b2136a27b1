package pch.apps.pchslots.persistence.dao.slot_machine.exception

/**
 * A slot machine request (bundle, pay table, machine or spin) failed or its body could not be
 * parsed.
 */
class RxSlotMachineRequestFailure : RuntimeException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(throwable: Exception) : super(throwable)
}
