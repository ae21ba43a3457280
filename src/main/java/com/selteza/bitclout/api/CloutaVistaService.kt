package com.selteza.bitclout.api

import com.selteza.bitclout.data.responses.CloutaVistaSearchResponse
import com.selteza.bitclout.data.responses.CloutaVistaTrendDto
import com.selteza.bitclout.utilities.CLOUTAVISTA_URL
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The post search index: trending terms and paged post search. Its base URL is the system
 * property bitclout.cloutavista.url, by default CLOUTAVISTA_URL.
 */
interface CloutaVistaService {
    @GET("trends")
    fun getTrends(): Single<List<CloutaVistaTrendDto>>

    /**
     * page starts at 1; filter is top, latest, photo, video or links.
     */
    @GET("search")
    fun search(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("filter") filter: String
    ): Single<CloutaVistaSearchResponse>

    companion object {
        fun create(): CloutaVistaService = ServiceFactory.create(
            System.getProperty("bitclout.cloutavista.url", CLOUTAVISTA_URL),
            CloutaVistaService::class.java
        )
    }
}
