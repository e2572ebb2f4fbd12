/*
 * Checks the stub server's rules end to end through the app's two network stacks: api returns
 * LiveData answers read with await, and rx returns Rx observables read with blockingFirst. map
 * builds request parameters, answer unwraps any body, and data also asserts success before
 * returning the payload. The tests cover code and password login, token expiry, order pricing,
 * payment, coupon receipt and paged, filtered lists. Login codes are only read from the server's
 * console output, so smsCode captures System.out while the code request runs.
 */
package com.zennonor.lisha.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.entity.CouponEntity;
import com.zennonor.lisha.entity.CouponRelevantProjectEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.PayOrderInfoEntity;
import com.zennonor.lisha.entity.PreOrderDetailEntity;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.ApiService;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.utils.CipherUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The stub server's rules, asked through the app's own net layer. */
public class ServerRulesTest extends AppTestBase {
    /**
     * The same rules are reached through both clients; the token test checks that each stack
     * answers 409.
     */
    private final ApiService api = NetWorkApi.request();
    private final HttpApiService rx = HttpRequest.request(HttpApiService.class);

    /**
     * Takes alternating keys and values; ArrayMap.put replaces on a repeated key, so the last
     * value wins. An odd count throws ArrayIndexOutOfBoundsException at kv[i + 1], and a
     * non-String key throws ClassCastException.
     */
    private static ArrayMap<String, Object> map(Object... kv) {
        ArrayMap<String, Object> m = new ArrayMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("rawtypes")
    private static <R extends BaseResponse> R answer(LiveData<ApiResponse<R>> call) {
        // Returns the body whatever its state, so callers can assert error messages and codes as
        // well as successes.
        return await(call).getBody();
    }

    private static <T> T data(LiveData<ApiResponse<BaseResponse<T>>> call) {
        BaseResponse<T> r = answer(call);
        // The server's message is the assertion's failure text, so a refused call shows its reason
        // in the test output.
        assertEquals(r.getMsg(), 0, r.getState());
        return r.getData();
    }

    /** Asks for a code and reads it from the server's log, as a tester would. */
    private String smsCode(String mobile) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer, so the server's line is there once
        // the call returns; the finally restores the real stdout even when the assertion fails.
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals(0, answer(api.getLoginCode(map("mobile", mobile))).getState());
        } finally {
            System.setOut(out);
        }
        // The mobile is part of the pattern, so a code logged for another number is not picked up.
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d{6})").matcher(log.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void loginByCodeOnceAndByPassword() {
        String mobile = "13800000005", code = smsCode(mobile);
        // Builds a code that surely differs by bumping the last digit modulo 10, so 123459 becomes
        // 123450.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        assertEquals("验证码错误或已过期", answer(api.codeLogin(map("mobile", mobile, "code", wrong))).getMsg());
        UserInfoEntity user = data(api.codeLogin(map("mobile", mobile, "code", code)));
        assertEquals(mobile, user.getMobile());
        assertEquals(0, answer(api.account(map("accessToken", user.getToken()))).getState());
        // Reusing the accepted code is refused, so each code logs in only once.
        assertNotEquals(0, answer(api.codeLogin(map("mobile", mobile, "code", code))).getState());

        assertEquals("1", login("13800000001", "lisha123").getId());
        // Passwords go as uppercase MD5 hex; the second account's password fails for the first
        // account and works for its own.
        String md5 = CipherUtil.md5Encryption("lisha456").toUpperCase();
        assertEquals("手机号或密码错误", answer(api.passwordLogin(map("mobile", "13800000001", "password", md5))).getMsg());
        assertEquals("2", data(api.passwordLogin(map("mobile", "13800000002", "password", md5))).getId());
    }

    @Test
    public void staleOrMissingTokenAnswers409OnBothStacks() {
        String token = login("13800000001", "lisha123").getToken();
        assertEquals(0, rx.getAccountDetail(map("accessToken", token)).blockingFirst().getState());
        assertEquals(0, rx.logout(map("accessToken", token)).blockingFirst().getState());
        assertEquals(409, rx.getAccountDetail(map("accessToken", token)).blockingFirst().getState());
        assertEquals(409, answer(api.account(map("accessToken", token))).getState());
        // A request with no token at all is answered 409 like a logged-out one.
        assertEquals(409, answer(api.account(map())).getState());
    }

    @Test
    public void orderPriceTakesMemberRateCouponThenBalance() {
        String token = login("13800000001", "lisha123").getToken();
        // Receiving coupon 301 yields the voucher id the order needs; the ids then go to the order
        // as strings.
        int voucher = data(api.saveCoupon(map("accessToken", token, "id", 301))).getVoucherId();
        ArrayMap<String, Object> order = map("accessToken", token, "productId", "1001", "voucherId", String.valueOf(voucher),
                "couponId", "301", "useCouponFlag", 1, "useBlanceFlag", 1);
        // first buy: active price 128; silver member 9.8 -> 125.44; coupon -20 -> 105.44; balance 100 -> 5.44 cash
        PreOrderDetailEntity pre = data(api.confirmProductOrder(order));
        assertEquals(2, pre.getMemberLevel());
        // BigDecimal.compareTo ignores scale, so 128 and 128.00 compare equal where equals would
        // not.
        assertEquals(0, new BigDecimal("128").compareTo(pre.getOriginalAmount()));
        assertEquals(0, new BigDecimal("20").compareTo(pre.getCouponSaveAmount()));
        // The total saving of 22.56 is the member discount of 2.56 (128 minus 125.44) plus the
        // coupon's 20.
        assertEquals(0, new BigDecimal("22.56").compareTo(pre.getTotalSaveAmount()));
        assertEquals(0, new BigDecimal("100").compareTo(pre.getUseBalanceAmount()));
        assertEquals(0, new BigDecimal("5.44").compareTo(pre.getNeedPayCash()));
        order.put("useBlanceFlag", 0);
        // Without balance the whole 105.44 is due in cash.
        assertEquals(0, new BigDecimal("105.44").compareTo(data(api.confirmProductOrder(order)).getNeedPayCash()));
        order.put("voucherId", "801");
        // An unusable voucher fails the whole price request with the server's message.
        assertEquals("该优惠券不可用", answer(api.confirmProductOrder(order)).getMsg());
    }

    @Test
    public void balancePaysAtOnceWeChatStaysUnpaid() {
        String token = login("13800000001", "lisha123").getToken();
        PayOrderInfoEntity byBalance = data(api.saveProductOrder(map("accessToken", token, "productId", "1005", "useBlanceFlag", 1, "contactMobile", "13800000001")));
        assertEquals(11, byBalance.getPayStatus());
        assertEquals(11, data(api.checkOrderState(map("accessToken", token, "id", byBalance.getOrderId()))).getPayStatus());
        // The balance falls from the opening 100 to 42.18, a charge of 57.82, and the later pay
        // request is refused as already paid.
        assertEquals("42.18", data(api.account(map("accessToken", token))).getBalance());
        assertEquals("订单已支付", answer(api.payOrder(map("accessToken", token, "orderId", byBalance.getOrderId(), "payType", "1", "tradeType", "5"))).getMsg());

        PayOrderInfoEntity cash = data(api.saveProductOrder(map("accessToken", token, "productId", "1001", "useBlanceFlag", 0, "contactMobile", "13800000001")));
        assertEquals(1, cash.getPayStatus());
        PayOrderInfoEntity wx = data(api.payOrder(map("accessToken", token, "orderId", cash.getOrderId(), "payType", "1", "tradeType", "5")));
        assertNotNull(wx.getWixinAppParameters().getPrepayId());
        assertFalse(data(api.payOrder(map("accessToken", token, "orderId", cash.getOrderId(), "payType", "2", "tradeType", "5"))).getAliyPayFrom().isEmpty());
        // Fetching WeChat and then Alipay payment parameters leaves the order's status at 1,
        // unchanged.
        assertEquals(1, data(api.checkOrderState(map("accessToken", token, "id", cash.getOrderId()))).getPayStatus());
    }

    @Test
    public void couponIsReceivedOnceWhileInStock() {
        String token = login("13800000002", "lisha456").getToken();
        ArrayMap<String, Object> coupon = map("accessToken", token, "id", 302, "cityName", "深圳市");
        // receiveFlag is 1 before the coupon is received and 0 afterwards.
        assertEquals(1, data(api.couponDetail(coupon)).getReceiveFlag());
        int voucher = data(api.saveCoupon(coupon)).getVoucherId();
        assertEquals("您已领取过该券", answer(api.saveCoupon(coupon)).getMsg());
        assertEquals(0, data(api.couponDetail(coupon)).getReceiveFlag());
        CouponEntity mine = rx.voucherList(map("accessToken", token, "status", 1, "pageSize", 10, "pageNo", 1)).blockingFirst().getData();
        // The received voucher appears exactly once in the account's status-1 list.
        assertEquals(1, mine.getList().stream().filter(v -> v.getId() == voucher).count());

        data(api.saveCoupon(map("accessToken", token, "id", 303)));
        String other = login("13800000001", "lisha123").getToken();
        // Once the second account has taken coupon 303, the first account is refused as out of
        // stock.
        assertEquals("优惠券已领完", answer(api.saveCoupon(map("accessToken", other, "id", 303))).getMsg());
    }

    @Test
    public void listsAreFilteredAndPaged() {
        String token = login("13800000001", "lisha123").getToken();
        List<String> seen = new ArrayList<>();
        for (int page = 1; page <= 5; page++) {
            CouponRelevantProjectEntity p = rx.voucherProductList(map("accessToken", token, "couponId", 302, "longitude", 114.0579,
                    "latitude", 22.5431, "distance", 100, "pageSize", 4, "pageNo", page)).blockingFirst().getData();
            // 15 matching products in pages of 4 give 4, 4, 4 and 3, then an empty fifth page.
            assertEquals(page < 4 ? 4 : page == 4 ? 3 : 0, p.getList().size());
            for (CouponRelevantProjectEntity.ListBean g : p.getList()) seen.add(g.getId());
        }
        // Comparing the sorted ids with 15 distinct ones proves no product repeats across pages
        // and none is missed; all ids have four digits, so string order matches numeric order.
        assertEquals(List.of("1001", "1002", "1003", "1004", "1005", "1007", "1008", "1013", "1014", "1015", "1016", "1017", "1018", "1019", "1020"), seen.stream().sorted().collect(Collectors.toList()));
        List<GoodsEntity> hotpot = data(api.searchProduct(map("cityName", "深圳市", "categoryId", "", "searchStr", "火锅", "pageNo", 1))).getList();
        assertEquals(List.of("1001", "1002", "1013", "1014", "1015", "1016", "1017", "1018", "1019", "1020"), hotpot.stream().map(GoodsEntity::getId).sorted().collect(Collectors.toList()));
        // The same search in another city finds nothing, so results are filtered by city.
        assertEquals(0, data(api.searchProduct(map("cityName", "广州市", "categoryId", "", "searchStr", "火锅", "pageNo", 1))).getList().size());
    }
}
