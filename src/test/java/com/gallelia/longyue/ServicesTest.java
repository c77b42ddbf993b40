/*
 * Drives the member-service screens under Robolectric after signing in as member M1001, checking
 * what each screen lists and what it does on a tap or button press. Each test starts an activity
 * and reads or clicks rows of R.id.rcy_list. It then checks finishing state, result intents,
 * toasts, started activities, or the fields and bodies posted to a server path. The recharge test
 * relies on PayTask answering unpaid unless answerNextWith set the next status, so the order of
 * its three payment attempts matters.
 */
package com.gallelia.longyue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.gallelia.longyue.app.model.CouponsModel;
import com.gallelia.longyue.app.ui.activity.Ac_Coupons;
import com.gallelia.longyue.app.ui.activity.Ac_Deposit;
import com.gallelia.longyue.app.ui.activity.Ac_IllegalList;
import com.gallelia.longyue.app.ui.activity.Ac_Invoce;
import com.gallelia.longyue.app.ui.activity.Ac_OrderPay;
import com.gallelia.longyue.app.ui.activity.Ac_RescueCar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member services: coupons, recharge and deposit records, violations, rescue records, invoices. */
public class ServicesTest extends AppTest {

    @Test
    public void couponsAreReturnedOnlyWhenStartedForAResult() throws Exception {
        signIn("M1001");
        // With type 1 and no calling activity, the list is only for viewing: tapping a row must
        // leave the screen open and return nothing.
        Ac_Coupons coupons = start(Ac_Coupons.class, new Intent().putExtra("type", 1));
        assertEquals(2, rows(coupons, R.id.rcy_list));
        assertEquals("新用户立减券  ¥50.00\n有效期至 2027-03-31", ((TextView) row(coupons, R.id.rcy_list, 0)).getText().toString());
        click(row(coupons, R.id.rcy_list, 0));
        assertFalse(coupons.isFinishing());

        Ac_Coupons choosing = start(Ac_Coupons.class, new Intent().putExtra("type", 2));
        // A calling activity makes the screen count as started for a result. With type 2, tapping
        // the second row finishes it with RESULT_OK and that row's CouponsModel under the key
        // coupon.
        shadowOf(choosing).setCallingActivity(new ComponentName(choosing, Ac_Deposit.class));
        click(row(choosing, R.id.rcy_list, 1));
        assertTrue(choosing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choosing).getResultCode());
        assertEquals("Q02", ((CouponsModel) shadowOf(choosing).getResultIntent().getSerializableExtra("coupon")).getCouponNo());
    }

    @Test
    public void rechargeRefusesNoAmountAndEndsUnpaidUnlessPaid() throws Exception {
        signIn("M1001");
        List<String> events = events();
        Ac_Deposit deposit = start(Ac_Deposit.class);
        rows(deposit, R.id.rcy_list);
        refused(() -> click(deposit, R.id.btn_recharge), "请输入充值金额！");
        type(deposit, R.id.edt_amount, "0");
        // Zero gets the same refusal as an empty field, so only an amount above zero goes on to a
        // payment request.
        refused(() -> click(deposit, R.id.btn_recharge), "请输入充值金额！");
        type(deposit, R.id.edt_amount, "100");
        click(deposit, R.id.btn_recharge);
        // The default method is posted as paymentMethod 1 with orderType C. PayTask answers 6001
        // when no next status is set, so the screen shows a failure toast and stays open.
        Map<String, String> sent = fields("app/pay/getOrderStr.do");
        assertEquals("100", sent.get("trnasactionAmount"));
        assertEquals("1", sent.get("paymentMethod"));
        assertEquals("C", sent.get("orderType"));
        toast("支付失败");
        assertFalse(deposit.isFinishing());

        click(deposit, R.id.cb_wechat);
        click(deposit, R.id.btn_recharge);
        // Choosing WeChat switches paymentMethod to 2. Without the WeChat app the attempt ends at
        // a toast instead of a payment.
        assertEquals("2", fields("app/pay/getOrderStr.do").get("paymentMethod"));
        toast("您还没有安装微信，无法使用此功能！");

        click(deposit, R.id.cb_alipay);
        // Only the next payV2 call answers 9000, a paid status; the stub clears it after that
        // call.
        PayTask.answerNextWith("9000");
        click(deposit, R.id.btn_recharge);
        // The test waits for the screen to finish before it checks the success toast and the
        // RechargeSuccess event.
        await(deposit::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.contains("RechargeSuccess"));
    }

    @Test
    public void recordsPageTenAtATimeAndAnEmptyFirstPageShowsTheEmptyView() throws Exception {
        signIn("M1001");
        Ac_Deposit deposit = start(Ac_Deposit.class);
        // M1001 has 11 deposit records: 10 show after page 1, and 11 after page 2 loads.
        assertEquals(10, rows(deposit, R.id.rcy_list));
        assertEquals("1", fields("app/member/getMemberDepositList.do").get("pageNo"));
        // A negative pull is the load-more gesture here; a positive one, as in TravelTest, reloads
        // from page 1.
        pull(deposit.findViewById(R.id.refreshLayout), -300);
        assertEquals("2", fields("app/member/getMemberDepositList.do").get("pageNo"));
        await(() -> rows(deposit, R.id.rcy_list) == 11);
        // The result of posts() is discarded here, so the emptiness check below concerns only the
        // next pull. After a short second page, that pull must send no request.
        posts();
        pull(deposit.findViewById(R.id.refreshLayout), -300);
        assertTrue(posts().isEmpty());

        // M1002 has no deposit records, so page 1 comes back empty and the screen must show
        // tv_empty.
        SharedPreferencesUtil.putString(SP, "memberNo", "M1002");
        Ac_Deposit empty = start(Ac_Deposit.class);
        await(() -> empty.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUnpaidViolationIsPaidAndTheListReloads() throws Exception {
        signIn("M1001");
        Ac_IllegalList illegal = start(Ac_IllegalList.class);
        assertEquals(2, rows(illegal, R.id.rcy_list));
        // Tapping the second violation starts nothing. The first opens Ac_OrderPay for a result,
        // passing orderNo D2002, price 200.0 and type 1.
        click(row(illegal, R.id.rcy_list, 1));
        assertNull(started(illegal));
        click(row(illegal, R.id.rcy_list, 0));
        Intent pay = shadowOf(illegal).getNextStartedActivityForResult().intent;
        assertEquals(Ac_OrderPay.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2002", pay.getStringExtra("orderNo"));
        assertEquals(200.0, pay.getDoubleExtra("price", 0), 0);
        assertEquals(1, pay.getIntExtra("type", 0));
        posts();
        // A RESULT_OK from the payment screen must make the list reload from pageNo 1.
        shadowOf(illegal).receiveResult(pay, Activity.RESULT_OK, null);
        assertEquals("1", fields("app/member/queryMemberCarIllegalData.do").get("pageNo"));
    }

    @Test
    public void rescueRecordsAreListed() throws Exception {
        signIn("M1001");
        Ac_RescueCar rescue = start(Ac_RescueCar.class);
        assertEquals(1, rows(rescue, R.id.rcy_list));
        // The row text starts with the address, then two spaces, then the status.
        assertTrue(((TextView) row(rescue, R.id.rcy_list, 0)).getText().toString().startsWith("上海市浦东新区张江路  已完成"));
    }

    @Test
    public void tappingAnInvoiceAppliesForIt() throws Exception {
        signIn("M1001");
        Ac_Invoce invoice = start(Ac_Invoce.class);
        click(row(invoice, R.id.rcy_list, 0));
        // The application is posted as a JSON body carrying the tapped invoice's orderNo, D2003.
        assertTrue(body("app/invoice/applyInvoice.do").contains("\"orderNo\":\"D2003\""));
        toast("发票申请已提交");
    }
}
