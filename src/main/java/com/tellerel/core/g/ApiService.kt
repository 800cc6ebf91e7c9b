/*
 * Declares the Retrofit request surface for the app's backend as one interface, where every method
 * maps a call to a single HTTP request and returns an unstarted Call. Each method takes its full
 * endpoint through @Url, so the caller picks the address on every call instead of the interface
 * fixing a path. Authenticated methods take the Authorization value as a plain String argument,
 * and nothing here stores or refreshes it. Responses are decoded into Code or CodeList envelopes
 * around bean types, which needs a converter registered on the Retrofit instance that creates this
 * interface.
 */
package com.tellerel.core.g

import com.tellerel.core.http.bean.AccountListBeanItem
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.CodeList
import com.tellerel.core.http.bean.DdxGameListBean
import com.tellerel.core.http.bean.GameActivityBean
import com.tellerel.core.http.bean.GameCommentBean
import com.tellerel.core.http.bean.GameDetailBean
import com.tellerel.core.http.bean.GameHotBeanItem
import com.tellerel.core.http.bean.GameInfoBean
import com.tellerel.core.http.bean.GameLeftBeanItem
import com.tellerel.core.http.bean.GameOrderBeanItem
import com.tellerel.core.http.bean.GameRebateBeanItem
import com.tellerel.core.http.bean.GameRightBean
import com.tellerel.core.http.bean.GiftBean
import com.tellerel.core.http.bean.HomeDetailBean
import com.tellerel.core.http.bean.HomeRecomBean
import com.tellerel.core.http.bean.HomeTopBeanItem
import com.tellerel.core.http.bean.InformatioBeanItem
import com.tellerel.core.http.bean.LaunchBean
import com.tellerel.core.http.bean.NewTaskBean
import com.tellerel.core.http.bean.NotifyBeanItem
import com.tellerel.core.http.bean.PayOrderBean
import com.tellerel.core.http.bean.PayTypeBeanItem
import com.tellerel.core.http.bean.PointMallBean
import com.tellerel.core.http.bean.RebateDetailBean
import com.tellerel.core.http.bean.ServerListBeanItem
import com.tellerel.core.http.bean.SmallAccountBeanItem
import com.tellerel.core.http.bean.SystemSwitchBean
import com.tellerel.core.http.bean.UpdateAppBean
import com.tellerel.core.http.bean.UserBean
import com.tellerel.core.http.bean.UserCommentContentBean
import com.tellerel.core.http.bean.VipSignBeanItem
import com.tellerel.core.http.bean.VipTypeBeanItem
import com.tellerel.core.http.bean.VoucherListBean
import com.tellerel.core.http.bean.WelfCenterListBean

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit.create generates the implementation; each returned Call runs once, so a retry needs
 * clone(), and execute() blocks the calling thread while enqueue() delivers the result on a
 * callback.
 */
interface ApiService {
    /**
     * The three Int queries are appended after whatever url is passed, e.g. installType=1,
     * appType=2, version=30 yields ?installType=1&appType=2&version=30.
     */
    @GET
    fun checkAppUpdate(
        @Url url: String,
        @Query("installType") installType: Int,
        @Query("appType") appType: Int,
        @Query("version") version: Int
    ): Call<Code<UpdateAppBean>>

    /**
     * Carries no header and no query, so the request goes to exactly the url given.
     */
    @GET
    fun getLaunchConfig(@Url url: String): Call<Code<LaunchBean>>

    /**
     * The token is sent verbatim as the Authorization header, so any scheme prefix the server
     * expects must already be part of the string.
     */
    @GET
    fun getSystemSwitch(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("appType") appType: Int,
        @Query("channel") channel: String
    ): Call<Code<SystemSwitchBean>>

