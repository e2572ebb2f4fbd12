/*
 * Declares the app's Retrofit endpoints, one abstract method per backend action, each a POST to a
 * path resolved against the Retrofit instance's base URL. Every method takes its request as an
 * ArrayMap body, except image upload, which sends one multipart part. Each returns an RxJava
 * Flowable of the shared BaseResponse envelope, so the Retrofit instance must have an RxJava 2
 * call adapter registered. The envelope's type argument names the payload class Gson fills; raw
 * BaseResponse is used where the caller needs only the envelope. Implementations come from
 * HttpRequest.request or requestCoroutine, and nothing runs until the returned Flowable is
 * subscribed.
 */
package com.zennonor.lisha.net;

import android.util.ArrayMap;

import com.zennonor.lisha.entity.AccountDetailEntity;
import com.zennonor.lisha.entity.AppVersionInfo;
import com.zennonor.lisha.entity.ConsumptionRecordEntity;
import com.zennonor.lisha.entity.CouponEntity;
import com.zennonor.lisha.entity.CouponInfoEntity;
import com.zennonor.lisha.entity.CouponReceiveEntity;
import com.zennonor.lisha.entity.CouponRelevantProjectEntity;
import com.zennonor.lisha.entity.FileUploadEntity;
import com.zennonor.lisha.entity.GoldCoinEntity;
import com.zennonor.lisha.entity.GoldExchangeCouponEntity;
import com.zennonor.lisha.entity.IPLocationEntity;
import com.zennonor.lisha.entity.MessageListEntity;
import com.zennonor.lisha.entity.MyBalanceEntity;
import com.zennonor.lisha.entity.MyCommentEntity;
import com.zennonor.lisha.entity.MyEntity;
import com.zennonor.lisha.entity.MyExtensionEntity;
import com.zennonor.lisha.entity.PromoterEntity;
import com.zennonor.lisha.entity.PromotionDetailEntity;
import com.zennonor.lisha.entity.PromotionOrderEntity;
import com.zennonor.lisha.entity.ReceiveCouponEntity;
import com.zennonor.lisha.entity.ReceiveCouponResponseEntity;
import com.zennonor.lisha.entity.RedeemCouponsEntity;
import com.zennonor.lisha.entity.SignInfoEntity;
import com.zennonor.lisha.entity.SignRulesEntity;
import com.zennonor.lisha.entity.SummaryListMessageEntity;
import com.zennonor.lisha.entity.SuperValueProjectEntity;
import com.zennonor.lisha.entity.WithdrawalStatusEntity;
import com.zennonor.lisha.entity.WxBindEntity;
import com.zennonor.lisha.net.entity.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Relative paths here have no leading slash, so Retrofit appends them to the base URL's path; that
 * base URL must end in "/" or Retrofit rejects it.
 */
public interface HttpApiService {

    /**
     * 发送验证码
     */
    @POST("common/sms/sendVerifyCode")
    Flowable<BaseResponse> sendVerifyCode(@Body ArrayMap<String, Object> params);

    /**
     * 首页获取金币
     */
    @POST("user/myAccount/goldCoins")
    Flowable<BaseResponse<GoldCoinEntity>> getGoldCoin(@Body ArrayMap<String, Object> params);

    /**
     * Reads the user's current sign-in state into SignInfoEntity; with signRules and sign it makes
     * up the sign-in flow, though the server, not this interface, enforces any order between them.
     */
    @POST("user/myAccount/signInfo")
    Flowable<BaseResponse<SignInfoEntity>> signInfo(@Body ArrayMap<String, Object> params);

    //领取金币规则
    @POST("common/baseCode/signRules")
    Flowable<BaseResponse<List<SignRulesEntity>>> signRules(@Body ArrayMap<String, Object> params);

    /**
     * Declared with a raw BaseResponse, so no payload type is bound and callers can use only the
     * envelope's own fields, such as its result code.
     */
    @POST("user/myAccount/sign")
    Flowable<BaseResponse> sign(@Body ArrayMap<String, Object> params);

