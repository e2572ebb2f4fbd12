/*
 * Declares the app's server endpoints as a Retrofit interface, which Retrofit turns into a working
 * implementation at runtime. Every method is a POST. All but the two image uploads send their
 * ArrayMap parameter as the request body, encoded by the converter of the Retrofit instance that
 * created the service. Replies arrive as LiveData of ApiResponse wrapping BaseResponse around the
 * typed entity. The login, coupon, search, order, payment, comment and message calls share this
 * shape, while one image upload returns a plain Call instead. Endpoints with no typed payload use
 * the raw BaseResponse.
 */
package com.zennonor.lisha.net;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;

import com.zennonor.lisha.entity.ActivityEntity;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.entity.CouponReceiveEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.entity.GoodsDetailEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.GoodsShopEntity;
import com.zennonor.lisha.entity.HomeDataEntity;
import com.zennonor.lisha.entity.IpAddressEntity;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.entity.MyEntity;
import com.zennonor.lisha.entity.MyExtensionEntity;
import com.zennonor.lisha.entity.NearbyStoreEntity;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.entity.OpenCityEntity;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.entity.OrderItemEntity;
import com.zennonor.lisha.entity.OrderStateEntity;
import com.zennonor.lisha.entity.PayOrderInfoEntity;
import com.zennonor.lisha.entity.PreOrderDetailEntity;
import com.zennonor.lisha.entity.PromotionDetailEntity;
import com.zennonor.lisha.entity.ReceiveCouponResponseEntity;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.entity.SummaryListMessageEntity;
import com.zennonor.lisha.entity.UploadImageEntity;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths carry no leading slash, so Retrofit resolves them against the base URL's own path. With a
 * base URL ending in /api/, oms/pay/payStatus becomes /api/oms/pay/payStatus, while a leading
 * slash would drop /api. Retrofit also requires the base URL to end in a slash. Returning LiveData
 * needs a call adapter for that type on the Retrofit instance. The Call from uploadImage runs only
 * when the caller executes or enqueues it. ArrayMap keys are chosen entirely by callers and are
 * not checked here, so a missing or misspelled key reaches the server as is.
 */
public interface ApiService {

    /**
     * 获取短信
     *
     * @param params
     * @return
     */
    @POST("common/sms/sendVerifyCode")
   public LiveData<ApiResponse<BaseResponse>> getLoginCode(@Body ArrayMap<String, Object> params);

    /**
     * 校验短信验证码
     *
     * @param params
     * @return
     */
    @POST("common/sms/verifyCode")
    public LiveData<ApiResponse<BaseResponse>> verifyCode(@Body ArrayMap<String, Object> params);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @POST("sys/login/resetPassword")
   public LiveData<ApiResponse<BaseResponse>> resetPassword(@Body ArrayMap<String, Object> params);

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @POST("sys/login/codeLogin")
   public LiveData<ApiResponse<BaseResponse<UserInfoEntity>>> codeLogin(@Body ArrayMap<String, Object> params);

    /**
     * 账号登录
     *
     * @param params
     * @return
     */
    @POST("sys/login/passwordLogin")
   public LiveData<ApiResponse<BaseResponse<UserInfoEntity>>> passwordLogin(@Body ArrayMap<String, Object> params);

    /**
     * 第三方登录
     *
     * @param params
     * @return
     */
    @POST("sys/weixinMiniLogin/appCodeLogin")
    public LiveData<ApiResponse<BaseResponse<UserInfoEntity>>> appCodeLogin(@Body ArrayMap<String, Object> params);

    /**
     * 第三方绑定手机号
     *
     * @param params
     * @return
     */
    @POST("sys/weixinH5/register")
   public LiveData<ApiResponse<BaseResponse<UserInfoEntity>>> thirdBindMobile(@Body ArrayMap<String, Object> params);

    /**
     * 获取首页静态数据
     *
     * @param params
     * @return
     */
    @POST("home/data/tdata")
   public LiveData<ApiResponse<BaseResponse<HomeDataEntity>>> getHomeData(@Body ArrayMap<String, Object> params);

    /**
     * 首页搜索推荐热词
     *
     * @param params
     * @return
     */
    @POST("home/search/hotWord")
   public LiveData<ApiResponse<BaseResponse<List<OpenCityEntity>>>> getHotWord(@Body ArrayMap<String, Object> params);

    /**
     * 获取所有支持的城市
     *
     * @param params
     * @return
     */
    @POST("home/location/operationCitys")
   public LiveData<ApiResponse<BaseResponse<List<OpenCityEntity>>>> getAppOpnCity(@Body ArrayMap<String, Object> params);

    /**
     * 保存定位信息
     *
     * @param params
     * @return
     */
    @POST("home/location/save")
   public LiveData<ApiResponse<BaseResponse>> saveLocation(@Body ArrayMap<String, Object> params);

