/*
 * Covers rented-car orders from the lists to payment: each screen is started with a prepared
 * intent, its views are tapped, and the test checks the requests sent and the dialogs, toasts,
 * started intents or results that follow. D2001, D2002 and D2003 are an unpaid, an in-use and a
 * finished order, and their status decides which menus details shows. Inside the test a payment
 * attempt ends on a failure toast, a not-installed toast or a handed-back result. Success is fed
 * in from outside through a weChatAnswer intent, an activity result or an EventBus event.
 */
package com.gallelia.longyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.ui.activity.Ac_Deposit;
import com.gallelia.longyue.app.ui.activity.Ac_LongOrderList;
import com.gallelia.longyue.app.ui.activity.Ac_OrderDetails;
import com.gallelia.longyue.app.ui.activity.Ac_OrderList;
import com.gallelia.longyue.app.ui.activity.Ac_OrderPay;
import com.gallelia.longyue.app.ui.activity.Ac_ReturnCarCheck;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists, order details and their actions, paying, the return-car check. */
public class OrderTest extends AppTest {

    /**
     * Counts only VISIBLE; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until tv_orderNo shows the number, so callers get a screen already filled from the
     * reply.
     */
    private Ac_OrderDetails details(String orderNo) {
        Ac_OrderDetails details = start(Ac_OrderDetails.class, new Intent().putExtra("orderNo", orderNo));
        await(() -> text(details, R.id.tv_orderNo).equals("订单号：" + orderNo));
        return details;
    }

    @Test
    public void orderListsFilterByIndexAndOpenTheDetails() throws Exception {
        signIn("M1001");
        Ac_OrderList all = start(Ac_OrderList.class, new Intent().putExtra("index", 0));
        // Index 0 sends an empty orderStatus and all three orders load. Index 2 sends 2 and leaves
        // one row.
        assertEquals("", fields("app/orderday/list.do").get("orderStatus"));
        assertEquals(3, rows(all, R.id.rcy_list));
        click(row(all, R.id.rcy_list, 1));
        // Row 1 is D2002, and tapping it passes that number on as orderNo.
        assertEquals("D2002", started(all).getStringExtra("orderNo"));
        Ac_OrderList inUse = start(Ac_OrderList.class, new Intent().putExtra("index", 2));
        assertEquals("2", fields("app/orderday/list.do").get("orderStatus"));
        assertEquals(1, rows(inUse, R.id.rcy_list));

        Ac_LongOrderList longOrders = start(Ac_LongOrderList.class, new Intent().putExtra("index", 0));
        // The long-order list maps its index the same way under rentalStatus: 0 sends an empty
        // value and gets two rows, 1 sends 1 and gets one row.
        assertEquals("", fields("app/carInfo/getLongPurposeList.do").get("rentalStatus"));
        assertEquals(2, rows(longOrders, R.id.rcy_list));
        Ac_LongOrderList pending = start(Ac_LongOrderList.class, new Intent().putExtra("index", 1));
        assertEquals("1", fields("app/carInfo/getLongPurposeList.do").get("rentalStatus"));
        assertEquals(1, rows(pending, R.id.rcy_list));
    }