    /**
     * The body is sent as the RequestBody it is, with its own media type, so no converter touches
     * it on the way out.
     */
    @POST
    fun postData(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Call<Code<String>>

    @POST
    fun sendSmsCode(@Url url: String, @Query("phone") phone: String): Call<Code<Boolean>>

    /**
     * Login takes no token, so this request works before any Authorization value exists.
     */
    @POST
    fun loginUser(@Url url: String, @Body body: RequestBody): Call<Code<UserBean>>

    /**
     * Returns only a Boolean flag wrapped in Code, and sends no query parameters.
     */
    @GET
    fun checkAccountState(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<Boolean>>

    /**
     * Like loginUser, this sends no Authorization header and puts all input in the body.
     */
    @POST
    fun registerUser(@Url url: String, @Body body: RequestBody): Call<Code<UserBean>>

    @GET
    fun getHomeRecommend(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("homepageType") homepageType: Int
    ): Call<Code<HomeRecomBean>>

    @GET
    fun getGiftBag(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<GiftBean>>

    @GET
    fun listHomeTop(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<HomeTopBeanItem>>

    @GET
    fun listGameLeftItems(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<GameLeftBeanItem>>

    /**
     * The Kotlin name taskStage is not sent; the server sees the key taskType, because the
     * annotation string sets the wire name.
     */
    @GET
    fun getNewTasks(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("taskType") taskStage: Int
    ): Call<Code<NewTaskBean>>

    @GET
    fun getWelfareCenter(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<WelfCenterListBean>>

    @GET
    fun checkSignIn(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<String>>

    @GET
    fun getUserExtra(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<String>>

    /**
     * codeId goes out under the query key id.
     */
    @GET
    fun getCodeById(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("id") codeId: Int
    ): Call<Code<String>>

    @GET
    fun getRecommendDetail(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("recommendId") recommendId: Int
    ): Call<Code<HomeDetailBean>>

    /**
     * The page value is passed through unchanged, so the caller has to track which page to request
     * next.
     */
    @GET
    fun listGamesByClassify(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameClassifyId") gameClassifyId: Int,
        @Query("page") page: Int
    ): Call<Code<GameRightBean>>

    /**
     * Declared as POST but sends only query parameters, so the body is empty.
     */
    @POST
    fun listGameComments(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("page") page: Int
    ): Call<Code<GameCommentBean>>

    @GET
    fun listNotifications(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<NotifyBeanItem>>

    @GET
    fun getRebateDetail(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("rebateId") rebateId: Int
    ): Call<Code<RebateDetailBean>>

    /**
     * gameId is a String here, while ids such as rebateId are Int; Retrofit turns both into text
     * in the query.
     */
    @GET
    fun listServers(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<CodeList<ServerListBeanItem>>

    /**
     * This has the same signature and envelope as postData and submitData, so the url passed
     * decides which endpoint handles the body.
     */
    @POST
    fun uploadImage(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Call<Code<String>>

    @POST
    fun submitData(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Call<Code<String>>

    /**
     * Sends three query keys in declaration order, appType, channel and gameId, and returns one
     * account bean rather than a list.
     */
    @GET
    fun getAccountDetail(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("appType") appType: Int,
        @Query("channel") channel: String,
        @Query("gameId") gameId: String
    ): Call<Code<AccountListBeanItem>>

    @GET
    fun getDistrictStatus(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("districtId") districtId: Int
    ): Call<Code<String>>

    @GET
    fun readNotify(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("notifyId") notifyId: Int
    ): Call<Code<String>>

    @GET
    fun getGameRights(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<GameRightBean>>

    @GET
    fun listGameRebates(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<CodeList<GameRebateBeanItem>>

    @GET
    fun listGameSmallAccounts(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<CodeList<SmallAccountBeanItem>>

    @GET
    fun listSmallAccounts(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<SmallAccountBeanItem>>

    /**
     * receiverTime is forwarded as an opaque string, so its format is whatever the caller builds.
     */
    @GET
    fun getReceiveRecord(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("receiverTime") receiverTime: String
    ): Call<Code<String>>

    @POST
    fun createOrder(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): Call<Code<String>>

    /**
     * This call has no token parameter and sends only gameId.
     */
    @GET
    fun getDdxGameList(
        @Url url: String,
        @Query("gameId") gameId: String
    ): Call<Code<DdxGameListBean>>

    @GET
    fun getResetInfo(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<String>>

    /**
     * Sends no header and no query, and returns a list envelope.
     */
    @GET
    fun listInformation(@Url url: String): Call<CodeList<InformatioBeanItem>>

    @GET
    fun listGameGifts(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("page") page: Int
    ): Call<Code<GiftBean>>

    @GET
    fun getGameExtra(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<Code<String>>

    /**
     * Returns a single GameDetailBean in Code, unlike getGameDetails, which returns a CodeList of
     * the same bean.
     */
    @GET
    fun getGameDetail(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<Code<GameDetailBean>>

    @GET
    fun listShopVouchers(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<VoucherListBean>>

    @GET
    fun listVouchers(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<Code<VoucherListBean>>

    /**
     * The order number is the only input and rides in the query of an otherwise empty POST.
     */
    @POST
    fun confirmOrder(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("orderNumber") orderNumber: String
    ): Call<Code<Boolean>>

    @GET
    fun listAccounts(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<AccountListBeanItem>>

    @GET
    fun getPointMall(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<Code<PointMallBean>>

    /**
     * Unlike createOrder, which returns a String payload, this purchase request returns only a
     * Boolean.
     */
    @POST
    fun buyAccount(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): Call<Code<Boolean>>

    /**
     * gameId is sent under the key id, not gameId, and no Authorization header is attached.
     */
    @GET
    fun getGameInfo(
        @Url url: String,
        @Query("id") gameId: String
    ): Call<Code<GameInfoBean>>

    @GET
    fun getDdxGames(@Url url: String): Call<Code<DdxGameListBean>>

    @GET
    fun listGameActivities(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("page") page: Int
    ): Call<Code<GameActivityBean>>

    /**
     * The url alone selects what is fetched, since no query or header is added.
     */
    @GET
    fun getGameDetails(@Url url: String): Call<CodeList<GameDetailBean>>

    @GET
    fun receiveTaskReward(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("taskId") taskId: Int
    ): Call<Code<String>>

    /**
     * gameName is URL-encoded by Retrofit, so spaces or non-ASCII names need no escaping by the
     * caller.
     */
    @GET
    fun searchGames(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameName") gameName: String,
        @Query("page") page: Int
    ): Call<Code<GameRightBean>>

    @GET
    fun listHotGames(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<GameHotBeanItem>>

    /**
     * Returns a structured PayOrderBean, whereas createOrder with the same parameter shape returns
     * Code<String>.
     */
    @POST
    fun createPayOrder(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): Call<Code<PayOrderBean>>

    /**
     * payStatus is a String query, so whatever status text the caller passes is sent as-is.
     */
    @GET
    fun listGameOrders(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("payStatus") payStatus: String
    ): Call<CodeList<GameOrderBeanItem>>

    /**
     * Needs no token and no query.
     */
    @GET
    fun listPayTypes(@Url url: String): Call<CodeList<PayTypeBeanItem>>

    /**
     * Another POST that carries its only input, evaluateId, in the query with an empty body.
     */
    @POST
    fun getCommentContent(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("evaluateId") evaluateId: String
    ): Call<Code<UserCommentContentBean>>

    @GET
    fun receiveVoucher(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("voucherId") voucherId: String
    ): Call<Code<String>>

    @GET
    fun listVipSigns(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<VipSignBeanItem>>

    @GET
    fun listVipTypes(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<CodeList<VipTypeBeanItem>>

    /**
     * Posts gameId as a query parameter with an empty body and gets back a Boolean result.
     */
    @POST
    fun collectGame(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String
    ): Call<Code<Boolean>>

    /**
     * Both Int ids go into the query in declaration order, e.g. accountId=5 and rebateId=9 produce
     * ?accountId=5&rebateId=9.
     */
    @GET
    fun receiveRebate(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("accountId") accountId: Int,
        @Query("rebateId") rebateId: Int
    ): Call<Code<String>>
}