    //首页优惠券列表信息
    @POST("home/data/couponList")
   public LiveData<ApiResponse<BaseResponse<ArrayList<NewCouponEntity>>>> getCouponList(@Body ArrayMap<String, Object> params);

    /**
     * 首页限时购买
     *
     * @param params
     * @return
     */
    @POST("home/data/limitTimeBuy")
   public LiveData<ApiResponse<BaseResponse<List<LimitTimeBuyEntity>>>> limitTimeBuy(@Body ArrayMap<String, Object> params);

    /**
     * 优惠券详情
     *
     * @param params
     * @return
     */
    @POST("coup/coupon/detail")
   public LiveData<ApiResponse<BaseResponse<CouponReceiveEntity>>> couponDetail(@Body ArrayMap<String, Object> params);

    /**
     * 优惠券关联商品
     *
     * @param params
     * @return
     */
    @POST("coup/coupon/relatedProduct")
   public LiveData<ApiResponse<BaseResponse<List<GoodsEntity>>>> relatedProduct(@Body ArrayMap<String, Object> params);

    /**
     * Posts to coup/coupon/save and delivers a ReceiveCouponResponseEntity inside the usual
     * ApiResponse and BaseResponse wrappers. Coupon data in this interface comes in several
     * shapes: getCouponList returns an ArrayList, and relatedProduct returns a List of goods.
     * voucherList wraps OrderCouponeEntity results in a paged BaseListEntity, while voucherList2
     * returns a plain List of the same type, so a caller switching between the two must change how
     * it reads the result.
     */
    @POST("coup/coupon/save")
   public LiveData<ApiResponse<BaseResponse<ReceiveCouponResponseEntity>>> saveCoupon(@Body ArrayMap<String, Object> params);

    /**
     * 首页搜索商品
     *
     * @param params
     * @return
     */
    @POST("home/search/searchProduct")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<GoodsEntity>>>> searchProduct(@Body ArrayMap<String, Object> params);

    /**
     * 首页搜索商家
     *
     * @param params
     * @return
     */
    @POST("home/search/searchStore")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<GoodsShopEntity>>>> searchStore(@Body ArrayMap<String, Object> params);

    /**
     * 附近门店
     *
     * @param params
     * @return
     */
    @POST("home/data/stores")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<NearbyStoreEntity>>>> nearbyStores(@Body ArrayMap<String, Object> params);

    /**
     * 提交商品订单
     *
     * @param params
     * @return
     */
    @POST("oms/salesOrder/saveProductOrder")
   public LiveData<ApiResponse<BaseResponse<PayOrderInfoEntity>>> saveProductOrder(@Body ArrayMap<String, Object> params);

    /**
     * 确认商品订单
     */
    @POST("oms/salesOrder/confirmProductOrder")
   public LiveData<ApiResponse<BaseResponse<PreOrderDetailEntity>>> confirmProductOrder(@Body ArrayMap<String, Object> params);

    /**
     * 确认活动订单
     *
     * @param params
     * @return
     */
    @POST("oms/salesOrder/confirmActivityOrder")
   public LiveData<ApiResponse<BaseResponse<PreOrderDetailEntity>>> confirmActivityOrder(@Body ArrayMap<String, Object> params);

    /**
     * 提交活动订单
     *
     * @param params
     * @return
     */
    @POST("oms/salesOrder/saveActivityOrder")
   public LiveData<ApiResponse<BaseResponse<PayOrderInfoEntity>>> saveActivityOrder(@Body ArrayMap<String, Object> params);

    /**
     * 检查订单支付状态
     *
     * @param params
     * @return
     */
    @POST("oms/pay/payStatus")
   public LiveData<ApiResponse<BaseResponse<OrderStateEntity>>> checkOrderState(@Body ArrayMap<String, Object> params);

    /**
     * 支付
     *
     * @param params
     * @return
     */
    @POST("oms/pay/cashier")
   public LiveData<ApiResponse<BaseResponse<PayOrderInfoEntity>>> payOrder(@Body ArrayMap<String, Object> params);

    /**
     * 我的账号
     *
     * @param params
     * @return
     */
    @POST("user/myAccount/account")
   public LiveData<ApiResponse<BaseResponse<MyEntity>>> account(@Body ArrayMap<String, Object> params);

    /**
     * 我的赏金和推荐码
     *
     * @param params
     * @return
     */
    @POST("user/myPromotion/list")
   public LiveData<ApiResponse<BaseResponse<MyExtensionEntity>>> myPromotion(@Body ArrayMap<String, Object> params);

    /**
     * 门店详情
     *
     * @param params
     * @return
     */
    @POST("sto/store/detail")
   public LiveData<ApiResponse<BaseResponse<StoreEntity>>> getStoreDetail(@Body ArrayMap<String, Object> params);