    @Test
    public void detailsShowTheOrderAndTheMenusOfItsStatus() throws Exception {
        signIn("M1001");
        Ac_OrderDetails unpaid = details("D2001");
        assertEquals("待支付", text(unpaid, R.id.tv_orderStatus));
        assertEquals("¥698.00", text(unpaid, R.id.tv_orderAmount));
        assertEquals("沪A12345", text(unpaid, R.id.tv_carPlateNo));
        assertEquals("星期日", text(unpaid, R.id.tv_star_week));
        assertEquals("3天", text(unpaid, R.id.tv_orderDuration));
        assertEquals("送车上门", text(unpaid, R.id.tv_isTakeCarDoor));
        // Unpaid D2001 shows ll_pay_un_menu while the door, evaluation and violation menus stay
        // hidden.
        assertTrue(shown(unpaid, R.id.ll_pay_un_menu));
        assertFalse(shown(unpaid, R.id.ll_open_door) || shown(unpaid, R.id.tv_evaluation) || shown(unpaid, R.id.ly_illegal_menu));

        Ac_OrderDetails inUse = details("D2002");
        // In-use D2002 shows the four car actions and the violation menu, and the pay menu is
        // hidden.
        assertTrue(shown(inUse, R.id.ll_open_door) && shown(inUse, R.id.ll_find_car) && shown(inUse, R.id.ll_return_car) && shown(inUse, R.id.tv_renew));
        assertTrue(shown(inUse, R.id.ly_illegal_menu) && shown(inUse, R.id.ll_illegal));
        assertEquals("未支付", text(inUse, R.id.tv_illegal_status));
        assertFalse(shown(inUse, R.id.ll_pay_un_menu));

        Ac_OrderDetails finished = details("D2003");
        // Finished D2003 offers tv_evaluation, with renewal and violations hidden.
        assertTrue(shown(finished, R.id.tv_evaluation));
        assertFalse(shown(finished, R.id.tv_renew) || shown(finished, R.id.ly_illegal_menu));
    }

    @Test
    public void unpaidOrderActionsPayShowCostsCallAndNavigate() throws Exception {
        signIn("M1001");
        Ac_OrderDetails details = details("D2001");
        click(details, R.id.tv_order_pay);
        Intent pay = started(details);
        assertEquals(Ac_OrderPay.class.getName(), pay.getComponent().getClassName());
        // The order amount 698 travels as a double with type 0; the violation payment below uses
        // type 1.
        assertEquals(698.0, pay.getDoubleExtra("price", 0), 0);
        assertEquals(0, pay.getIntExtra("type", -1));
        click(details, R.id.tv_cost_detail);
        // The cost dialog lists fees as items. Item 2 is the door-delivery fee of 44, written with
        // two spaces before the amount.
        assertEquals("送车上门  ¥44.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[2].toString());
        click(details, R.id.rl_call_phone);
        assertEquals("tel:021-50000001", started(details).getDataString());
        click(details, R.id.img_take_navigation);
        // The geo URI takes the store coordinates and puts the URI-encoded store name in the
        // query.
        assertEquals("geo:31.22,121.54?q=" + Uri.encode("浦东门店"), started(details).getDataString());
        click(details, R.id.img_return_navigation);
        assertTrue(started(details).getDataString().startsWith("geo:31.19,121.32"));
    }

    @Test
    public void carInUseIsOpenedRenewedReturnedAndItsViolationPaid() throws Exception {
        signIn("M1001");
        Ac_OrderDetails details = details("D2002");
        click(details, R.id.ll_open_door);
        String body = body("app/orderday/dataSubmit.do");
        // Opening the door submits data with takeType 1 and isConsistent 1, and the order detail
        // is then fetched again.
        assertTrue(body.contains("\"takeType\":1") && body.contains("\"isConsistent\":1"));
        toast("提交成功");
        request("app/orderday/orderDayDetail.do");

        click(details, R.id.tv_renew);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 11 reaches dateTime as 12. The positive
        // button sends forRenewal.do with a day count of 2.
        picker.updateDate(2026, 11, 18);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Map<String, String> renew = fields("app/orderday/forRenewal.do");
        assertEquals("2", renew.get("day"));
        assertEquals("2026-12-18", renew.get("dateTime"));
        toast("续租成功");

        click(details, R.id.ll_return_car);
        // Returning the car first opens Ac_ReturnCarCheck for a result. The RESULT_OK handed back
        // leads to a second dataSubmit, this time with takeType 2.
        Intent check = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Ac_ReturnCarCheck.class.getName(), check.getComponent().getClassName());
        assertEquals("D2002", check.getStringExtra("orderNo"));
        shadowOf(details).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(body("app/orderday/dataSubmit.do").contains("\"takeType\":2"));

        click(details, R.id.ll_find_car);
        assertTrue(started(details).getDataString().startsWith("geo:31.22,121.54"));
        click(details, R.id.tv_pay_illegal);
        // Paying the violation opens Ac_OrderPay for a result, with type 1 and the fine of 200.
        Intent pay = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals(200.0, pay.getDoubleExtra("price", 0), 0);
        // Taking posts() here keeps earlier requests apart from the detail reload that the
        // RESULT_OK must trigger.
        posts();
        shadowOf(details).receiveResult(pay, Activity.RESULT_OK, null);
        request("app/orderday/orderDayDetail.do");
    }

