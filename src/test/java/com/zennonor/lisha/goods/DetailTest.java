/*
 * Robolectric tests of the goods detail and store detail screens against the stub server. Each
 * test opens a screen from the home tab's main activity and waits until the comments list in the
 * content container and the other lists have loaded. It then clicks through to the screens a
 * detail leads to and checks the started intents. Logged-out actions must raise a login dialog and
 * are repeated after login. The store test also adds comments to the server's data to reach a
 * second page, and stops the server for one load.
 */
package com.zennonor.lisha.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.function.GalleryActivity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.order.OrderConfirmActivity;
import com.zennonor.lisha.ui.personal.OfficialAccountActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.stubserver.StubServer;
import com.zennonor.lisha.widget.view.CommonTitleView;

import org.junit.Test;

import java.util.List;

public class DetailTest extends GoodsTestBase {

    /** The comments list that a detail screen hosts in R.id.content, or null before it is there. */
    private static View comments(FragmentActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment or its view may not exist yet while the screen is still being built; null
        // then means not yet, and callers keep polling.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.mRecycleView);
    }

    /** Ten more comments on store 104 in the stub server's data. */
    private static void moreComments() throws Exception {
        // Entries added to this list appear in later server answers, which the paging check below
        // relies on.
        List<JsonObject> all = server("comments");
        for (int i = 1; i <= 10; i++) {
            // Copies of the first comment with ids 961 to 970, so each new row is distinct.
            JsonObject more = all.get(0).deepCopy();
            more.addProperty("id", 960 + i);
            all.add(more);
        }
    }

    @Test
    public void goodsDetailShowsStoreAndCommentsAndLeadsOn() {
        home();
        GoodsDetailActivity.startAct(main, "1007");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class);
        // This product has one comment in the stub data.
        waitFor(() -> comments(detail) != null && count(comments(detail)) == 1);
        assertEquals("欢唱3小时小包", text(detail.getWindow().getDecorView(), R.id.tvGoodsDetailName));
        assertEquals("活动价¥88.00", text(detail.getWindow().getDecorView(), R.id.tvGoodsDetailMoney));
        assertEquals("唱享KTV(车公庙店)", text(detail.findViewById(R.id.storeInfo), R.id.ivStoreName));

        View comment = row(comments(detail), 0);
        assertEquals("包厢很干净，音响效果好", text(comment, R.id.tvContent));
        ((ViewGroup) comment.findViewById(R.id.llImagesRoot)).getChildAt(0).performClick();
        // The comment's first image opens the gallery with a list of one URL.
        assertEquals(1, started(GalleryActivity.class).getStringArrayListExtra("urls").size());
        comment.performClick();
        // Tapping the comment opens its web page, whose URL ends in the comment id 951.
        assertTrue(started(WebActivity.class).getStringExtra("url").endsWith("951"));

        comment.findViewById(R.id.ivLike).performClick();   // logged out: asks to log in
        // The like dialog belongs to the comments fragment's child manager, while the buy dialog
        // sits on the activity's own manager.
        Fragment commentsPage = detail.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> commentsPage.getChildFragmentManager().findFragmentByTag("DoubleActionDialog") != null);
        detail.findViewById(R.id.tvToBuy).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DoubleActionDialog") != null);

        String token = login("13800000001", "lisha123").getToken();
        comment.findViewById(R.id.ivLike).performClick();
        // Liking disables the like icon and shows a count of 1. The server is then queried with
        // the token to confirm that the thumbs flag was saved, not just shown.
        waitFor(() -> !row(comments(detail), 0).findViewById(R.id.ivLike).isEnabled());
        assertEquals("有用(1)", text(row(comments(detail), 0), R.id.tvCommentInfo));
        ArrayMap<String, Object> query = new ArrayMap<>();
        query.put("productId", "1007");
        query.put("accessToken", token);
        CommentEntity saved = await(NetWorkApi.request().getComments(query)).getBody().getData().getList().get(0);
        assertEquals(1, saved.getUserThumbsFlag());

        detail.findViewById(R.id.tvToBuy).performClick();
        assertEquals("1007", started(OrderConfirmActivity.class).getStringExtra("id"));
        detail.findViewById(R.id.storeInfo).findViewById(R.id.tvStorePhone).performClick();
        // The phone tap shows a dialog tagged with the activity's class name.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("GoodsDetailActivity") != null);
        detail.findViewById(R.id.storeInfo).findViewById(R.id.tvStoreAddress).performClick();
        // The address tap opens the map screen with the store's coordinates.
        assertEquals(22.538012, started(OpenMapActivity.class).getDoubleExtra("latitude", 0), 1e-6);
        detail.findViewById(R.id.tvToKeFu).performClick();
        // The customer service button opens the official account screen with its flag set to
        // false.
        assertFalse(started(OfficialAccountActivity.class).getBooleanExtra("IS_Official_Account_TAG", true));
        ((CommonTitleView) detail.findViewById(R.id.mCommonTitle)).getRightImageView().performClick();
        // The title's right icon opens the share dialog.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("WxShareDialog") != null);
        detail.findViewById(R.id.storeInfo).performClick();
        assertEquals("104", started(StoreDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void storeDetailShowsGoodsAndComments() throws Exception {
        home();
        StoreDetailActivity.startAct(main, "104");
        StoreDetailActivity store = open(StoreDetailActivity.class);
        // This store has one comment and two products in the stub data.
        waitFor(() -> comments(store) != null && count(comments(store)) == 1 && count(store.findViewById(R.id.rvProduct)) == 2);
        assertEquals("唱享KTV(车公庙店)", text(store.getWindow().getDecorView(), R.id.tvStoreName));
        assertEquals(View.VISIBLE, store.findViewById(R.id.tvStoreEvenLabel).getVisibility());
        View product = row(store.findViewById(R.id.rvProduct), 1);
        assertEquals("欢唱通宵中包", text(product, R.id.tvGoodsName));
        product.findViewById(R.id.goodView).performClick();
        assertEquals("1008", started(GoodsDetailActivity.class).getStringExtra("id"));
        store.findViewById(R.id.tvStorePhone).performClick();
        waitFor(() -> store.getSupportFragmentManager().findFragmentByTag("StoreDetailActivity") != null);
        store.findViewById(R.id.tvStoreAddress).performClick();
        assertEquals("唱享KTV(车公庙店)", started(OpenMapActivity.class).getStringExtra("storeName"));

        // eleven comments: a failed load-more ends, and the next one still brings the second page
        moreComments();
        StoreDetailActivity.startAct(main, "104");
        StoreDetailActivity paged = open(StoreDetailActivity.class);
        // The first page holds 10 of the 11 comments.
        waitFor(() -> comments(paged) != null && count(comments(paged)) == 10);
        SmartRefreshLayout layout = (SmartRefreshLayout) comments(paged).getParent();
        // With the server stopped the load-more request fails. Waiting until the layout stops
        // loading shows that the failure ends the loading state instead of leaving it hanging.
        StubServer.stop();
        layout.autoLoadMore();
        waitFor(() -> !layout.isLoading());
        startServer();
        moreComments();
        // The retry after the restart must bring the 11th comment, so the failed attempt did not
        // skip the second page.
        layout.autoLoadMore();
        waitFor(() -> count(comments(paged)) == 11);
    }
}
