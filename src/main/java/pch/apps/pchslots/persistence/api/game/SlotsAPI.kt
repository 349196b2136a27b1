/*
 * Declares slot machine lookups by id, tournament leaderboards, and tournament play and stats.
 * Lookups and leaderboards are GETs with values in the path, while play and stats are POSTs with a
 * body map.
 */
package pch.apps.pchslots.persistence.api.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SlotsAPI {
    @GET("slots/machine/get/{id}")
    fun getMachineGet(@Path("id") id: Int): Single<Response<ResponseBody>>

    @GET("slots/machine/paytabledata/{id}")
    fun getMachinePayTableData(@Path("id") id: Int): Single<Response<ResponseBody>>

    @GET("slots/tournament/alltimeleaderboard/{entries}")
    fun getTournamentAllTimeLeaderboard(@Path("entries") entries: Int): Single<Response<ResponseBody>>

    /**
     * Fills two path slots; for example, tournamentID 7 and entries 10 give
     * slots/tournament/dailyleaderboard/7/10.
     */
    @GET("slots/tournament/dailyleaderboard/{tournamentID}/{entries}")
    fun getTournamentDailyLeaderBoard(@Path("tournamentID") tournamentID: Int, @Path("entries") entries: Int): Single<Response<ResponseBody>>

    @POST("slots/tournament/play")
    fun postTournamentPlay(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("slots/tournament/user/stats")
    fun postTournamentUserStats(@Body body: Map<String, String>): Single<Response<ResponseBody>>
}
