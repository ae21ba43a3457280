/*
 * Declares the node's endpoints for Retrofit, which turns each method into an HTTP call whose JSON
 * reply Gson maps onto the response class. create() builds that proxy through ServiceFactory with
 * the base URL read at that moment, and each relative path is resolved against that base. The
 * methods return cold RxJava 3 types: nothing is sent until subscription, and each new
 * subscription sends the request again. With the adapter ServiceFactory installs, the call runs on
 * the subscribing thread. The companion builds avatar URLs from the same base property, so images
 * come from the node the calls go to.
 */
package com.selteza.bitclout.api

import com.selteza.bitclout.data.requests.BitcloutCreateFollowRequest
import com.selteza.bitclout.data.requests.BitcloutCreateLikeRequest
import com.selteza.bitclout.data.requests.BitcloutCreatePostRequest
import com.selteza.bitclout.data.requests.BitcloutGetFollowsRequest
import com.selteza.bitclout.data.requests.BitcloutGetHodlersOfYourCoinRequest
import com.selteza.bitclout.data.requests.BitcloutGetProfilesRequest
import com.selteza.bitclout.data.requests.BitcloutGetSingleProfileRequest
import com.selteza.bitclout.data.requests.BitcloutGetUserPostsRequest
import com.selteza.bitclout.data.requests.BitcloutGetUsersRequest
import com.selteza.bitclout.data.requests.BitcloutMarkContactMessagesReadRequest
import com.selteza.bitclout.data.requests.BitcloutMessagesStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutNotificationsStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutPostsStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutSendDiamondsRequest
import com.selteza.bitclout.data.requests.BitcloutSendMessageStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutSinglePostRequest
import com.selteza.bitclout.data.requests.BitcloutSubmitTransactionRequest
import com.selteza.bitclout.data.responses.BitcloutAppStateResponse
import com.selteza.bitclout.data.responses.BitcloutCreateFollowResponse
import com.selteza.bitclout.data.responses.BitcloutCreateLikeResponse
import com.selteza.bitclout.data.responses.BitcloutCreatePostResponse
import com.selteza.bitclout.data.responses.BitcloutGetExchangeRateResponse
import com.selteza.bitclout.data.responses.BitcloutGetFollowsResponse
import com.selteza.bitclout.data.responses.BitcloutGetHodlersOfYourCoinResponse
import com.selteza.bitclout.data.responses.BitcloutGetMessagesStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutGetNotificationsStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutGetPostsStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutGetProfilesResponse
import com.selteza.bitclout.data.responses.BitcloutGetSingleProfileResponse
import com.selteza.bitclout.data.responses.BitcloutGetUserPostsResponse
import com.selteza.bitclout.data.responses.BitcloutGetUsersStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutSendDiamondsResponse
import com.selteza.bitclout.data.responses.BitcloutSendMessageStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutSinglePostResponse
import com.selteza.bitclout.data.responses.BitcloutSubmitTransactionResponse
import com.selteza.bitclout.data.responses.BitcloutUploadImageResponse
import com.selteza.bitclout.data.responses.BitcoinConversionResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The node's JSON API. Every request class is sent as the JSON body, keyed by its property names.
 * The node's base URL is the system property bitclout.node.url and the BTC ticker's full URL is
 * bitclout.btcticker.url; both default to the public hosts.
 */
interface BitcloutService {
    /**
     * A relative path with no leading slash is appended to the base's path, so the call goes to
     * the base followed by get-posts-stateless. A leading slash would replace the base's whole
     * path instead.
     */
    @POST("get-posts-stateless")
    fun getPostsStateless(@Body request: BitcloutPostsStatelessRequest): Single<BitcloutGetPostsStatelessResponse>

    @POST("get-single-post")
    fun getSinglePost(@Body requestSinglePost: BitcloutSinglePostRequest): Single<BitcloutSinglePostResponse>

    @POST("get-posts-for-public-key")
    fun getPostsForPublicKey(@Body request: BitcloutGetUserPostsRequest): Single<BitcloutGetUserPostsResponse>

    @POST("get-users-stateless")
    fun getUsersStateless(@Body request: BitcloutGetUsersRequest): Single<BitcloutGetUsersStatelessResponse>

