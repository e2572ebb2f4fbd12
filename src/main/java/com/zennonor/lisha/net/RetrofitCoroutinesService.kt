/*
 * Declares the Retrofit endpoints as suspend functions for sign-in, coupons, messages, account and
 * invitations. Each one posts an ArrayMap as the request body and returns the raw Response around
 * a BaseResponse payload. Callers run them inside a coroutine and must check HTTP success on the
 * Response themselves, because error status codes come back in it rather than being thrown.
 */
package com.zennonor.lisha.net

import android.util.ArrayMap
import com.zennonor.lisha.entity.AccountDetailEntity
import com.zennonor.lisha.entity.EntranceEntity
import com.zennonor.lisha.entity.InvitationDetailEntity
import com.zennonor.lisha.entity.RedeemCouponsEntity
import com.zennonor.lisha.entity.SignInfoEntity
import com.zennonor.lisha.entity.SignRulesEntity
import com.zennonor.lisha.entity.SummaryListMessageEntity
import com.zennonor.lisha.net.entity.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitCoroutinesService {
    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance that
     * builds this service.
     */
    @POST("common/baseCode/signRules")
    suspend fun signRules(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<List<SignRulesEntity>>>

    @POST("user/myAccount/signInfo")
    suspend fun signInfo(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<SignInfoEntity>>

    /**
     * The payload is a list of the nested DataBean type, not RedeemCouponsEntity itself.
     */
    @POST("coup/coupon/exchangeList")
    suspend fun exchangeList(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<List<RedeemCouponsEntity.DataBean>>>

    @POST("user/message/summaryList")
    suspend fun summaryList(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<List<SummaryListMessageEntity>>>

    @POST("user/myAccount/detail")
    suspend fun getAccountDetail(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<AccountDetailEntity>>

    @POST("invi/invitation/entrance")
    suspend fun getEntrance(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<EntranceEntity>>

    @POST("invi/invitation/detail")
    suspend fun invitationDetail(
        @Body map: ArrayMap<String, Any>
    ): Response<BaseResponse<InvitationDetailEntity>>
}
