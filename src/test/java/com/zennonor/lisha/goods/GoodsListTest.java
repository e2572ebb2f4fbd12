/*
 * Robolectric tests of the category goods list and the search screen, all reached from the home
 * tab of the goods test base. They drive lists through SmartRefreshLayout load-more, filter rows,
 * the search box's IME action, the type popup menu and back presses, waiting on row counts from
 * the stub server. The last test checks that search history stored in the app's database is kept
 * per type, shown newest first and cleared only for its own type.
 */
package com.zennonor.lisha.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zennonor.lisha.R;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.db.dao.SearchHistoryDao;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.ui.goods.GoodsQueryTypeActivity;
import com.zennonor.lisha.ui.search.SearchGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GoodsListTest extends GoodsTestBase {

    /** Pulls the next page of a GoodsFragment list and waits until it has been handled. */
    private static void loadMore(View goodsFragment) {
        SmartRefreshLayout refresh = goodsFragment.findViewById(R.id.mSmartRefresh);
        refresh.autoLoadMore();
        // State None means the load-more has finished, whether it brought rows or not.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void categoryPagesAndFilterStartsAgainAtPageOne() {
        // The first home category opens the category screen, which has a filter list and a
        // GoodsFragment list.
        row(home().findViewById(R.id.homeTypeRecycleView), 0).performClick();
        GoodsQueryTypeActivity screen = open(GoodsQueryTypeActivity.class);
        View filters = screen.findViewById(R.id.mRecycleView);
        View goodsPage = view(screen, "GoodsFragment");
        View goods = goodsPage.findViewById(R.id.mRecycleView);
        // Three filters, the first one being all, and a first page of 10 goods.
        waitFor(() -> count(filters) == 3 && count(goods) == 10);
        assertEquals("美食", ((com.zennonor.lisha.widget.view.CommonTitleView) screen.findViewById(R.id.mCommonTitle)).tv_title.getText().toString());
        assertEquals("全部", text(row(filters, 0), R.id.tvFilterTitle));

        loadMore(goodsPage);
        // The second page adds the remaining 2 goods: 10 + 2 = 12.
        assertEquals(12, count(goods));

        row(filters, 2).performClick();   // 日料
        // A filter restarts the list from page one and shows only its own goods.
        waitFor(() -> count(goods) == 2);
        assertEquals("单人寿司拼盘", text(row(goods, 0), R.id.tvGoodsName));
        row(filters, 2).performClick();   // tapped again: the whole category
        waitFor(() -> count(goods) == 10);
    }

    @Test
    public void searchShowsHotWordsGoodsStoresAndHistory() {
        home().findViewById(R.id.tvJumpSearch).performClick();
        SearchGoodsActivity screen = open(SearchGoodsActivity.class);
        View start = view(screen, "DefaultSearchFragment");
        ViewGroup hot = start.findViewById(R.id.flowHot);
        // Five hot words appear once the default search fragment has loaded them.
        waitFor(() -> hot.getChildCount() == 5);

        EditText edit = screen.findViewById(R.id.edtSearchValue);
        // Searching with an empty box is refused with a toast, and no results fragment is added.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(view(screen, "GoodsFragment"));

        edit.setText("火锅");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> view(screen, "GoodsFragment") != null && count(view(screen, "GoodsFragment").findViewById(R.id.mRecycleView)) == 10);
        View results = view(screen, "GoodsFragment");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSearchTips).getVisibility());
        // Load-more adds nothing for this keyword, so the count stays at 10.
        loadMore(results);
        assertEquals(10, count(results.findViewById(R.id.mRecycleView)));

        // stores instead of goods: the list starts again at page 1
        screen.findViewById(R.id.tvChengType).performClick();
        // The type is picked through the store item of the popup menu, and the same results view
        // then shows store rows.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.store, 0);
        waitFor(() -> count(results.findViewById(R.id.mRecycleView)) == 2);
        assertEquals("蜀香火锅(福田店)", text(row(results.findViewById(R.id.mRecycleView), 0), R.id.tvShopName));

        edit.setText("美甲");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);   // a second search, still of stores
        // The new search puts a new results fragment in place, so the earlier one stays on the
        // back stack.
        waitFor(() -> view(screen, "GoodsFragment") != results && count(view(screen, "GoodsFragment").findViewById(R.id.mRecycleView)) == 1);
        screen.onBackPressed();   // back to the first results, tips still shown
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSearchTips).getVisibility());
        // After the first back press two entries remain, and the next back returns to the start
        // page.
        waitFor(() -> screen.getSupportFragmentManager().getBackStackEntryCount() == 2);
        screen.onBackPressed();
        // Both searches are now in the history, and the tips line is hidden again on the start
        // page.
        waitFor(() -> history(screen) != null && ((ViewGroup) history(screen)).getChildCount() == 2);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvSearchTips).getVisibility());

        ViewGroup hotAgain = view(screen, "DefaultSearchFragment").findViewById(R.id.flowHot);   // asked for again with the page
        waitFor(() -> hotAgain.getChildCount() == 5);
        hotAgain.getChildAt(2).performClick();   // KTV, as stores
        waitFor(() -> view(screen, "GoodsFragment") != null && count(view(screen, "GoodsFragment").findViewById(R.id.mRecycleView)) == 1);
        assertEquals("唱享KTV(车公庙店)", text(row(view(screen, "GoodsFragment").findViewById(R.id.mRecycleView), 0), R.id.tvShopName));
        // Tapping a hot word also fills the search box with it.
        assertEquals("KTV", edit.getText().toString());
    }

    /**
     * The history flow of the start page, or null while that page is not shown.
     */
    private static View history(SearchGoodsActivity screen) {
        View start = view(screen, "DefaultSearchFragment");
        return start == null ? null : start.findViewById(R.id.flowHistory);
    }

    /**
     * One search followed by a return to the start page, which leaves the words in the history.
     */
    private static void searchAndBack(SearchGoodsActivity screen, String words) {
        EditText edit = screen.findViewById(R.id.edtSearchValue);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> view(screen, "GoodsFragment") != null);
        screen.onBackPressed();
        waitFor(() -> history(screen) != null);
    }

    @Test
    public void searchHistoryIsKeptPerTypeNewestFirstAndCleared() {
        SearchHistoryDao dao = MainDB.getInstance(app).getSearchDao();
        dao.insert(new SearchHistoryTable("福田", 1));   // an address search, as the address screen keeps it
        home().findViewById(R.id.tvJumpSearch).performClick();
        SearchGoodsActivity screen = open(SearchGoodsActivity.class);
        searchAndBack(screen, "KTV");
        searchAndBack(screen, "健身");
        // Searching KTV again moves it to the front instead of adding a second entry, so two
        // entries remain, newest first.
        searchAndBack(screen, "KTV");
        waitFor(() -> ((ViewGroup) history(screen)).getChildCount() == 2);
        assertEquals("KTV", ((TextView) ((ViewGroup) history(screen)).getChildAt(0)).getText().toString());
        assertEquals("健身", ((TextView) ((ViewGroup) history(screen)).getChildAt(1)).getText().toString());

        // Clearing removes the goods search history and hides the clear button.
        view(screen, "DefaultSearchFragment").findViewById(R.id.imgSearchRemove).performClick();
        waitFor(() -> ((ViewGroup) history(screen)).getChildCount() == 0);
        assertEquals(View.INVISIBLE, view(screen, "DefaultSearchFragment").findViewById(R.id.imgSearchRemove).getVisibility());
        List<List<SearchHistoryTable>> addresses = new ArrayList<>();
        // The type 1 entry survives the clear, which shows that clearing touches only its own
        // type. The LiveData is observed so the stored rows can be read.
        dao.queryHistoryByType(1).observeForever(addresses::add);
        waitFor(() -> !addresses.isEmpty());
        assertEquals("福田", addresses.get(0).get(0).getTargetValue());
    }
}
