/*
 * Drives the shop screens end to end under Robolectric against the test server inherited from
 * AppTest. Each test seeds server records, opens an activity and acts through host by tapping,
 * typing and settling. It then checks what the screen shows and which records the server holds.
 * loggedIn runs before each test, so the uid and token are in preferences before any screen opens.
 * The helpers screen, layout, tapIn, row and order turn the view tree into text and positions that
 * tests can search, and the seed helpers build the goods, specs, carts and orders that several
 * tests share.
 */
package com.if1001.shuixibao.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.MainActivity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.ui.address.manager.ShopAddressManageActivity;
import com.if1001.shuixibao.feature.shop.ui.cart.ShoppingCarActivity;
import com.if1001.shuixibao.feature.shop.ui.collect.ShopCollectActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.size.ShopSelectSizeActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderall.ShopOrderAllActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderconfirm.ShopOrderConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The shop: home tab, search, goods detail, spec picking, cart, favourites, order and payment
 * (answers unpaid), addresses, my orders, reviews.
 */
public class ShopJobsTest extends AppTest {

    /**
     * Server id of the user seeded in loggedIn. Tests copy it into receiver, collect, shopcargood,
     * order and detectionperson records so those records belong to the user whose token is stored.
     */
    private int uid;

    /** Logged in as the login leaves it: prefs uid and token of a seeded user (the token the backend knows). */
    @Before
    public void loggedIn() {
        // The seeded record comes back as a map whose "id" is read below, so seed is relied on to
        // assign one.
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1"));
        uid = ((Number) user.get("id")).intValue();
        // Both values are written before any activity opens, because each test's first open call
        // comes after this method.
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
    }

    /**
     * Text of the view found by that id name. A view that is not a TextView throws
     * ClassCastException here.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Lays out every list of the top screen, so their rows are bound as on a device. */
    private String screen() {
        // Settling first lets queued work finish before lists are measured, so the description
        // reflects the finished screen.
        host.settle();
        // Starts only from the top activity's decor view. Popups and dialogs in other windows are
        // not laid out by this call.
        layout(host.top().getWindow().getDecorView());
        return host.describe();
    }