    @POST("get-single-profile")
    fun getSingleProfile(@Body request: BitcloutGetSingleProfileRequest): Single<BitcloutGetSingleProfileResponse>

    @POST("get-profiles")
    fun getProfiles(@Body request: BitcloutGetProfilesRequest): Single<BitcloutGetProfilesResponse>

    @POST("get-follows-stateless")
    fun getFollowsStateless(@Body request: BitcloutGetFollowsRequest): Single<BitcloutGetFollowsResponse>

    @POST("get-hodlers-for-public-key")
    fun getHodlersForPublicKey(@Body request: BitcloutGetHodlersOfYourCoinRequest): Single<BitcloutGetHodlersOfYourCoinResponse>

    /**
     * The endpoint is get-notifications; only the path string decides where the request goes, not
     * the Kotlin method name.
     */
    @POST("get-notifications")
    fun getNotificationsStateless(@Body request: BitcloutNotificationsStatelessRequest): Single<BitcloutGetNotificationsStatelessResponse>

    @POST("get-messages-stateless")
    fun getMessagesStateless(@Body request: BitcloutMessagesStatelessRequest): Single<BitcloutGetMessagesStatelessResponse>

    @POST("send-message-stateless")
    fun sendMessageStateless(@Body request: BitcloutSendMessageStatelessRequest): Single<BitcloutSendMessageStatelessResponse>

    /**
     * Completable: the reply body is never parsed. Any 2xx status completes, and any other status
     * fails with Retrofit's HttpException.
     */
    @POST("mark-contact-messages-read")
    fun markContactMessagesRead(@Body request: BitcloutMarkContactMessagesReadRequest): Completable

    @POST("create-follow")
    fun createFollow(@Body request: BitcloutCreateFollowRequest): Single<BitcloutCreateFollowResponse>

    @POST("create-like")
    fun createLike(@Body request: BitcloutCreateLikeRequest): Single<BitcloutCreateLikeResponse>

    @POST("create-post")
    fun createPost(@Body request: BitcloutCreatePostRequest): Single<BitcloutCreatePostResponse>

    @POST("send-diamonds")
    fun sendDiamonds(@Body request: BitcloutSendDiamondsRequest): Single<BitcloutSendDiamondsResponse>

    @POST("submit-transaction")
    fun submitTransaction(@Body request: BitcloutSubmitTransactionRequest): Single<BitcloutSubmitTransactionResponse>

    @Multipart
    @POST("upload-image")
    fun uploadImage(
        @Part newPostImage: MultipartBody.Part,
        @Part("UserPublicKeyBase58Check") userPublicKeyBase58Check: RequestBody,
        @Part("JWT") jwt: RequestBody
    ): Single<BitcloutUploadImageResponse>

    /**
     * A GET with no parameters or body; Gson maps the reply JSON onto
     * BitcloutGetExchangeRateResponse.
     */
    @GET("get-exchange-rate")
    fun getExchangeRate(): Single<BitcloutGetExchangeRateResponse>

    @GET
    fun getBitcoinConversion(@Url url: String = btcTickerUrl()): Single<BitcoinConversionResponse>

    @GET("get-app-state")
    fun getAppState(): Single<BitcloutAppStateResponse>

    companion object {
        // Read anew on each call, so a property set before create() or getSingleProfilePictureUrl
        // changes the node for that call. A service that was already created keeps the base it was
        // built with.
        internal fun nodeUrl(): String = System.getProperty("bitclout.node.url", "https://bitclout.com/api/v0/")

        // A full URL rather than a path under the node, which is why getBitcoinConversion takes it
        // through @Url.
        internal fun btcTickerUrl(): String = System.getProperty("bitclout.btcticker.url", "https://blockchain.info/ticker")

        // Each call builds a new Retrofit proxy; all of them share ServiceFactory's single OkHttp
        // client.
        fun create(): BitcloutService = ServiceFactory.create(nodeUrl(), BitcloutService::class.java)

        /**
         * The avatar the node serves for a public key, under the node's base URL.
         */
        fun getSingleProfilePictureUrl(publicKey: String): String =
            nodeUrl() + "get-single-profile-picture/" + publicKey
    }
}