    /**
     * Loads the account summary shown on the "my" page; the request keys come from the caller's
     * ArrayMap, which Retrofit serializes whole as the JSON body.
     */
    @POST("user/myAccount/account")
    Flowable<BaseResponse<MyEntity>> getMy(@Body ArrayMap<String, Object> params);

    @Multipart
    @POST("common/upload/image")
    Flowable<BaseResponse<FileUploadEntity>> uploadImage(@Part MultipartBody.Part avatar);

    /**
     * Returns the editable account profile, which pairs with updateAccountDetail below, where the
     * changed fields are sent back.
     */
    @POST("user/myAccount/detail")
    Flowable<BaseResponse<AccountDetailEntity>> getAccountDetail(@Body ArrayMap<String, Object> params);

    /**
     * Only the envelope comes back, so a caller that wants to show the saved values must call
     * getAccountDetail again.
     */
    @POST("user/myAccount/updateDetail")
    Flowable<BaseResponse> updateAccountDetail(@Body ArrayMap<String, Object> params);

    //微信解绑
    @POST("sys/security/unbindWeixinAccount")
    Flowable<BaseResponse> unbindWeixinAccount(@Body ArrayMap<String, Object> params);

    //版本更新
    @POST("sys/appVerson/lastVersion")
    Flowable<BaseResponse<AppVersionInfo>> versionUpdate(@Body ArrayMap<String, Object> params);

    //小程序登录
    @POST("sys/weixinMiniLogin/bindAppCode")
    Flowable<BaseResponse<WxBindEntity>> bindAppWx(@Body ArrayMap<String, Object> params);

    //通过ip获取地址位置
    @POST("common/sys/ipLocation")
    Flowable<BaseResponse<IPLocationEntity>> ipLocation(@Body ArrayMap<String, Object> params);

    //获取邀请码
    @POST("invi/invitation/entrance")
    Flowable<BaseResponse> entrance(@Body ArrayMap<String, Object> params);

    //根据旧密码设置新密码
    @POST("sys/security/setPassword")
    Flowable<BaseResponse> setPassword(@Body ArrayMap<String, Object> params);

    //更换手机号
    @POST("sys/security/replaceMobile")
    Flowable<BaseResponse> replaceMobile(@Body ArrayMap<String, Object> params);

    //我的账户-我的等级-基本信息
    @POST("user/myAccount/balance")
    Flowable<BaseResponse<MyBalanceEntity>> myBalance(@Body ArrayMap<String, Object> params);

    //我的账户-我的等级-消费明细
    @POST("user/myAccount/consumptionRecord")
    Flowable<BaseResponse<ConsumptionRecordEntity>> consumptionRecord(@Body ArrayMap<String, Object> params);

    //我的账户-退出登录
    @POST("sys/login/logout")
    Flowable<BaseResponse> logout(@Body ArrayMap<String, Object> params);

    //使用优惠券(领取)
    @POST("coup/coupon/save")
    Flowable<BaseResponse<ReceiveCouponResponseEntity>> saveCoupon(@Body ArrayMap<String, Object> params);

    //使用优惠券详情
    @POST("coup/coupon/detail")
    Flowable<BaseResponse<CouponReceiveEntity>> couponDetail(@Body ArrayMap<String, Object> params);

    //用户拥有的优惠券列表
    @POST("user/coupon/voucherList2")
    Flowable<BaseResponse<List<CouponEntity.ListBean>>> voucherList2(@Body ArrayMap<String, Object> params);
    //用户拥有的优惠券列表
    @POST("user/coupon/voucherList")
    Flowable<BaseResponse<CouponEntity>> voucherList(@Body ArrayMap<String, Object> params);

    //用户优惠券详情
    @POST("user/coupon/voucherDetail")
    Flowable<BaseResponse<CouponInfoEntity>> voucherDetail(@Body ArrayMap<String, Object> params);