    private void layout(View v) {
        if (v instanceof RecyclerView) {
            // Each RecyclerView gets an exact 1080 by 6000 px box, so it binds as many rows as fit
            // that height. Rows that would sit below 6000 px stay unbound and missing from
            // describe().
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 6000);
        }
        // The child loop runs after the parent's own layout, so rows just bound are visited too,
        // and lists nested inside those rows get their own layout pass.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layout(((ViewGroup) v).getChildAt(i));
    }

    /** Taps the view named idName that holds the (first) text shown as label. */
    private void tapIn(String label, String idName) {
        // Called for its settle and layout pass; the returned description is not used.
        screen();
        // The id is resolved by name at run time. A name that does not exist yields 0, which no
        // climbed view matches, so the assertion below fails.
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        View hit = null;
        List<View> windows = host.windows();
        // Windows are searched from last to first and the loop stops at the first hit. Text in a
        // dialog or popup on top therefore wins over the same text on the activity beneath.
        for (int i = windows.size() - 1; i >= 0 && hit == null; i--) hit = findText(windows.get(i), label);
        if (hit == null) throw new AssertionError("no \"" + label + "\" on " + host.describe());
        View v = hit;
        while (v.getId() != id && v.getParent() instanceof View) v = (View) v.getParent();
        // If the climb reached the root without meeting the id, this fails and names both the
        // label and the id.
        assertEquals("no " + idName + " around \"" + label + "\"", id, v.getId());
        host.tap(v);
    }

    /** The row of that list (a direct child) that shows this text. */
    private View row(String listId, String text) {
        screen();
        // Only the list's own subtree is searched, so the same text elsewhere on screen is
        // ignored.
        ViewGroup list = (ViewGroup) host.find(listId);
        View v = findText(list, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + host.describe());
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private Map<String, Object> seedGood(String name, String price) {
        // Only the name and price vary. The fixed month_sales_count of 12 is what the detail test
        // expects as "月销 12 件", and the carousel images give the spec screen and recommendations
        // something to show.
        return server.seed("good", map("goods_name", name, "price", price, "old_price", "59.00", "goods_list_img", "g.png", "shop_name", "养生馆", "shop_img", "s.png",
                "goods_carousel_img", "g.png,h.png", "month_sales_count", 12, "problems_count", 1, "goods_details", "<p>宁夏枸杞</p>"));
    }

    private ShopGoodsDetailEntity goods(int id) {
        // Only id, name and carousel image are set: the whole "goods" extra the spec screen
        // receives in these tests.
        ShopGoodsDetailEntity g = new ShopGoodsDetailEntity();
        g.setId(id);
        g.setGoods_name("枸杞茶");
        g.setGoods_carousel_img("g.png");
        return g;
    }

    private void seedSpecs(int goodsId) {
        // Two attributes, the first with two values and the second with one, and one relation per
        // pair. Cart and order records must carry relation ids 11 and 12 as spec_id. The prices
        // 39.90 and 69.90 give the range "￥ 39.9 - 69.9", and stock 2 on the large size caps its
        // quantity.
        server.seed("goodsspec", map("goods_id", goodsId, "goods_first_rattribute", map("key", "规格", "val", Arrays.asList("小罐", "大罐")),
                "goods_second_rattribute", map("key", "口味", "val", Arrays.asList("原味")),
                "relation", Arrays.asList(map("id", 11, "stock", 5, "price", "39.90", "goods_first_rattribute_val", "小罐", "goods_second_rattribute_val", "原味"),
                        map("id", 12, "stock", 2, "price", "69.90", "goods_first_rattribute_val", "大罐", "goods_second_rattribute_val", "原味"))));
    }

    private void pickSpec(int goodsId, int selectType) {
        // Seeds first and opens second, so the specs are already on the server when the screen
        // starts.
        seedSpecs(goodsId);
        // select_type decides what 确定 does. In these tests 2 adds to the cart and starts it, and 3
        // creates an order record and opens the confirm screen.
        open(ShopSelectSizeActivity.class, "goods", goods(goodsId), "select_type", selectType);
    }

    // ---- the shop tab ----

    @Test
    public void shopTabShowsBannerCategoriesAndGoodsSections() {
        // One banner, one category cell with second_category_id 7, and one goods section. The tap
        // below must pass that same 7 to search as title_id.
        server.seed("shophome", map("banner_one", Arrays.asList(map("adv_id", 3, "image", "a.png", "jump_type", 1)),
                "cate", Arrays.asList(map("cate_name", "保健", "second_category_id", 7, "image", "c.png")),
                "goods", Arrays.asList(map("cate_name", "热卖", "second_category_id", 7,
                        "banner", Arrays.asList(map("adv_id", 3, "image", "b.png", "jump_type", 1)), "goods_info", Arrays.asList(map("id", 3, "goods_name", "枸杞茶", "goods_list_img", "g.png"))))));
        open(MainActivity.class);
        ((BottomNavigationView) host.find("bottom_navigation_view")).setSelectedItemId(R.id.main_shop);
        host.settle();
        String shown = screen();
        // The category and section title come from the seed, while "全部" is an entry the page adds
        // itself.
        assertTrue(shown, shown.contains("\"保健\"") && shown.contains("\"全部\"") && shown.contains("\"热卖\""));

        tapIn("保健", "fl_container");
        assertEquals("ShopSearchActivity", top());
        // 7 is the tapped category's second_category_id. The default -1 would show the extra is
        // absent.
        assertEquals(7, host.top().getIntent().getIntExtra("title_id", -1));
    }

    @Test
    public void hotGoodsMoreListsThemBySalesWithSalesSelected() {
        // countBuyers values of 30, 5 and 1 across these three goods fix the sales order asserted
        // at the end.
        server.seed("good", map("goods_name", "枸杞茶", "goods_list_img", "g.png", "price", "39.90", "countBuyers", 5));
        server.seed("good", map("goods_name", "红枣片", "goods_list_img", "g.png", "price", "19.90", "countBuyers", 30));
        server.seed("good", map("goods_name", "人参片", "goods_list_img", "g.png", "price", "59.90", "countBuyers", 1));
        // This section uses second_category_id -2, and its 更多 is expected to open search sorted by
        // sales rather than one category.
        server.seed("shophome", map("goods", Arrays.asList(map("cate_name", "热销商品", "second_category_id", -2,
                "goods_info", Arrays.asList(map("id", 3, "goods_name", "红枣片", "goods_list_img", "g.png"))))));
        open(MainActivity.class);
        ((BottomNavigationView) host.find("bottom_navigation_view")).setSelectedItemId(R.id.main_shop);
        host.settle();
        // row() picks the section row by its title, so the 更多 tapped is the one inside that
        // section.
        host.tap(row("mRecyclerView", "热销商品").findViewById(R.id.tv_shop_type_more)); // 更多
        assertEquals("ShopSearchActivity", top());
        // Tab 1 is the sales tab, the same index the search sort test selects for sales.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) host.find("tl_container")).getSelectedTabPosition());
        // All three seeded goods are listed, not only the one named in the section's goods_info,
        // ordered 30, 5, 1 by countBuyers.
        assertEquals("红枣片 枸杞茶 人参片", order(screen(), "人参片", "枸杞茶", "红枣片"));
    }

    // ---- all categories; a health check from the shop ----

    @Test
    public void allCategoriesPageListsCategoriesAndStartsAHealthCheck() {
        // A root category with one child. The page must show both names.
        server.seed("goodscategory", map("category_name", "滋补", "son", Arrays.asList(map("id", 8, "root_id", 1, "category_name", "花茶", "thumb", "t.png"))));
        open(MainActivity.class);
        ((BottomNavigationView) host.find("bottom_navigation_view")).setSelectedItemId(R.id.main_shop);
        host.settle();
        tapIn("全部", "fl_container");
        String shown = screen();
        assertTrue(shown, shown.contains("\"滋补\"") && shown.contains("\"花茶\""));
        // With no check-up on file, the entry reads "开始检测" and opens BodyCheckActivity.
        assertEquals("开始检测", text("tv_content"));
        host.tap("tv_content");
        assertEquals("BodyCheckActivity", top());
    }

    // ---- search ----

    @Test
    public void searchByKeywordListsMatchingGoodsAndOpensTheDetail() {
        // Two goods whose names differ. Only the one containing the keyword "红枣" may be listed.
        seedGood("枸杞茶", "39.90");
        Map<String, Object> dates = seedGood("红枣片", "19.90");
        open(com.if1001.shuixibao.feature.shop.ui.search.ShopSearchActivity.class);
        EditText box = (EditText) host.find("et_order_search");
        box.setText("红枣");
        // The search is triggered from the keyboard's search action, so onEditorAction is called
        // directly with IME_ACTION_SEARCH.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        String shown = screen();
        // The price shows after "¥ " with both seeded decimals kept.
        assertTrue(shown, shown.contains("\"红枣片\"") && shown.contains("¥ 19.90"));
        assertFalse(shown, shown.contains("\"枸杞茶\""));

        tapIn("红枣片", "ll_container");
        assertEquals("ShopDetailActivity", top());
        // The detail is opened with the good's server id as the goods_id extra.
        assertEquals(id(dates), host.top().getIntent().getIntExtra("goods_id", -1));
    }

    @Test
    public void searchResultsSortByPriceBothWaysAndBySales() {
        server.seed("good", map("goods_name", "枸杞茶", "goods_list_img", "g.png", "price", "39.90", "countBuyers", 5));
        server.seed("good", map("goods_name", "红枣片", "goods_list_img", "g.png", "price", "19.90", "countBuyers", 30));
        server.seed("good", map("goods_name", "人参片", "goods_list_img", "g.png", "price", "59.90", "countBuyers", 1));
        open(com.if1001.shuixibao.feature.shop.ui.search.ShopSearchActivity.class);
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) host.find("tl_container");
        // Tab 2 is price. The first selection sorts from highest to lowest: 59.90, 39.90, 19.90.
        tabs.getTabAt(2).select();
        assertEquals("人参片 枸杞茶 红枣片", order(screen(), "人参片", "枸杞茶", "红枣片"));
        tabs.getTabAt(2).select(); // the price tab again: the other way round
        assertEquals("红枣片 枸杞茶 人参片", order(screen(), "人参片", "枸杞茶", "红枣片"));
        // Tab 1 sorts by countBuyers, highest first: 30, 5, 1.
        tabs.getTabAt(1).select();
        assertEquals("红枣片 枸杞茶 人参片", order(screen(), "人参片", "枸杞茶", "红枣片"));
    }

    /** The names as they stand top to bottom on the screen. */
    private static String order(String shown, String... names) {
        // Sorts a copy, so the names array keeps the caller's order for the presence check below.
        List<String> l = new ArrayList<>(Arrays.asList(names));
        // Orders by the first position of each quoted name in the description; positions 10, 40
        // and 80 give those names in that order. The quotes keep a name from matching inside a
        // longer text.
        l.sort((a, b) -> Integer.compare(shown.indexOf("\"" + a + "\""), shown.indexOf("\"" + b + "\"")));
        // A missing name would get index -1 and sort first, so presence is asserted separately.
        for (String n : names) assertTrue(shown, shown.contains("\"" + n + "\""));
        return String.join(" ", l);
    }

    // ---- detail, FAQ, reviews ----

    @Test
    public void goodsDetailShowsTheGoodAndOpensFaqAndReviews() {
        // A single good priced 39.90, opened directly by its id.
        int gid = id(seedGood("枸杞茶", "39.90"));
        open(ShopDetailActivity.class, "goods_id", gid);
        String shown = screen();
        assertEquals("枸杞茶", text("tv_goods_name"));
        // Only that the seeded price appears is checked, not its prefix.
        assertTrue(shown, text("tv_goods_price").contains("39.90"));
        // 12 is the month_sales_count from seedGood.
        assertEquals("月销 12 件", text("tv_goods_saleCount"));

        host.tap("ll_goods_problems");
        assertEquals("ShopProblemActivity", top());
        // back() returns to the detail so its evaluation row can be tapped.
        host.back();
        host.tap("rl_evaluation");
        assertEquals("ShopEvaluationListActivity", top());
    }

    // ---- spec and quantity ----

    @Test
    public void pickSpecAndQuantityThenAddToCart() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        // select_type 2: 确定 adds to the cart.
        pickSpec(gid, 2);
        // The range spans the two relation prices with trailing zeros dropped: 39.90 and 69.90
        // read as 39.9 - 69.9.
        assertEquals("￥ 39.9 - 69.9", text("tv_price"));
        tapIn("小罐", "tv_tag");
        tapIn("原味", "tv_tag");
        // The chosen values follow "已选择", each followed by a space, including the last.
        assertEquals("已选择 小罐 原味 ", text("tv_stock"));
        // One tap on + raises the starting quantity 1 to 2, within the small size's stock of 5.
        host.tap("iv_add");
        assertEquals("2", text("et_num"));
        host.tap("tv_commit");
        List<Map<String, Object>> cart = server.records("shopcargood");
        assertEquals(1, cart.size());
        // 11 is the relation of 小罐 with 原味, stored with quantity 2 and the good's id.
        assertEquals("11", s(cart.get(0).get("spec_id")));
        assertEquals("2", s(cart.get(0).get("num")));
        assertEquals(s(gid), s(cart.get(0).get("goods_id")));
        assertTrue(host.started.contains(ShoppingCarActivity.class.getName()));
        assertEquals("养生馆", ((TextView) row("mRecyclerView", "枸杞茶").findViewById(R.id.tv_shop_name)).getText().toString()); // the seller, not the buyer 小林
    }

    @Test
    public void quantityStaysWithinStockAndASpecMustBePicked() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        pickSpec(gid, 2);
        // 确定 with nothing chosen shows a toast and adds nothing.
        host.tap("tv_commit");
        assertEquals("请选择规格", Host.toast());
        assertTrue(server.records("shopcargood").isEmpty());

        tapIn("大罐", "tv_tag");
        tapIn("原味", "tv_tag");
        // 大罐 has stock 2, so typing 9 is clamped to 2 and + is disabled. Typing 0 is raised to 1.
        host.type("et_num", "9");
        assertEquals("2", text("et_num"));
        assertFalse(host.find("iv_add").isEnabled());
        host.type("et_num", "0");
        assertEquals("1", text("et_num"));
    }

    @Test
    public void aGoodOfOneSpecIsBoughtNow() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        // The second attribute has an empty key and no values, so one choice completes the pick.
        server.seed("goodsspec", map("goods_id", gid, "goods_first_rattribute", map("key", "规格", "val", Arrays.asList("小罐")),
                "goods_second_rattribute", map("key", "", "val", new ArrayList<>()),
                "relation", Arrays.asList(map("id", 11, "stock", 5, "price", "39.90", "goods_first_rattribute_val", "小罐"))));
        // select_type 3: 确定 buys at once and creates an order record.
        open(ShopSelectSizeActivity.class, "goods", goods(gid), "select_type", 3);
        tapIn("小罐", "tv_tag");
        assertEquals("已选择 小罐 ", text("tv_stock"));
        host.tap("tv_commit");
        assertEquals(1, server.records("order").size());
        // The order request is kept as a param string, which must carry the chosen relation id.
        assertTrue(String.valueOf(server.records("order").get(0).get("param")).contains("spec_id=11"));
        assertEquals("ShopOrderConfirmActivity", top());
        assertEquals("共计 1 件商品", text("tv_goods_count"));
        // One item at 39.90 gives a final price shown as "¥ 39.9".
        assertEquals("¥ 39.9", text("tv_goods_price_final"));
        assertTrue(screen().contains("\"枸杞茶\""));
    }

    @Test
    public void aSpecValueWithASpaceIsAddedToTheCart() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        // The only value contains a space. The relation must still be matched on the whole "500
        // g", yielding spec id 13.
        server.seed("goodsspec", map("goods_id", gid, "goods_first_rattribute", map("key", "规格", "val", Arrays.asList("500 g")),
                "goods_second_rattribute", map("key", "", "val", new ArrayList<>()),
                "relation", Arrays.asList(map("id", 13, "stock", 5, "price", "39.90", "goods_first_rattribute_val", "500 g"))));
        open(ShopSelectSizeActivity.class, "goods", goods(gid), "select_type", 2);
        tapIn("500 g", "tv_tag");
        host.tap("tv_commit");
        List<Map<String, Object>> cart = server.records("shopcargood");
        assertEquals(1, cart.size());
        assertEquals("13", s(cart.get(0).get("spec_id")));
    }

    // ---- cart ----

    private void seedCart() {
        // A cart line with its own name, price and shop fields: spec 11, quantity 2.
        server.seed("shopcargood", map("goods_id", 5, "spec_id", 11, "num", 2, "price", "39.90", "goods_name", "枸杞茶",
                "spec_info", "小罐", "shop_id", 1, "shop_name", "养生馆", "goods_list_img", "g.png", "shop_img", "s.png"));
    }

    @Test
    public void cartShowsItsGoodsAndChecksOutTheSelected() {
        seedCart();
        open(ShoppingCarActivity.class);
        String shown = screen();
        assertTrue(shown, shown.contains("\"枸杞茶\""));
        // Checking out with no line selected creates no order and stays in the cart.
        host.tap("btn_check_out");
        assertTrue(server.records("order").isEmpty());
        assertEquals("ShoppingCarActivity", top());

        // checkbox_all selects every line. Only after that does checkout create an order carrying
        // spec 11.
        host.tap("checkbox_all");
        host.tap("btn_check_out");
        assertEquals(1, server.records("order").size());
        assertTrue(String.valueOf(server.records("order").get(0).get("param")).contains("spec_id=11"));
        assertEquals("ShopOrderConfirmActivity", top());
    }

    @Test
    public void cartRowsShowTheirGoodAndADeleteRemovesTheChosenRow() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        seedSpecs(gid);
        // These two lines carry only good, spec, quantity and uid. The spec text and price on
        // their rows must come from the seeded good and specs.
        server.seed("shopcargood", map("goods_id", gid, "spec_id", 11, "num", 2, "uid", uid));
        server.seed("shopcargood", map("goods_id", gid, "spec_id", 12, "num", 1, "uid", uid));
        open(ShoppingCarActivity.class);
        String shown = screen();
        // ￥69.90 is relation 12's price, so each row shows its own spec's price rather than the
        // good's 39.90.
        assertTrue(shown, shown.contains("\"小罐 原味\"") && shown.contains("\"大罐 原味\"") && shown.contains("\"￥69.90\""));
        host.tap("m_tv_navigation_right_text"); // 管理
        View row = findText(host.top().getWindow().getDecorView(), "小罐 原味");
        while (row.findViewById(R.id.cb_gov) == null) row = (View) row.getParent();
        // Only the 小罐 row is checked, so delete must remove spec 11 and keep spec 12.
        row.findViewById(R.id.cb_gov).performClick();
        // Lays out again so the checked row is bound before delete is tapped.
        screen();
        host.tap("btn_delete");
        List<Map<String, Object>> cart = server.records("shopcargood");
        assertEquals(1, cart.size());
        assertEquals("12", s(cart.get(0).get("spec_id")));
        shown = screen();
        assertTrue(shown, shown.contains("\"大罐 原味\"") && !shown.contains("\"小罐 原味\""));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words measure as on a device, where the 350 dp spec dialog holds both specs above 确定
    public void changingTheSecondCartRowsQuantityAndSpecChangesThatRow() {
        int gid = id(seedGood("红枣片", "19.90"));
        seedSpecs(gid);
        // This line is seeded first, yet the assertion below expects it as row index 1, so the
        // cart lists the later seed first.
        Map<String, Object> second = server.seed("shopcargood", map("goods_id", gid, "spec_id", 11, "num", 2, "goods_name", "红枣片",
                "shop_id", 1, "shop_name", "养生馆", "goods_list_img", "g.png", "shop_img", "s.png"));
        // spec_id 0 with its own spec_info. Its num 1 and spec_id 0 must survive the changes made
        // to the other row.
        Map<String, Object> first = server.seed("shopcargood", map("goods_id", 5, "spec_id", 0, "num", 1, "price", "39.90", "goods_name", "枸杞茶",
                "spec_info", "罐装", "shop_id", 1, "shop_name", "养生馆", "goods_list_img", "g.png", "shop_img", "s.png"));
        open(ShoppingCarActivity.class);
        RecyclerView rows = (RecyclerView) host.find("mRecyclerView");
        screen();
        // Index 1 is the second row on screen.
        assertEquals("红枣片", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_desc_gov)).getText().toString());
        ViewGroup count = rows.getChildAt(1).findViewById(R.id.numberAddSubView);
        // host.tap on child 2 of the counter.
        host.tap(count.getChildAt(2)); // +
        // The seeded maps are read back after the tap, so the test relies on them showing the
        // server's updates: 2 + 1 = 3 on the tapped line only.
        assertEquals("3", s(second.get("num")));
        assertEquals("1", s(first.get("num")));
        screen();
        // Child 1 of the counter is its number text, which must read the new quantity after the
        // list is rebound.
        assertEquals("3", ((TextView) ((ViewGroup) rows.getChildAt(1).findViewById(R.id.numberAddSubView)).getChildAt(1)).getText().toString());

        // tv_goods_type opens the spec dialog for that row. Picking 大罐 with 原味 must move the line
        // to relation 12.
        host.tap(rows.getChildAt(1).findViewById(R.id.tv_goods_type));
        tapIn("大罐", "tv_tag");
        tapIn("原味", "tv_tag");
        host.tap("tv_commit");
        assertEquals("12", s(second.get("spec_id")));
        assertEquals("0", s(first.get("spec_id")));
        screen();
        // Reread after a fresh layout, so the row shows the new spec.
        String spec = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_goods_type)).getText().toString();
        assertTrue(spec, spec.contains("大罐"));
    }

    // ---- favourites ----

    @Test
    public void favouritesListTheGoodsAndCancelOne() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        server.seed("collect", map("type", 3, "goods_id", gid, "collect_id", 11, "uid", uid)); // as the spec screen's 收藏 stores it
        open(ShopCollectActivity.class);
        String shown = screen();
        // The favourite shows the good's name and its price after "¥ ".
        assertTrue(shown, shown.contains("\"枸杞茶\"") && shown.contains("\"¥ 39.90\""));
        host.tap("ll_container");
        assertEquals("ShopDetailActivity", top());
        assertEquals(gid, host.top().getIntent().getIntExtra("goods_id", -1));
        host.back();
        // tv_sale_service cancels the favourite here. The record must go and the row disappear.
        host.tap("tv_sale_service");
        assertTrue(server.records("collect").isEmpty());
        assertFalse(screen().contains("\"枸杞茶\""));
    }

    // ---- confirm and pay (payment answers unpaid) ----

    private ShopOrderConfirmEntity order() {
        // One line: good 5, relation 11, quantity 2.
        ShopOrderConfirmEntity.GoodsInfoListBean item = new ShopOrderConfirmEntity.GoodsInfoListBean();
        item.setId(21);
        item.setGoods_id(5);
        item.setNum(2);
        item.setSpec_id(11);
        item.setGoods_name("枸杞茶");
        ShopOrderConfirmEntity order = new ShopOrderConfirmEntity();
        order.setGoods_info_list(new ArrayList<>(Arrays.asList(item)));
        // total_toll includes the freight. Goods alone are 84.80 - 5.00 = 79.80, shown as "¥
        // 79.8", and the final amount as "¥ 84.8".
        order.setAll_num(2);
        order.setTotal_toll("84.80");
        order.setAll_freight("5.00");
        return order;
    }

    @Test
    public void payingAnOrderAnswersUnpaidAndTheOrderStaysUnpaid() {
        // A default receiver of this user, so the confirm screen shows an address without a pick.
        int rid = id(server.seed("receiver", map("receiver_name", "王芳", "receiver_phone", "13900000000", "p_name", "浙江省", "s_name", "杭州市",
                "q_name", "西湖区", "receiving_address", "文三路1号", "is_default", 1, "uid", uid)));
        // the server's pay order for this purchase: what goToPayOrder hands the pay SDK
        server.seed("payorder", map("receiver_id", rid, "order_id", "SO1001", "mer_cust_id", "600001", "trans_amt", "84.80", "status", 0));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28); // the pay path runs on Android 9 and lower
        open(ShopOrderConfirmActivity.class, "order", order());
        // Waits until the default address is shown before reading the views.
        host.until(() -> text("tv_user_name").equals("王芳"));
        assertEquals("王芳", text("tv_user_name"));
        // Province, city, district and street are joined with no separator.
        assertEquals("浙江省杭州市西湖区文三路1号", text("tv_user_address"));
        assertEquals("共计 2 件商品", text("tv_goods_count"));
        assertEquals("¥ 79.8", text("tv_goods_price"));
        assertEquals("¥ 84.8", text("tv_goods_price_final"));

        host.tap("tv_calc");
        // The pay-way chooser is a PopupWindow, reached through the application shadow rather than
        // the activity's views.
        android.widget.PopupWindow pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        pay.getContentView().findViewById(R.id.tv_alibaba).performClick();
        host.settle();
        Map<String, Object> payOrder = server.records("payorder").get(0);
        // Choosing tv_alibaba stores pay_type "1", and the param must name the spec ids.
        assertEquals("1", s(payOrder.get("pay_type")));
        assertTrue(String.valueOf(payOrder.get("param")).contains("spec_id"));
        assertTrue(Host.toast(), Host.toast().contains("支付宝支付未完成"));
        // status stays 0, because the pay answer was unpaid.
        assertEquals("0", s(payOrder.get("status")));
        assertEquals("ShopOrderConfirmActivity", top());
        // No paying message is left on screen after the answer.
        assertFalse(host.describe().contains("正在支付中"));
    }

    @Test
    public void weChatPayIsNotOffered() {
        // No receiver or pay order is seeded; only the toast for tv_tencent is checked.
        open(ShopOrderConfirmActivity.class, "order", order());
        host.tap("tv_calc");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_tencent).performClick();
        host.settle();
        assertEquals("暂不支持微信支付", Host.toast());
    }

    // ---- addresses ----

    @Test
    public void addressesSetDefaultAndDeleteAfterConfirming() {
        // is_default 0, so tv_default must change it to 1.
        server.seed("receiver", map("receiver_name", "王芳", "receiver_phone", "13900000000", "p_name", "浙江省", "s_name", "杭州市",
                "q_name", "西湖区", "receiving_address", "文三路1号", "is_default", 0, "uid", uid));
        open(ShopAddressManageActivity.class);
        String shown = screen();
        assertTrue(shown, shown.contains("\"浙江省杭州市西湖区文三路1号\"") && shown.contains("\"王芳\""));
        host.tap("tv_default");
        assertEquals("1", s(server.records("receiver").get(0).get("is_default")));
        host.tap("tv_delete");
        // btnCancle keeps the address; only btnSure deletes it.
        host.tap("btnCancle");
        assertEquals(1, server.records("receiver").size());
        host.tap("tv_delete");
        host.tap("btnSure");
        assertTrue(server.records("receiver").isEmpty());
        assertFalse(screen().contains("\"王芳\""));
    }

    @Test
    public void newAddressNeedsARegionThenIsSavedAndListed() {
        open(ShopAddressManageActivity.class);
        // The right title text opens the add screen. On that screen the same id saves.
        host.tap("m_tv_navigation_right_text");
        assertEquals("ShopAddressAddActivity", top());
        host.type("et_name", "王芳");
        host.type("et_phone", "13900000000");
        host.type("et_detail_address", "长安街1号");
        host.tap("m_tv_navigation_right_text");
        // Saving without a region shows this toast and stores nothing, even with name, phone and
        // detail filled.
        assertEquals("所在区市县不能为空！", Host.toast());
        assertTrue(server.records("receiver").isEmpty());

        host.tap("tv_address");
        host.tap("tv_commit"); // the region picker, on its first entries
        // The picker writes province, city and district joined by "-", so exactly three parts are
        // expected.
        String[] region = text("tv_address").split("-");
        assertEquals(3, region.length);
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> saved = server.records("receiver").get(0);
        assertEquals("王芳", saved.get("receiver_name"));
        // The saved names, joined, must match what the picker showed.
        assertEquals(region[0] + region[1] + region[2], "" + saved.get("p_name") + saved.get("s_name") + saved.get("q_name"));
        assertEquals(s(uid), s(saved.get("uid")));
        assertEquals("ShopAddressManageActivity", top());
        // The list line is the region followed by the detail address.
        assertTrue(screen().contains("\"" + region[0] + region[1] + region[2] + "长安街1号\""));
    }

    @Test
    public void anAddressWhoseDetailCannotLoadIsNotFilledInBlank() {
        // An existing address of this user, opened below in update mode by its id while the server
        // is stopped.
        int id = id(server.seed("receiver", map("receiver_name", "王芳", "receiver_phone", "13900000000", "p_name", "浙江省", "s_name", "杭州市",
                "q_name", "西湖区", "receiving_address", "文三路1号", "is_default", 0, "uid", uid)));
        server.stop(); // the network is gone
        open(com.if1001.shuixibao.feature.shop.ui.address.add.ShopAddressAddActivity.class, "id", id, "isUpdate", true);
        // Bounded by wall-clock time, since settling alone does not run the retries to their end.
        for (long end = System.currentTimeMillis() + 100_000; Host.toast() == null && System.currentTimeMillis() < end; )
            host.settle(); // a failed GET is tried again for over a minute
        assertEquals("网络连接失败，请检查网络", Host.toast());
        // When loading failed, the region stays empty instead of being filled with blanks.
        assertEquals("", text("tv_address"));
    }

    // ---- my orders ----

    private Map<String, Object> seedOrder(int status) {
        // The order is seeded first so its id is known. Its single line, which reuses that id, is
        // attached afterwards.
        Map<String, Object> order = server.seed("order", map("wnickname", "养生馆", "headimg", "s.png"));
        // The line carries the status passed in: 2 units at 39.90.
        order.put("order_info", Arrays.asList(map("id", id(order), "goods_id", 5, "goods_name", "枸杞茶", "goods_list_img", "g.png",
                "num", 2, "price", "39.90", "spec_info", "小罐", "status", status)));
        return order;
    }

    /** The state shown on the card of my order of that good, under the tab of that title. */
    private String orderState(String tab, String goods) {
        // Starts at the tab's title text and climbs to the first ancestor with a click listener,
        // the part that switches tabs.
        View v = findText(host.find("mCommonTabLayout"), tab);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        host.tap(v);
        // row() lays out the list for the newly selected tab before the card is found.
        return ((TextView) row("mRecyclerView", goods).findViewById(R.id.tv_order_status)).getText().toString();
    }

    @Test
    public void anOrderBoughtNowAndNotPaidWaitsForPaymentUntilCancelled() {
        // select_type 3 buys at once.
        pickSpec(id(seedGood("枸杞茶", "39.90")), 3);
        tapIn("小罐", "tv_tag");
        tapIn("原味", "tv_tag");
        // The receiver is seeded before 确定, so the confirm screen has an address to show.
        server.seed("receiver", map("receiver_name", "王芳", "receiving_address", "文三路1号", "is_default", 1, "uid", uid));
        host.tap("tv_commit");
        assertEquals("ShopOrderConfirmActivity", top());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28); // the pay path runs on Android 9 and lower
        host.tap("tv_calc"); // paid for at once: the pay service answers unpaid
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_alibaba).performClick();
        host.settle();
        assertTrue(Host.toast(), Host.toast().contains("支付宝支付未完成"));
        assertFalse(host.describe().contains("正在支付中"));
        open(ShopOrderAllActivity.class);
        // The unpaid order appears under both 全部 and 待付款.
        assertEquals("待付款", orderState("全部", "枸杞茶"));
        assertEquals("待付款", orderState("待付款", "枸杞茶"));
        View card = row("mRecyclerView", "枸杞茶");
        assertEquals("养生馆", ((TextView) card.findViewById(R.id.tv_shop_name)).getText().toString());
        // tv_quxiao asks to cancel, and btnSure confirms it.
        host.tap(card.findViewById(R.id.tv_quxiao));
        host.tap("btnSure");
        // The current 待付款 tab is now empty, while 全部 still lists the order as cancelled.
        assertTrue(screen().contains("暂无相关订单~"));
        assertEquals("已取消", orderState("全部", "枸杞茶"));
    }

    @Test
    public void anOrderToReviewOpensTheReviewOfItsGood() {
        // Status 8 is the one the list labels 待评价, with a review button.
        seedOrder(8);
        open(ShopOrderAllActivity.class);
        assertTrue(screen().contains("\"待评价\""));
        host.tap("tv_pingjia");
        assertEquals("ShopEvaluationEditActivity", top());
        // goods_id 5 is the line's good from seedOrder.
        assertEquals(5, host.top().getIntent().getIntExtra("goods_id", -1));
    }

    @Test
    public void myOrdersTabsReadDarkOnWhiteAndSwitch() {
        open(ShopOrderAllActivity.class);
        com.flyco.tablayout.CommonTabLayout tabs = (com.flyco.tablayout.CommonTabLayout) host.find("mCommonTabLayout");
        // Title views of the first two tabs.
        TextView all = tabs.getTitleView(0), unpaid = tabs.getTitleView(1);
        assertEquals("待付款", unpaid.getText().toString());
        // The selected tab's title takes the first colour and the others the second. After
        // switching, the two swap.
        assertEquals(0xFF333333, all.getCurrentTextColor());
        assertEquals(0xFF999999, unpaid.getCurrentTextColor());
        // Taps two levels above the title view, the tab's clickable container.
        host.tap((View) unpaid.getParent().getParent());
        assertEquals(0xFF333333, unpaid.getCurrentTextColor());
        assertEquals(0xFF999999, all.getCurrentTextColor());
    }

    private Map<String, Object> seedDetailedOrder(int status) {
        Map<String, Object> order = seedOrder(status);
        // Fields the detail screen reads: receiver, courier number and pay order data.
        order.putAll(map("receiver_name", "王芳", "receiver_phone", "13900000000", "receiving_address", "文三路1号", "courier_number", "YT1234567",
                "update_time", "2020-01-01 00:00:00", "mer_cust_id", "600001", "order_id", "SO1002", "trans_amt", "79.80"));
        // goods_info repeats the line for the detail screen, with actual_free 79.80 = 2 × 39.90.
        order.put("goods_info", Arrays.asList(map("id", id(order), "status", status, "goods_name", "枸杞茶", "goods_list_img", "g.png", "spec_info", "小罐", "actual_free", "79.80")));
        return order;
    }

    @Test
    public void anUnpaidOrderIsPaidAgainFromItsDetailAndStaysUnpaid() {
        Map<String, Object> order = seedDetailedOrder(0);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28); // the pay path runs on Android 9 and lower
        open(ShopOrderAllActivity.class);
        screen();
        host.tap("ll_container");
        assertEquals("ShopOrderDetailActivity", top());
        // The detail receives the order's id as the orderId extra.
        assertEquals(id(order), host.top().getIntent().getIntExtra("orderId", -1));
        assertEquals("等待买家付款", text("tv_order_status"));
        assertEquals("王芳", text("tv_user_name"));
        host.tap("tv_go_pay");
        android.widget.PopupWindow pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.tv_alibaba).performClick();
        host.settle();
        // Paying again from the detail writes pay_type to the order record itself.
        assertEquals("1", s(server.records("order").get(0).get("pay_type")));
        assertTrue(Host.toast(), Host.toast().contains("支付宝支付未完成"));
        // The status text is unchanged after the unpaid answer.
        assertEquals("等待买家付款", text("tv_order_status"));
        assertFalse(host.describe().contains("正在支付中"));
    }

    @Test
    public void aShippedOrderConfirmsReceiptAndTracksItsParcel() {
        // Status 2: shipped and awaiting receipt.
        Map<String, Object> order = seedDetailedOrder(2);
        server.seed("personlike", map("goods_name", "红枣片", "price", "19.90", "goods_carousel_img", "g.png"));
        // Parcel steps are given newest first, and the detail shows the first one as the latest
        // step.
        server.seed("parcel", map("com", "yuantong", "num", "YT1234567", "data", Arrays.asList(
                map("time", "2020-01-02 09:00:00", "context", "杭州派送中"), map("time", "2020-01-01 18:00:00", "context", "已揽收"))));
        // Both tracking preferences point at the test server, so the parcel lookup reaches the
        // seeded parcel.
        PreferenceUtil.getInstance().putString("kuaidi100_m", server.baseUrl());
        PreferenceUtil.getInstance().putString("kuaidi100_www", server.baseUrl());
        open(ShopOrderAllActivity.class);
        screen();
        host.tap("ll_container");
        // Status 2 reads as shipped, with the days left before automatic receipt.
        assertEquals("卖家已发货\n还剩2天自动收货", text("tv_order_status"));
        assertEquals("2020-01-02 09:00:00", text("tv_logistic_time")); // the latest step
        assertEquals("杭州派送中", text("tv_last_logistic"));
        host.tap("tv_commit_receive_shop");
        host.tap("btnSure");
        assertEquals("交易成功", text("tv_order_status")); // reloaded: its goods wait for a review

        host.tap("tv_view_logistics");
        assertEquals("ShopLogisticsActivity", top());
        // The logistics screen gets the courier number and the receiver's phone as extras.
        assertEquals("YT1234567", host.top().getIntent().getStringExtra("num"));
        assertEquals("13900000000", host.top().getIntent().getStringExtra("phone"));
        String shown = screen();
        // It lists the personlike recommendation and both parcel steps. Tapping the recommendation
        // opens its detail.
        assertTrue(shown, shown.contains("\"红枣片\"") && shown.contains("\"已揽收\"") && shown.contains("\"杭州派送中\""));
        tapIn("红枣片", "ll_container");
        assertEquals("ShopDetailActivity", top());
    }

    @Test
    public void aReceiptTheServerRefusesIsNotShownAsConfirmed() {
        // Status 2: the receipt is refused, so the shipped text stays.
        assertEquals("卖家已发货\n还剩2天自动收货", refusedOnTheDetail(2, "tv_commit_receive_shop"));
    }

    @Test
    public void aCancelTheServerRefusesIsNotShownAsCancelled() {
        // Status 0: the cancel is refused, so the unpaid text stays.
        assertEquals("等待买家付款", refusedOnTheDetail(0, "tv_order_cancel"));
    }

    /** Opens an order of this status, lets it go from the server, taps the button and confirms: the refusal shows; returns the status then shown. */
    private String refusedOnTheDetail(int status, String button) {
        Map<String, Object> order = seedDetailedOrder(status);
        PreferenceUtil.getInstance().putString("kuaidi100_m", server.baseUrl());
        PreferenceUtil.getInstance().putString("kuaidi100_www", server.baseUrl());
        open(ShopOrderAllActivity.class);
        screen();
        host.tap("ll_container");
        // The detail has already loaded. Only the action tapped next meets the changed record.
        order.put("id", 0); // the order is gone from the server meanwhile
        host.tap(button);
        host.tap("btnSure");
        // The server's refusal is shown as a toast, and the status text is returned unchanged.
        assertEquals("订单不存在", Host.toast());
        return text("tv_order_status");
    }

    @Test
    public void aParcelNoCarrierHoldsShowsNoRecord() {
        seedDetailedOrder(2);
        // The parcel's number differs from the order's courier_number, so no record matches it.
        server.seed("parcel", map("com", "yuantong", "num", "YT7654321", "data", Arrays.asList(map("time", "2020-01-02 09:00:00", "context", "已揽收"))));
        PreferenceUtil.getInstance().putString("kuaidi100_m", server.baseUrl());
        PreferenceUtil.getInstance().putString("kuaidi100_www", server.baseUrl());
        open(ShopOrderAllActivity.class);
        screen();
        host.tap("ll_container");
        assertEquals("查无记录", text("tv_logistic_time"));
        assertEquals("请核对订单号", text("tv_last_logistic"));
    }

    // ---- a review ----

    /** A photo in the phone's pictures, which the app may read. */
    private static void photoOnThePhone() throws Exception {
        // An 8 by 8 JPEG is written into public Pictures, and the permissions are then granted so
        // the picker can list it.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "tea.jpg"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aReviewWithAPhotoSendsTheUploadedImage() throws Exception {
        photoOnThePhone();
        Activity screen = open(com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit.ShopEvaluationEditActivity.class, "goods_id", 5);
        // img_badEvaluation makes the review go with is_praise 2. Without it, as in the next test,
        // it goes with 1.
        host.tap("img_badEvaluation");
        host.tap("img_select_photo");
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        // Picks the first listed file, and button1 confirms the pick.
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        host.type("edt_content", "味道一般");
        host.tap("m_tv_navigation_right_text");
        host.until(() -> !server.records("evaluate").isEmpty()); // the OSS upload runs on the SDK's own threads
        Map<String, Object> review = server.records("evaluate").get(0);
        assertEquals("味道一般", review.get("content"));
        assertEquals("5", s(review.get("goods_id")));
        assertEquals("2", s(review.get("is_praise")));
        String key = String.valueOf(server.records("oss").get(0).get("key"));
        // The uploaded object's key ends in .jpg and must appear in the review's images.
        assertTrue(key, key.endsWith(".jpg") && String.valueOf(review.get("images")).contains(key));
        // Sending closes the edit screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReviewWithoutPhotosIsSentButNotWithoutText() {
        Activity screen = open(com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit.ShopEvaluationEditActivity.class, "goods_id", 5);
        // Empty text: a toast, and no record sent.
        host.tap("m_tv_navigation_right_text");
        assertEquals("评价内容不能为空", Host.toast());
        assertEquals(screen(), 1, host.windows().size()); // no loading box left over the form
        assertTrue(server.records("evaluate").isEmpty());
        host.type("edt_content", "很好喝");
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> review = server.records("evaluate").get(0);
        assertEquals("很好喝", review.get("content"));
        assertEquals("1", s(review.get("is_praise")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReviewedOrderMovesOnAndTheGoodsReviewsListIt() throws Exception {
        photoOnThePhone();
        PreferenceUtil.getInstance().putString("image_url", server.baseUrl()); // as MainActivity keeps it from the app's settings
        int gid = id(seedGood("枸杞茶", "39.90"));
        // An order of this user with one line of the seeded good at status 8.
        Map<String, Object> order = server.seed("order", map("uid", uid, "wnickname", "养生馆", "headimg", "s.png"));
        order.put("order_info", Arrays.asList(map("id", id(order), "goods_id", gid, "goods_name", "枸杞茶", "goods_list_img", "g.png",
                "num", 1, "price", "39.90", "spec_info", "小罐", "status", 8)));
        open(ShopOrderAllActivity.class);
        assertTrue(screen().contains("\"待评价\""));
        host.tap("tv_pingjia");
        host.tap("img_select_photo");
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        host.type("edt_content", "回甘很好");
        host.tap("m_tv_navigation_right_text");
        host.until(() -> !server.records("evaluate").isEmpty()); // the OSS upload runs on the SDK's own threads
        // After sending, the edit screen has closed back to my orders.
        assertEquals("ShopOrderAllActivity", top());
        // Opened again so the list loads the reviewed status.
        open(ShopOrderAllActivity.class); // my orders, opened again
        String orders = screen();
        assertTrue(orders, orders.contains("\"已完成\"") && !orders.contains("\"待评价\""));

        open(ShopDetailActivity.class, "goods_id", gid);
        host.tap("rl_evaluation");
        String reviews = screen();
        // The review shows its text, the nickname seeded in loggedIn, and a 100% praise rate from
        // this single positive review.
        assertTrue(reviews, reviews.contains("\"回甘很好\"") && reviews.contains("\"小林\"") && reviews.contains("\"100% 好评\""));
        // ll_container holds one child per photo.
        assertEquals(1, ((ViewGroup) host.find("ll_container")).getChildCount()); // its photo
    }

    @Test
    public void anOrderLineTotalsItsUnitPriceTimesItsCount() {
        seedOrder(0); // 2 × ¥39.90
        open(ShopOrderAllActivity.class);
        for (String tab : new String[]{"全部", "待付款"}) {
            orderState(tab, "枸杞茶");
            // 2 × 39.90 = 79.80, and it must read the same on both tabs.
            assertEquals(tab, "共 2 商品 合计:￥79.80", ((TextView) row("mRecyclerView", "枸杞茶").findViewById(R.id.tv_goods_count)).getText().toString());
        }
    }

    @Test
    public void myOrdersSayThereAreNoneOnlyOnAnEmptyTab() {
        seedOrder(0);
        open(ShopOrderAllActivity.class);
        // No order has this state, so the empty text shows.
        host.tapText("待发货");
        assertTrue(screen().contains("暂无相关订单~"));
        assertEquals("待付款", orderState("全部", "枸杞茶"));
        // Switching to 全部, which holds the unpaid order, must drop the empty text.
        assertFalse(screen().contains("暂无相关订单~"));
    }

    @Test
    public void cartCheckoutNamesTheShopOnEveryLine() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        seedSpecs(gid);
        for (String size : new String[]{"小罐", "大罐"}) { // the spec screen as the good's 加入购物车 opens it; the cart opens after each
            // The first pass has nothing open. The second pass closes the cart that the first
            // commit opened.
            if (host.top() != null) host.back();
            open(ShopSelectSizeActivity.class, "goods", goods(gid), "select_type", 2);
            tapIn(size, "tv_tag");
            tapIn("原味", "tv_tag");
            host.tap("tv_commit");
        }
        // Selects both lines, the small and the large size.
        host.tap("checkbox_all");
        host.tap("btn_check_out");
        assertEquals("ShopOrderConfirmActivity", top());
        String shown = screen();
        // split with limit -1 keeps trailing parts, so length 3 means the shop name appears
        // exactly twice, once per line.
        assertTrue(shown, shown.split("\"养生馆\"", -1).length == 3 && !shown.contains("小林")); // the seller on both lines, not the buyer
    }

    // ---- a good's detail recommends goods of its second-level category and circles of its first-level one ----

    @Test
    public void goodsDetailRecommendsGoodsAndCirclesOfItsCategories() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        // The good gets second category 7 and circle category 3. Each of the other seeds differs
        // in one of those.
        server.records("good").get(0).putAll(map("goods_second_category_id", 7, "goods_circle_first__category_id", 3));
        server.seed("good", map("goods_name", "红枣片", "price", "19.90", "goods_carousel_img", "g.png", "goods_second_category_id", 7));
        server.seed("good", map("goods_name", "人参片", "price", "59.90", "goods_carousel_img", "g.png", "goods_second_category_id", 8));
        server.seed("circle", map("circle_name", "养生圈", "circle_cover", "c.png", "parent_category_id", 3, "child_category_id", 31));
        server.seed("circle", map("circle_name", "读书会", "circle_cover", "c.png", "parent_category_id", 4, "child_category_id", 41));
        open(ShopDetailActivity.class, "goods_id", gid);
        String shown = screen();
        assertTrue(shown, shown.contains("红枣片") && shown.contains("养生圈"));
        // Goods of category 8 and circles of parent 4 must not show, and the good itself must not
        // appear in its own similar list.
        assertFalse(shown, shown.contains("人参片") || shown.contains("读书会") || findText(host.find("rv_similar_good"), "枸杞茶") != null);
    }

    // ---- a good's recommended circles read their category ----

    @Test
    public void aGoodsRecommendedCirclesReadTheirCategory() {
        int gid = id(seedGood("枸杞茶", "39.90"));
        // A category with one child of id 31. The circle's child_category_id 31 must be shown as
        // that child's name.
        int health = id(server.seed("category", map("category_name", "养生", "child", Arrays.asList(map("id", 31, "category_name", "药膳")))));
        server.records("good").get(0).put("goods_circle_first__category_id", health);
        server.seed("circle", map("circle_name", "养生圈", "circle_cover", "c.png", "parent_category_id", health, "child_category_id", 31));
        open(ShopDetailActivity.class, "goods_id", gid);
        // tv_label on the circle's row shows the child category name.
        assertEquals("药膳", ((TextView) row("rv_similar_group", "养生圈").findViewById(R.id.tv_label)).getText().toString());
    }

    // ---- an order's lines of one shop read the shop once, above its goods ----

    @Test
    public void orderLinesOfOneShopNameItOnceAboveTheirGoods() {
        ShopOrderConfirmEntity order = order();
        ShopOrderConfirmEntity.GoodsInfoListBean second = new ShopOrderConfirmEntity.GoodsInfoListBean();
        second.setId(21);
        second.setNum(1);
        second.setGoods_name("红枣片");
        second.setNickname("养生馆");
        // Both lines carry the same nickname, so the shop heads them once.
        order.getGoods_info_list().get(0).setNickname("养生馆");
        order.getGoods_info_list().add(second);
        open(ShopOrderConfirmActivity.class, "order", order);
        String shown = screen();
        // Length 2 means exactly one occurrence, and it must come before the first good.
        assertTrue(shown, shown.split("\"养生馆\"", -1).length == 2 && shown.indexOf("养生馆") < shown.indexOf("枸杞茶") && shown.contains("红枣片"));
    }

    // ---- the pay-way popup, 选择规格 ----

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures draw as on a device
    public void thePayWayPopupReadsItsTwoWaysThenCancelOnWhite() {
        open(ShopOrderConfirmActivity.class, "order", order());
        host.tap("tv_calc");
        // Content view of the latest popup, the pay-way chooser.
        View pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View ali = findText(pay, "支付宝"), weChat = findText(pay, "微信"), cancel = findText(pay, "取消");
        // The options stack from top to bottom without overlapping.
        assertTrue(host.describe(), ali.getBottom() <= weChat.getTop() && weChat.getBottom() <= cancel.getTop());
        // Draws the popup into a bitmap of its own size so pixels can be sampled.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(pay.getWidth(), pay.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        pay.draw(new android.graphics.Canvas(drawn));
        for (View way : new View[]{ali, weChat, cancel}) // beside each word
            assertEquals(0xFFFFFFFF, drawn.getPixel(pay.getWidth() - 4, way.getTop() + way.getHeight() / 2));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures draw as on a device
    public void theSpecDialogShowsNameAndPriceAboveConfirmAndMarksTheChosenValue() {
        int gid = id(seedGood("红枣片", "19.90"));
        seedSpecs(gid);
        server.seed("shopcargood", map("goods_id", gid, "spec_id", 11, "num", 2, "goods_name", "红枣片",
                "shop_id", 1, "shop_name", "养生馆", "goods_list_img", "g.png", "shop_img", "s.png"));
        open(ShoppingCarActivity.class);
        host.tap(row("mRecyclerView", "红枣片").findViewById(R.id.tv_goods_type));
        // The dialog's root view gives the height the checks below stay within.
        View dialog = host.find("tv_commit").getRootView();
        // Title, the price range of relations 39.90 and 69.90, and the button text.
        assertEquals("红枣片 ￥ 39.9 - 69.9 确定", text("tv_title") + " " + text("tv_price") + " " + text("tv_commit"));
        for (String part : new String[]{"tv_title", "tv_price", "tv_commit"}) { // within the dialog's 350 dp
            int[] at = new int[2];
            host.find(part).getLocationInWindow(at);
            // Each part must be shown, have height, and end within the root's height.
            assertTrue(part + " cut off", host.find(part).isShown() && host.find(part).getHeight() > 0 && at[1] + host.find(part).getHeight() <= dialog.getHeight());
        }
        tapIn("大罐", "tv_tag");
        int[] colours = new int[2];
        // Samples pixel (2, 2) of the chosen 大罐 chip and of the unchosen 小罐 chip, which must
        // differ.
        for (int i = 0; i < 2; i++) {
            View chip = findText(dialog, i == 0 ? "大罐" : "小罐");
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            chip.draw(new android.graphics.Canvas(drawn));
            colours[i] = drawn.getPixel(2, 2);
        }
        assertTrue("大罐 looks like 小罐", colours[0] != colours[1]);
    }

    // ---- the 全部 page's header and first entry follow the caller's check-up ----

    @Test
    public void theAllPageListsBestSellersThenAfterACheckUpItsPlansGoodsAndOpensTheReport() {
        // countBuyers 30 on the second good puts it first in the best-seller list.
        int wolfberry = id(server.seed("good", map("goods_name", "枸杞茶", "goods_list_img", "g.png", "price", "39.90", "countBuyers", 5)));
        int rose = id(server.seed("good", map("goods_name", "玫瑰花茶", "goods_list_img", "g.png", "price", "29.90", "countBuyers", 30)));
        // A stored profile for this user, so the check-up starts from it.
        server.seed("detectionperson", map("uid", uid, "name", "小林", "sex", 1, "date_of_birth", "1990-01-01", "city", "浙江省杭州市西湖区",
                "job", "教师", "marriage", 1, "stature", "170", "weight", "60"));
        // One body part with one symptom, answer A.
        server.seed("subject", map("positionName", "头部", "data", Arrays.asList(map("answer", "A", "symptom", "头痛"))));
        // Answer A maps to a system with a description and a diet plan. Its goods entry points at
        // the first good, and the circle entry reuses the second good's id, yet that good must not
        // show after the check-up.
        server.seed("detectionsystem", map("code", "A", "answer", "循环系统", "results_described", "血液循环偏弱", "diet_plan", map("diet_fangan", "少油少盐",
                "diet_param", Arrays.asList(map("option_type", "goods", "id", "" + wolfberry, "name", "枸杞茶", "img", "g.png"), map("option_type", "circle", "id", "" + rose, "name", "养生圈", "img", "c.png")))));
        // The same path runs before and after the check-up, so each visit loads the page anew.
        Runnable allPage = () -> { // 商城 → 全部
            open(MainActivity.class);
            ((BottomNavigationView) host.find("bottom_navigation_view")).setSelectedItemId(R.id.main_shop);
            host.settle();
            tapIn("全部", "fl_container");
        };
        allPage.run();
        String shown = screen();
        assertEquals("开始检测", text("tv_content"));
        // Before a check-up the page shows the 热销榜 header, then goods by sales, 30 before 5.
        assertEquals(shown, "热销榜 玫瑰花茶 枸杞茶", order(shown, "枸杞茶", "热销榜", "玫瑰花茶"));
        host.tap("tv_content"); // the check-up: the profile kept, one symptom
        assertEquals("BodyCheckActivity", top());
        // The first 确定 accepts the stored profile, the symptom is tapped, and the second 确定
        // produces the report.
        host.tap("tv_commit");
        tapIn("头痛", "tv_question");
        host.tap("tv_commit");
        assertEquals("CheckReportActivity", top());
        allPage.run();
        shown = screen();
        assertEquals("立即查看", text("tv_content"));
        // After the check-up the page shows 为你推荐 with the plan's good, and the best-seller list is
        // gone.
        assertTrue(shown, shown.contains("\"为你推荐\"") && shown.contains("\"枸杞茶\"") && !shown.contains("热销榜") && !shown.contains("玫瑰花茶"));
        host.tap("tv_content");
        assertEquals("CheckReportActivity", top());
        // The report opened from the page shows the described result of the matched system.
        assertEquals("血液循环偏弱", text("tv_reportContent"));
    }
}
