/*
 * Works the home screen's two rental tabs and Ac_OrderConfirm by finding views under one root kept
 * in tab, which each test points at a tab fragment's view or at the confirm window. City, store
 * and car choices come from list dialogs and date pickers that appear after a server reply, so the
 * helpers reset, tap and wait before picking. Each test follows the order the screens enforce: a
 * city before cars or a search, dates before a search, a model before a long-rental draft, and the
 * rental terms box before confirming.
 */
package com.gallelia.longyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.gallelia.longyue.app.model.CouponsModel;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.ui.activity.Ac_LongOrderList;
import com.gallelia.longyue.app.ui.activity.Ac_OrderConfirm;
import com.gallelia.longyue.app.ui.activity.Ac_OrderDetails;
import com.gallelia.longyue.app.ui.activity.Ac_OrderPay;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-rental and long-rental tabs and confirming an order. */
public class RentalTest extends AppTest {

    /**
     * Must be set before view() or text() runs, and is reassigned when a test switches tabs.
     */
    private View tab;

    private View view(int id) {
        return tab.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the view and returns the list dialog that follows the reply. */
    private AlertDialog listDialog(int id) {
        // Clearing the shadow first makes the await wait for a new dialog instead of returning one
        // left from an earlier tap.
        ShadowAlertDialog.reset();
        click(view(id));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the view, then picks the item of the list dialog that follows the reply. */
    private void choose(int id, int item) {
        shadowOf(listDialog(id)).clickOnItem(item);
    }

    private void date(int id, int year, int month, int day) {
        click(view(id));
        // Assumes the tap opens a DatePickerDialog at once; its months start at 0.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private View carRow(int position) {
        RecyclerView list = (RecyclerView) view(R.id.rcy_recommended_models);
        // A row is reachable only once the RecyclerView has bound that position.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shortRentalChoosesWhereWhenAndWhichCar() throws Exception {
        Ac_TravelMain main = start(Ac_TravelMain.class);
        // Fragment 0 is the short-rental tab, and its car list is requested with type 1 as soon as
        // the screen opens.
        tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("1", fields("app/home/getHomeCarModelData.do").get("type"));
        // Before a take city is chosen, a car row and the search button are both refused with the
        // same prompt.
        refused(() -> click(carRow(0)), "请选择取车城市");
        refused(() -> click(view(R.id.go_take_car)), "请选择取车城市");

        choose(R.id.take_city_name, 0);
        // City item 0 has code 310100 and item 2 has 320100, and each store lookup sends its
        // city's code as cityCode.
        choose(R.id.return_city_name, 2);
        assertEquals("上海", text(R.id.take_city_name));
        assertEquals("南京", text(R.id.return_city_name));
        choose(R.id.take_car_locations, 0);
        assertEquals("310100", fields("app/store/getStoreData.do").get("cityCode"));
        choose(R.id.return_car_locations, 0);
        assertEquals("320100", fields("app/store/getStoreData.do").get("cityCode"));
        assertEquals("南京南站门店", text(R.id.return_car_locations));
        refused(() -> click(view(R.id.go_take_car)), "请选择取车时间");
        // Take day 20 and return day 23 of month 11 give a three-day rental and the two week names
        // shown.
        date(R.id.ll_take_date, 2026, 11, 20);
        date(R.id.ll_startDate, 2026, 11, 23);
        assertEquals("2026-12-20", text(R.id.tv_star_year_month));
        assertEquals("星期日", text(R.id.tv_star_week));
        assertEquals("星期三", text(R.id.tv_end_week));
        assertEquals("3天", text(R.id.tv_day));
        // Tapping ll_send ticks cb_send_car and turns on sw_service together, and cb_take_car
        // likewise turns on sw_self_help.
        click(view(R.id.ll_send));
        assertTrue(((CheckBox) view(R.id.cb_send_car)).isChecked() && ((Switch) view(R.id.sw_service)).isChecked());
        assertEquals("送车上门", text(R.id.tv_send));
        click(view(R.id.cb_take_car));
        assertTrue(((Switch) view(R.id.sw_self_help)).isChecked());

        posts();
        click(view(R.id.go_take_car));
        Map<String, String> query = fields("app/carInfo/querySelectCarListData.do");
        // The search sends the take store as stroeNo and the return date as eTime, and one car
        // comes back.
        assertEquals("S01", query.get("stroeNo"));
        assertEquals("2026-12-23", query.get("eTime"));
        await(() -> ((RecyclerView) view(R.id.rcy_recommended_models)).getAdapter().getItemCount() == 1);
        click(carRow(0));
        // The car row hands over a CreateOrderBean built from the tab's choices: take store S01,
        // return store S03, return city as citySecondId, and 1 for both door flags.
        CreateOrderBean order = (CreateOrderBean) started(main).getSerializableExtra("orderBean");
        assertEquals("C01", order.getModelId());
        assertEquals("S01", order.getStoreNo());
        assertEquals("S03", order.getReturnStoreNo());
        assertEquals("320100", order.getCitySecondId());
        assertEquals(1, order.getIsTakeCarDoor());
        assertEquals(1, order.getIsBackCarDoor());
    }

    @Test
    public void repliesWithoutAListShowNoCarsOrCities() throws Exception {
        Ac_TravelMain main = start(Ac_TravelMain.class);
        tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        choose(R.id.take_city_name, 0);
        // After answer(NO_DATA) the replies carry no list, so the dialogs open with zero items and
        // the car list stays empty.
        answer(NO_DATA);
        for (int id : new int[]{R.id.return_city_name, R.id.take_car_locations}) {
            assertEquals(0, listDialog(id).getListView().getCount());
        }
        RecyclerView cars = (RecyclerView) view(R.id.rcy_recommended_models);
        date(R.id.ll_take_date, 2026, 11, 20);
        await(() -> cars.getAdapter().getItemCount() == 0);
        click(main, R.id.tv_tab_long);
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        posts();
        // Idling the main looper runs the long tab's queued work before its list count is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) view(R.id.rcy_recommended_models)).getAdapter().getItemCount());
    }

    @Test
    public void longRentalSendsTheDraftWithAModelOnly() throws Exception {
        signIn("M1001");
        Ac_TravelMain main = start(Ac_TravelMain.class);
        click(main, R.id.tv_tab_long);
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        choose(R.id.take_city, 0);
        date(R.id.ll_star_time, 2027, 0, 1);
        RecyclerView terms = (RecyclerView) view(R.id.rcy_tenancy_term);
        await(() -> terms.findViewHolderForAdapterPosition(2) != null);
        // Term row 2 is six months. Starting on day 1 of month 0, the end lands on day 1 of month
        // 6, counted from 0, and shows as month 07 of the same year.
        click(terms.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("6个月", text(R.id.tv_month));
        assertEquals("2027年", text(R.id.tv_end_year));
        assertEquals("07月01日", text(R.id.tv_end_time));
        // The draft is refused without a model. Once car 0 is chosen, the body carries modelId
        // C03, the city and the computed end as eTime.
        refused(() -> click(view(R.id.go_rent_car)), "请选择车型");
        click(carRow(0));
        click(view(R.id.go_rent_car));
        String draft = body("app/carInfo/setRentalCarOrder.do");
        assertTrue(draft.contains("\"modelId\":\"C03\"") && draft.contains("\"cityId\":\"310100\"") && draft.contains("\"eTime\":\"2027-07-01\""));
        toast("长租申请已提交，客服将尽快与您联系");
        assertEquals(Ac_LongOrderList.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Builds the draft the short-rental tab would hand over, for model C01 with door delivery, and
     * waits until the reply's car name is shown.
     */
    private Ac_OrderConfirm confirm() {
        CreateOrderBean draft = new CreateOrderBean();
        draft.setModelId("C01");
        draft.setStoreNo("S01");
        draft.setStoreName("浦东门店");
        draft.setCityId("310100");
        draft.setSTime("2026-12-20");
        draft.setETime("2026-12-23");
        draft.setIsTakeCarDoor(1);
        Ac_OrderConfirm confirm = start(Ac_OrderConfirm.class, new Intent().putExtra("orderBean", draft));
        // The confirm screen is an activity, so its window's decor view becomes the lookup root.
        tab = confirm.getWindow().getDecorView();
        await(() -> text(R.id.tv_car_name).equals("大众朗逸"));
        return confirm;
    }

    @Test
    public void orderConfirmPricesTheCarAndTheChoices() throws Exception {
        signIn("M1001");
        Ac_OrderConfirm confirm = confirm();
        Map<String, String> sent = fields("app/carInfo/getSelectCarModelData.do");
        assertEquals("C01", sent.get("modelId"));
        assertEquals("1", sent.get("isTakeCarDoor"));
        assertEquals("3天", text(R.id.tv_orderDuration));
        assertEquals("¥504.00", text(R.id.tv_carVehicleRental));
        assertEquals("¥564.00", text(R.id.tv_carRentalAmount));
        assertEquals("¥3000.00", text(R.id.tv_yajin));
        // With the deposit paid online, the 3000 deposit is added on top: 504 rent plus 60 of
        // other charges gives 564, and 564 plus 3000 gives 3564.
        assertEquals("¥3564.00", text(R.id.tv_order_price));
        click(view(R.id.ll_pre_shop));
        assertTrue(((CheckBox) view(R.id.cb_pre_shop)).isChecked() && !((CheckBox) view(R.id.cb_depositOnLine)).isChecked());
        // Choosing ll_pre_shop unticks cb_depositOnLine, and the price falls back to 564.
        assertEquals("¥564.00", text(R.id.tv_order_price));
        click(view(R.id.ll_pre_authorization));
        // Pre-authorization sends the whole deposit as 3000.0. When it fails, the screen returns
        // to paying the deposit online, so the deposit counts again.
        assertEquals("3000.0", fields("app/pay/fundAuthOrderAppFreeze.do").get("amount"));
        toast("预授权失败");
        assertFalse(view(R.id.tv_auth_success).getVisibility() == View.VISIBLE);
        assertTrue(((CheckBox) view(R.id.cb_depositOnLine)).isChecked() && !((CheckBox) view(R.id.cb_pre_authorization)).isChecked());

        click(view(R.id.tv_choose_coupons));
        Intent coupons = shadowOf(confirm).getNextStartedActivityForResult().intent;
        CouponsModel coupon = new Gson().fromJson("{\"couponNo\":\"Q01\",\"couponName\":\"新用户立减券\",\"amount\":50}", CouponsModel.class);
        shadowOf(confirm).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));
        // The 50 coupon handed back as the result takes the price from 3564 to 3514.
        assertEquals("¥3514.00", text(R.id.tv_order_price));
        click(view(R.id.tv_agreement_return));
        assertEquals("租车协议", started(confirm).getStringExtra("title"));

        click(view(R.id.ll_cb_offline));
        assertEquals("到店支付", text(R.id.tv_order_price_name));
        // Choosing store payment relabels the price, and confirming stays refused until
        // cb_order_explain is ticked.
        refused(() -> click(view(R.id.tv_confirm_order)), "请阅读并同意租车说明！");
        click(view(R.id.cb_order_explain));
        click(view(R.id.tv_confirm_order));
        String order = body("app/orderday/confirmOrder.do");
        // The order carries the coupon, payType 2 for store payment and depositType 1, and the
        // screen then finishes into Ac_OrderDetails.
        assertTrue(order.contains("\"couponNo\":\"Q01\"") && order.contains("\"payType\":2") && order.contains("\"depositType\":1") && order.contains("\"memberNo\":\"M1001\""));
        await(confirm::isFinishing);
        assertEquals(Ac_OrderDetails.class.getName(), started(confirm).getComponent().getClassName());
    }

    @Test
    public void payingOnlineOpensThePayScreen() throws Exception {
        signIn("M1001");
        Ac_OrderConfirm confirm = confirm();
        click(view(R.id.cb_order_explain));
        click(view(R.id.tv_confirm_order));
        await(confirm::isFinishing);
        Intent pay = started(confirm);
        assertEquals(Ac_OrderPay.class.getName(), pay.getComponent().getClassName());
        // Left on online payment, confirming opens Ac_OrderPay for the full 3564, with type 0 and
        // the new order number.
        assertEquals(3564.0, pay.getDoubleExtra("price", 0), 0);
        assertEquals(0, pay.getIntExtra("type", -1));
        assertTrue(pay.getStringExtra("orderNo").startsWith("D"));
    }
}