    /**
     * 获取商品详情
     *
     * @param params
     * @return
     */
    @POST("pms/product/detail")
   public LiveData<ApiResponse<BaseResponse<GoodsDetailEntity>>> getGoodsDetail(@Body ArrayMap<String, Object> params);


    /**
     * 根据ip获取地址
     *
     * @param params
     * @return
     */
    @POST("common/sys/ipLocation")
   public LiveData<ApiResponse<BaseResponse<IpAddressEntity>>> ipLocation(@Body ArrayMap<String, Object> params);

    /**
     * 邀请码入口
     *
     * @param params
     * @return
     */
    @POST("invi/invitation/entrance")
   public LiveData<ApiResponse<BaseResponse<EntranceEntity>>> entrance(@Body ArrayMap<String, Object> params);


    /**
     * 订单列表
     *
     * @param params
     * @return
     */
    @POST("oms/userOrder/list")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<OrderItemEntity>>>> getOrderList(@Body ArrayMap<String, Object> params);


    /**
     * 订单详情
     *
     * @param params
     * @return
     */
    @POST("oms/userOrder/detail")
   public LiveData<ApiResponse<BaseResponse<OrderDetailEntity>>> getOrderDetail(@Body ArrayMap<String, Object> params);

    /**
     * 取消订单
     *
     * @param params
     * @return
     */
    @POST("oms/userOrder/cancelOrder")
   public LiveData<ApiResponse<BaseResponse>> cancelOrder(@Body ArrayMap<String, Object> params);

    /**
     * Posts to home/data/categoryList, a path that does not match the method name, and gets a
     * plain List of CategoriesTypeEntity with no paging wrapper. The endpoints after it split the
     * same way. The comment and adapter-store lists come back as BaseListEntity. saveLike,
     * publishComment and shareReward return a raw BaseResponse whose data type is unchecked, so
     * callers must not rely on a typed payload from them.
     */
    @POST("home/data/categoryList")
    public LiveData<ApiResponse<BaseResponse<List<CategoriesTypeEntity>>>> getFilterTypeList(@Body ArrayMap<String, Object> params);

    /**
     * 评论列表
     *
     * @param params
     * @return
     */
    @POST("user/comments/list")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<CommentEntity>>>> getComments(@Body ArrayMap<String, Object> params);

    /**
     * 保存点赞
     *
     * @param params
     * @return
     */
    @POST("user/thumbs/save")
   public LiveData<ApiResponse<BaseResponse>> saveLike(@Body ArrayMap<String, Object> params);

    /**
     * 发布评论
     *
     * @param params
     * @return
     */
    @POST("user/comments/publish")
   public LiveData<ApiResponse<BaseResponse>> publishComment(@Body ArrayMap<String, Object> params);


    /**
     * 适配商品的商家列表
     */
    @POST("oms/activity/listStore")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<StoreEntity>>>> getActiveAdapterStore(@Body ArrayMap<String, Object> params);

    /**
     * 查询订单优惠券
     */
    @POST("user/coupon/voucherList")
   public LiveData<ApiResponse<BaseResponse<BaseListEntity<OrderCouponeEntity>>>> voucherList(@Body ArrayMap<String, Object> params);

    /**
     * 查询订单优惠券(数组)
     */
    @POST("user/coupon/voucherList2")
   public LiveData<ApiResponse<BaseResponse<List<OrderCouponeEntity>>>> voucherList2(@Body ArrayMap<String, Object> params);


    /**
     * 活动详情
     */
    @POST("oms/activity/detail")
   public LiveData<ApiResponse<BaseResponse<ActivityEntity>>> getActiveDetail(@Body ArrayMap<String, Object> params);

    /**
     * 保存分享记录
     */
    @POST("user/share/save")
   public LiveData<ApiResponse<BaseResponse>> shareReward(@Body ArrayMap<String, Object> params);

    /**
     * 用户消息分组
     */
    @POST("user/message/summaryList")
   public LiveData<ApiResponse<BaseResponse<List<SummaryListMessageEntity>>>> summaryList(@Body ArrayMap<String, Object> params);

    /**
     * 获取我的海报推广
     */
    @POST("user/myPromotion/poster")
    public LiveData<ApiResponse<BaseResponse<PromotionDetailEntity>>> poster(@Body ArrayMap<String, Object> params);


    /**
     * 上传图片
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("common/upload/image")
    Call<BaseResponse<UploadImageEntity>> uploadImage(@Part MultipartBody.Part files);

    /**
     * 上传图片(新增)
     * @param files
     * @return
     */
    @Multipart @POST("common/upload/image")
    public LiveData<ApiResponse<BaseResponse<UploadImageEntity>>> uploadNewImage(@Part MultipartBody.Part files);



    /**
     * 用户刷新登录状态
     */
    @POST("sys/login/reflushLoginStatus")
    public LiveData<ApiResponse<BaseResponse<UserInfoEntity>>> reflushLoginStatus(@Body ArrayMap<String, Object> params);
}
