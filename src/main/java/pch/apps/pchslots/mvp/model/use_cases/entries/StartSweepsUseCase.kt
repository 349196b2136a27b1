/*
 * Contract to start sweeps by id and path, emitting Boolean results.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import rx.Observable

interface StartSweepsUseCase {
    fun startSweeps(sweepIds: List<Int>, path: String): Observable<Boolean>
}