    //用户优惠券关联的项目列表
    @POST("user/coupon/voucherProductList")
    Flowable<BaseResponse<CouponRelevantProjectEntity>> voucherProductList(@Body ArrayMap<String, Object> params);

    //总消息
    @POST("user/message/summaryList")
    Flowable<BaseResponse<List<SummaryListMessageEntity>>> summaryList(@Body ArrayMap<String, Object> params);

    //消息列表
    @POST("user/message/messageList")
    Flowable<BaseResponse<MessageListEntity>> messageList(@Body ArrayMap<String, Object> params);

    //我推广的(等级)
    @POST("user/myPromotion/list")
    Flowable<BaseResponse<MyExtensionEntity>> myPromotion(@Body ArrayMap<String, Object> params);

    //我推广的(等级)-间接推广人列表
    @POST("user/myPromotion/inferiorList")
    Flowable<BaseResponse<PromoterEntity>> inferiorList(@Body ArrayMap<String, Object> params);

    //我推广的(等级)-群族系列详情
    @POST("user/myPromotion/order")
    Flowable<BaseResponse<PromotionOrderEntity>> promotionOrder(@Body ArrayMap<String, Object> params);

    //我的账户-变更记录-余额变更
    @POST("user/myAccount/balanceWithdrawal")
    Flowable<BaseResponse> balanceWithdrawal(@Body ArrayMap<String, Object> params);

    //我的账户-变更记录-余额变更查询
    @POST("user/myAccount/balanceWithdrawalStatus")
    Flowable<BaseResponse<WithdrawalStatusEntity>> balanceWithdrawalStatus(@Body ArrayMap<String, Object> params);

    //金币兑换优惠券商品列表
    @POST("user/coupon/goldExchangeCoupon")
    Flowable<BaseResponse<GoldExchangeCouponEntity>> goldExchangeCoupon(@Body ArrayMap<String, Object> params);

    //我的账户-我的推广(单个推广人海报小程序二维码详情)
    @POST("user/myPromotion/poster")
    Flowable<BaseResponse<PromotionDetailEntity>> poster(@Body ArrayMap<String, Object> params);

    //我的账户-消息推送已读记录
    @POST("user/message/saveReadedStatus")
    Flowable<BaseResponse> saveReadedStatus(@Body ArrayMap<String, Object> params);

    //我的账户-系统消息-展示已读记录
    @POST("user/message/saveMessage2Readed")
    Flowable<BaseResponse> saveMessage2Readed(@Body ArrayMap<String, Object> params);

    //我的账户-系统消息-退出登录已读记录
    @POST("user/message/saveReadedStatus2")
    Flowable<BaseResponse> saveReadedStatus2(@Body ArrayMap<String, Object> params);

    //我的账户-余额兑换
    @POST("user/myAccount/exchangeBalance")
    Flowable<BaseResponse<MyBalanceEntity>> exchangeBalance(@Body ArrayMap<String, Object> params);

    //我的-评论-列表显示自己的
    @POST("user/comments/myCommentList")
    Flowable<BaseResponse<MyCommentEntity>> myCommentList(@Body ArrayMap<String, Object> params);

    //我的-金币兑换优惠券
    @POST("coup/coupon/exchangeList")
    Flowable<BaseResponse<List<RedeemCouponsEntity.DataBean>>> exchangeList(@Body ArrayMap<String, Object> params);


    //优惠券关联的项目列表
    @POST("coup/coupon/relatedProduct")
    Flowable<BaseResponse<List<SuperValueProjectEntity>>> relatedProduct(@Body ArrayMap<String, Object> params);

    //选中项目，兑换优惠券
    @POST("user/coupon/exchangeCoupon")
    Flowable<BaseResponse<ReceiveCouponEntity>> exchangeCoupon(@Body ArrayMap<String, Object> params);
}
