/*
 * Covers the won toys: the paged toy grid, the catch record, exchanging toys for coins, shipping
 * with its postage and address choice, and the address form. The helpers open a toy's detail
 * screen by its Pid extra, open the shipping screen from that detail, and read a text view from a
 * list row. Every check that matters is made on the backend's user record: toy counts, coin
 * balance, shipments and saved addresses.
 */
package com.aldera.wwyyz;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldera.wwyyz.activity.AddAddressActivity;
import com.aldera.wwyyz.activity.CatchRecordActivity;
import com.aldera.wwyyz.activity.ChooseReceiptPlaceActivity;
import com.aldera.wwyyz.activity.MyToysActivity;
import com.aldera.wwyyz.activity.PayToShipmentsActivity;
import com.aldera.wwyyz.activity.ToyDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToysTest extends AppCase {
    private static ToyDetailActivity detail(int pid) {
        return start(ToyDetailActivity.class, new Intent().putExtra("Pid", pid));
    }

    private static PayToShipmentsActivity shipping(int pid) {
        // The shipping screen is reached the way a player reaches it, through the detail screen's
        // consignment button.
        ToyDetailActivity detail = detail(pid);
        click(detail, R.id.consignment);
        return (PayToShipmentsActivity) next(detail);
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // findViewByPosition only finds rows that are laid out, so position must be on screen when
        // this is called.
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void myToysListsTheWonToysAPageAtATime() {
        signIn();
        MyToysActivity toys = start(MyToysActivity.class);
        assertEquals("小明", text(toys, R.id.user_name));
        assertEquals("共抓到9次", text(toys, R.id.catch_times));
        GridView grid = toys.findViewById(R.id.grid);
        assertEquals(5, grid.getAdapter().getCount());
        Backend.down = true;
        // A refresh that fails while the backend is down must still stop the refresh indicator.
        pull(toys, false);
        assertFalse(((SmartRefreshLayout) toys.findViewById(R.id.refreshLayout)).isRefreshing());
        // Selecting the last cell scrolls the grid to its end, so the load-more pull that follows
        // applies to the next page.
        grid.setSelection(4);
        settle();
        pull(toys, true);
        Backend.down = false;
        // The load that failed while the backend was down is retried and adds one toy, taking the
        // grid from 5 to 6.
        pull(toys, true);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The first cell opens the detail screen for the toy with Pid 6.
        assertEquals(6, shadowOf(toys).getNextStartedActivity().getIntExtra("Pid", 0));
        click(toys, R.id.right_text);
        assertEquals(CatchRecordActivity.class.getName(), nextStarted(toys));
    }

    @Test
    public void catchRecordShowsWinsAndLosses() {
        signIn();
        CatchRecordActivity record = start(CatchRecordActivity.class);
        RecyclerView list = (RecyclerView) ((EasyRecyclerView) record.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals("抓取娃娃失败", row(list, 0, R.id.state).getText().toString());
        assertEquals("抓取娃娃成功", row(list, 3, R.id.state).getText().toString());
        // Each pass scrolls to the current last item to trigger the next page, until the last
        // index reaches 12, which means 13 items.
        for (int end = 5; end < 12; end = list.getAdapter().getItemCount() - 1) {
            list.scrollToPosition(end);
            settle();
        }
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void toysExchangeForCoinsWithinTheirQuantity() {
        signIn();
        Backend.down = true;
        // Before the detail has come, exchange does nothing.
        click(detail(1), R.id.exchange);
        Backend.down = false;
        ToyDetailActivity detail = detail(1);
        // The detail screen opens at the full quantity of 3 toys worth 24 coins, or 8 each, so the
        // add button is disabled at that maximum.
        assertEquals("3个", text(detail, R.id.toy_count));
        assertEquals("24", text(detail, R.id.coin_count));
        assertFalse(detail.findViewById(R.id.add).isClickable());
        click(detail, R.id.reduce);
        click(detail, R.id.reduce);
        assertEquals("1", text(detail, R.id.exchange_num));
        // At 1 the reduce button is disabled, and one add brings the count to 2, worth 2 × 8 = 16
        // coins.
        assertFalse(detail.findViewById(R.id.reduce).isClickable());
        click(detail, R.id.add);
        assertEquals("16", text(detail, R.id.coin_count));
        click(detail, R.id.exchange);
        confirm();
        assertEquals("兑换成功，获得16娃娃币", toast());
        // Exchanging 2 of the 3 toys leaves 1, and the balance rises from 100 to 116.
        assertEquals("1个", text(detail, R.id.toy_count));
        assertEquals(116, Backend.user(MOBILE).get("Currency").getAsInt());
    }

    @Test
    public void shippingChargesFreightBelowTheFreeCount() {
        signIn();
        JsonArray deliveries = Backend.user(MOBILE).getAsJsonArray("Deliveries");
        // The saved addresses are swapped for an empty array, so paying is refused for lack of an
        // address, then put back for the rest of the test.
        Backend.user(MOBILE).add("Deliveries", new JsonArray());
        PayToShipmentsActivity none = shipping(1);
        click(none, R.id.pay);
        confirm();
        assertEquals("请选择收货地址", toast());
        Backend.user(MOBILE).add("Deliveries", deliveries);

        PayToShipmentsActivity shipping = shipping(1);
        assertEquals("世纪大道1号", text(shipping, R.id.address));
        assertEquals("免邮费", text(shipping, R.id.postage));
        click(shipping, R.id.reduce);
        // Removing one toy drops the count below the free-postage threshold, so postage becomes 10
        // coins.
        assertEquals("10个娃娃币", text(shipping, R.id.postage));

        click(shipping, R.id.change_address);
        ShadowActivity.IntentForResult choose = shadowOf(shipping).getNextStartedActivityForResult();
        // Choosing an address is a start-for-result with request code 999. The chooser is started
        // separately here, and its result is handed back to the shipping screen through
        // receiveResult.
        assertEquals(999, choose.requestCode);
        ChooseReceiptPlaceActivity places = start(ChooseReceiptPlaceActivity.class);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        click(list.getLayoutManager().findViewByPosition(1));
        shadowOf(shipping).receiveResult(choose.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("文三路2号", text(shipping, R.id.address));

        click(shipping, R.id.pay);
        confirm();
        assertEquals("申请成功，我们会尽快发货", toast());
        assertTrue(shipping.isFinishing());
        JsonObject player = Backend.user(MOBILE);
        // One toy of kind 1 is left in stock. The 10 coins of postage take the balance from 100 to
        // 90, and the shipment records delivery id 2 for the second address chosen above.
        assertEquals(1, player.getAsJsonObject("Toys").get("1").getAsInt());
        assertEquals(90, player.get("Currency").getAsInt());
        assertEquals(2, player.getAsJsonArray("Shipments").get(0).getAsJsonObject().get("DeliveryId").getAsInt());
    }

    @Test
    public void addressesAreAddedWithTheirChecksAndModified() {
        signIn();
        ChooseReceiptPlaceActivity places = start(ChooseReceiptPlaceActivity.class);
        click(places, R.id.right_text);
        AddAddressActivity add = (AddAddressActivity) next(places);
        assertEquals("新增邮寄地址", text(add, R.id.tv_title));
        // Each case is consignee, phone, address and the expected toast. The fields are checked in
        // this order, and a phone number starting with 2 is rejected by the format check.
        String[][] cases = {{"", "", "", "收货人不能为空"}, {"小红", "", "", "手机号码不能为空"},
                {"小红", "23900000000", "", "手机号码格式不正确"}, {"小红", "13900000000", "", "详细地址不能为空"}};
        for (String[] c : cases) {
            type(add, R.id.consignee, c[0]);
            type(add, R.id.phone, c[1]);
            type(add, R.id.address, c[2]);
            click(add, R.id.sure);
            assertEquals(c[3], toast());
        }
        ((Spinner) add.findViewById(R.id.province)).setSelection(1);
        // The city choices depend on the province, so the layout has to settle before a city is
        // picked.
        settle();
        ((Spinner) add.findViewById(R.id.city)).setSelection(1);
        settle();
        type(add, R.id.address, "天童路3号");
        click(add, R.id.sure);
        assertEquals("地址已保存", toast());
        assertTrue(add.isFinishing());
        // The new address is appended after the two existing ones, at index 2.
        JsonObject added = Backend.user(MOBILE).getAsJsonArray("Deliveries").get(2).getAsJsonObject();
        assertEquals("浙江省 宁波市 鄞州区 天童路3号", added.get("Province").getAsString() + " " + added.get("City").getAsString()
                + " " + added.get("District").getAsString() + " " + added.get("Address").getAsString());

        RecyclerView list = places.findViewById(R.id.recyclerView);
        click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.modify));
        Activity modify = next(places);
        assertEquals("修改邮寄地址", text(modify, R.id.tv_title));
        // The modify form opens with the stored city already selected, and saving it updates the
        // record at index 1 on the server.
        assertEquals("杭州市", ((Spinner) modify.findViewById(R.id.city)).getSelectedItem().toString());
        type(modify, R.id.address, "文三路9号");
        click(modify, R.id.sure);
        JsonObject changed = Backend.user(MOBILE).getAsJsonArray("Deliveries").get(1).getAsJsonObject();
        assertEquals("西湖区 文三路9号", changed.get("District").getAsString() + " " + changed.get("Address").getAsString());
    }
}