    @Test
    public void finishedOrderIsEvaluatedWithAGrade() throws Exception {
        signIn("M1001");
        Ac_OrderDetails details = details("D2003");
        click(details, R.id.tv_evaluation);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        // The form is a LinearLayout with the RatingBar first and the EditText second. The rating
        // bar must keep a wrap-content width.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, form.getChildAt(0).getLayoutParams().width);
        ((RatingBar) form.getChildAt(0)).setRating(4);
        ((EditText) form.getChildAt(1)).setText("车况很好");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        String body = body("app/orderday/comments.do");
        // A rating of 4 goes out as the string "4" in score, next to the typed content and the
        // order number as bizNo.
        assertTrue(body.contains("\"score\":\"4\"") && body.contains("\"content\":\"车况很好\"") && body.contains("\"bizNo\":\"D2003\""));
        toast("评价成功");
    }

    @Test
    public void payChoosesOneMethodAndEachEndsUnpaidHere() throws Exception {
        signIn("M1001");
        Ac_OrderPay pay = start(Ac_OrderPay.class, new Intent().putExtra("orderNo", "D2001").putExtra("price", 698.0).putExtra("type", 0));
        assertEquals("¥698.00", text(pay, R.id.tv_price));
        int[] rows = {R.id.rl_apliy, R.id.rl_wchat, R.id.rl_union_pay, R.id.rl_change};
        int[] boxes = {R.id.cbx_apliy, R.id.cbx_weChat, R.id.cbx_union_pay, R.id.cbx_change};
        // Each pass taps one row and checks that only its own box is ticked, so the four methods
        // exclude each other.
        for (int i = 0; i < rows.length; i++) {
            click(pay, rows[i]);
            for (int j = 0; j < boxes.length; j++) {
                assertEquals(i == j, ((CheckBox) pay.findViewById(boxes[j])).isChecked());
            }
        }
        click(pay, R.id.rl_apliy);
        click(pay, R.id.btn_pay);
        // rl_apliy sends paymentMethod 1 and then ends on the failure toast.
        assertEquals("1", fields("app/pay/getOrderStr.do").get("paymentMethod"));
        toast("支付失败");
        click(pay, R.id.rl_wchat);
        click(pay, R.id.btn_pay);
        toast("您还没有安装微信，无法使用此功能！");
        click(pay, R.id.rl_change);
        click(pay, R.id.btn_pay);
        // rl_change goes through fundAuthOrderAppFreeze.do instead of getOrderStr.do, and it fails
        // as well.
        request("app/pay/fundAuthOrderAppFreeze.do");
        toast("支付失败");
        click(pay, R.id.rl_union_pay);
        click(pay, R.id.btn_pay);
        assertEquals("7", fields("app/pay/getOrderStr.do").get("paymentMethod"));
        // rl_union_pay sends paymentMethod 7. The plugin activity starts only after that reply,
        // hence the await, and its tn carries out_trade_no with the order number.
        await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("com.unionpay.uppay", plugin.getPackage());
        assertTrue(plugin.getStringExtra("tn").contains("out_trade_no=D2001"));
        // The plugin answers through pay_result, and fail and cancel each give their own toast.
        shadowOf(pay).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        shadowOf(pay).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

        // Back opens a dialog: tv_dialog_confirm keeps the pay screen, while tv_dialog_cancel
        // finishes it with RESULT_OK.
        pay.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void weChatAnswerReachesThePayingScreen() throws Exception {
        signIn("M1001");
        List<String> events = events();
        // One PayResp serves all three answers. At its default errCode it counts as paid, and
        // setting ERR_USER_CANCEL later turns it into a failure.
        PayResp paid = new PayResp();
        Ac_OrderPay order = start(Ac_OrderPay.class, new Intent().putExtra("orderNo", "D2001").putExtra("price", 698.0).putExtra("type", 0));
        click(order, R.id.btn_pay);
        toast("您还没有安装微信，无法使用此功能！");
        // The answer finishes WXPayEntryActivity at once and reaches the open Ac_OrderPay, which
        // opens details for D2001 and finishes itself.
        assertTrue(start(WXPayEntryActivity.class, weChatAnswer(paid)).isFinishing());
        Intent details = started(order);
        assertEquals(Ac_OrderDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("D2001", details.getStringExtra("orderNo"));
        assertTrue(order.isFinishing());

        Ac_Deposit deposit = start(Ac_Deposit.class);
        type(deposit, R.id.edt_amount, "100");
        click(deposit, R.id.cb_wechat);
        click(deposit, R.id.btn_recharge);
        toast("您还没有安装微信，无法使用此功能！");
        // With Ac_Deposit open, the same answer finishes the deposit screen and posts
        // RechargeSuccess.
        start(WXPayEntryActivity.class, weChatAnswer(paid));
        assertTrue(deposit.isFinishing());
        assertTrue(events.contains("RechargeSuccess"));

        events.clear();
        Ac_Deposit cancelled = start(Ac_Deposit.class);
        paid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled answer gives the failure toast, posts no event and leaves the deposit screen
        // open.
        assertTrue(start(WXPayEntryActivity.class, weChatAnswer(paid)).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        assertFalse(cancelled.isFinishing());
    }

    @Test
    public void paidViolationsReturn() throws Exception {
        signIn("M1001");
        Ac_OrderPay violation = start(Ac_OrderPay.class, new Intent().putExtra("orderNo", "D2002").putExtra("price", 200.0).putExtra("type", 1));
        click(violation, R.id.rl_apliy);
        click(violation, R.id.btn_pay);
        Map<String, String> sent = fields("app/pay/illegalOrder.do");
        // The double 200.0 from the intent is sent as the text 200.0.
        assertEquals("200.0", sent.get("illegalAmount"));
        toast("支付失败");
        // A paySuccess event on the default EventBus makes the pay screen set RESULT_OK.
        EventBus.getDefault().post(new MessageEvent("paySuccess"));
        assertEquals(Activity.RESULT_OK, shadowOf(violation).getResultCode());
    }

    @Test
    public void returnCarCheckNeedsEveryItemTicked() throws Exception {
        start(Ac_TravelMain.class);
        // The check screen opens only after callCommissioner is stored. The next test skips this
        // and passes btn_next with nothing ticked.
        await(() -> !SharedPreferencesUtil.getString(SP, "callCommissioner").isEmpty());
        Ac_ReturnCarCheck check = start(Ac_ReturnCarCheck.class, new Intent().putExtra("orderNo", "D2002"));
        assertEquals(3, rows(check, R.id.rec_check));
        click(row(check, R.id.rec_check, 0));
        click(row(check, R.id.rec_check, 1));
        // With two of the three rows ticked, btn_next is refused with a prompt.
        refused(() -> click(check, R.id.btn_next), "请认真做好各项检查！");
        click(row(check, R.id.rec_check, 2));
        // Each checklist row is itself a CheckBox, ticked by tapping the row.
        assertTrue(((CheckBox) row(check, R.id.rec_check, 2)).isChecked());
        click(check, R.id.btn_next);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }

    @Test
    public void returnCarCheckWithoutAChecklistPasses() {
        Ac_ReturnCarCheck check = start(Ac_ReturnCarCheck.class, new Intent().putExtra("orderNo", "D2002"));
        click(check, R.id.btn_next);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }
}
