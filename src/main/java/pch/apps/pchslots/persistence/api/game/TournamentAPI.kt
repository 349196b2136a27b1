/*
 * Declares GETs for a tournament and for its winners article, both keyed by an integer id in the
 * path.
 */
package pch.apps.pchslots.persistence.api.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TournamentAPI {

    @GET("tournament/get/{id}")
    fun get(@Path("id") id: Int): Single<Response<ResponseBody>>

    /**
     * The parameter is named tournamentId but binds to the {id} placeholder through the
     * annotation.
     */
    @GET("tournament/winners/article/{id}")
    fun getWinnersArticle(@Path("id") tournamentId: Int): Single<Response<ResponseBody>>

}
