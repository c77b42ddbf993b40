/*
 * Calls presenter methods directly with a Recorder as their view, then checks the request each one
 * sent and the answer the Recorder got. That answer exposes a list or model reply and its code,
 * and the test casts the data to the bean type the presenter should produce. Calls that depend on
 * a token read it from shared preferences, so it is stored before the presenter runs.
 */
package com.gallelia.longyue;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.model.AddRescueBean;
import com.gallelia.longyue.app.model.BannerModel;
import com.gallelia.longyue.app.model.RescueCarModel;
import com.gallelia.longyue.app.model.RescueCarOrderModel;
import com.gallelia.longyue.app.model.ShopListModel;
import com.gallelia.longyue.app.model.TraveGuidesModel;
import com.gallelia.longyue.app.persenter.impl.ConfirmOrderPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.HomePresenterImpl;
import com.gallelia.longyue.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.PayPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.RescueCarPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.StoreDataPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.TravelGuidesDetailsPresenterImpl;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The presenter calls that no screen makes: what each sends and how its reply comes back. */
public class PresenterTest extends AppTest {

    @Test
    public void homeCalls() throws Exception {
        // With a token stored, the header checks can tell which calls attach it:
        // getHomeAdvertData.do goes out without it, while unreadCount.do carries it.
        SharedPreferencesUtil.putString(SP, "token", "tk-M1001");
        Recorder view = new Recorder();
        HomePresenterImpl home = new HomePresenterImpl(view);
        home.advertising(1);
        assertTrue(view.answered().list.getData().get(0) instanceof BannerModel);
        assertEquals(null, request("app/home/getHomeAdvertData.do").getHeader("token"));

        view = new Recorder();
        new HomePresenterImpl(view).getDifferentCity(2, "310100", "320100");
        // The model data here is an untyped map, and differentCityFee is the double 200.0. The
        // unread count below is likewise the double 6.0.
        assertEquals(200.0, ((Map<?, ?>) view.answered().model.getData()).get("differentCityFee"));
        request("app/carInfo/getDifferentCity.do");
        view = new Recorder();
        // A null city id is sent as the text null, and the answer comes back with code 3 instead
        // of the 2 passed in.
        new HomePresenterImpl(view).getDifferentCity(2, null, "320100");
        assertEquals("null", fields("app/carInfo/getDifferentCity.do").get("cityId"));
        assertEquals(Integer.valueOf(3), view.answered().code);

        view = new Recorder();
        new HomePresenterImpl(view).unreadCount(3, "M1001");
        assertEquals(6.0, view.answered().model.getData());
        assertEquals("tk-M1001", request("app/message/unreadCount.do").getHeader("token"));
        view = new Recorder();
        new HomePresenterImpl(view).underwayOrder(4, "M1001");
        assertEquals("D2002", view.answered().model.getData());
    }

    @Test
    public void addCustomSendsTheFixedMemberName() throws Exception {
        Recorder view = new Recorder();
        new ConfirmOrderPresenterImpl(view).addCustom(1, "别克GL8", "13800000001");
        Map<String, String> sent = fields("app/custom/addCustom.do");
        // memberName goes out as -- with no name passed in. The model name comes from the second
        // argument.
        assertEquals("--", sent.get("memberName"));
        assertEquals("别克GL8", sent.get("customModelName"));
        assertEquals("需求已提交", view.answered().model.getMessage());
    }

    @Test
    public void storeDataNewSendsTheImplsKeys() throws Exception {
        Recorder view = new Recorder();
        // The arguments reach the request as lon and cityCode, and the reply's two stores come
        // back typed as ShopListModel.
        new StoreDataPresenterImpl(view).getStoreDataNew(1, "121.5", "31.2", "310100", "");
        Map<String, String> sent = fields("app/store/getStoreDataNew.do");
        assertEquals("121.5", sent.get("lon"));
        assertEquals("310100", sent.get("cityCode"));
        assertEquals(2, view.answered().list.getData().size());
        assertTrue(view.list.getData().get(0) instanceof ShopListModel);
    }

    @Test
    public void orderCancelAndCommentWithoutGrade() throws Exception {
        Recorder view = new Recorder();
        // The prompt call fetches the warning text. cancelOrderDay then sends memberNo and orderNo
        // and answers with its own message.
        new OrderPresenterImpl(view).cancelOrderDaypPrompt(1, "D2001");
        assertEquals("取消订单将扣除基础服务费，是否继续？", view.answered().model.getMessage());
        view = new Recorder();
        new OrderPresenterImpl(view).cancelOrderDay(2, "M1001", "D2001");
        Map<String, String> sent = fields("app/orderday/cancelOrderDay.do");
        assertEquals("M1001", sent.get("memberNo"));
        assertEquals("D2001", sent.get("orderNo"));
        assertEquals("订单已取消", view.answered().model.getMessage());
        // With the last argument false, the body has no score field even though 5 is passed, but
        // it still carries bizNo.
        new OrderPresenterImpl(view).orderComments(3, "M1001", "1", "D2003", "5", "好", "", false);
        String body = body("app/orderday/comments.do");
        assertFalse(body.contains("score"));
        assertTrue(body.contains("\"bizNo\":\"D2003\""));
    }

    @Test
    public void rescueCalls() throws Exception {
        Recorder view = new Recorder();
        new RescueCarPresenterImpl(view).getOngoingOrder(1, "M1001", "1");
        assertTrue(view.answered().list.getData().get(0) instanceof RescueCarModel);
        view = new Recorder();
        new RescueCarPresenterImpl(view).getOngoingRescue(2, "R01");
        assertEquals("上海市浦东新区张江路", ((RescueCarOrderModel) view.answered().model.getData()).getRescueAddress());

        Calendar time = Calendar.getInstance();
        time.set(2026, 11, 16, 9, 30, 5);
        view = new Recorder();
        // addRescue posts the bean as JSON, and Calendar month 11 is written as 12 in rescueTime,
        // in year-month-day form with 24-hour time to the second.
        new RescueCarPresenterImpl(view).addRescue(3, new AddRescueBean("M1001", "延安高架", time.getTime()));
        RecordedRequest add = request("app/rescue/addRescue.do");
        assertTrue(add.getHeader("Content-Type").startsWith("application/json"));
        assertTrue(add.getBody().clone().readUtf8().contains("\"rescueTime\":\"2026-12-16 09:30:05\""));
        assertEquals("救援已提交，请保持电话畅通", view.answered().model.getMessage());

        // The grades map by position: the first, 5, goes to serviceAttitude and the third, 3, to
        // faultAttitude.
        new RescueCarPresenterImpl(view).rescueComments(4, "R01", "5", "4", "3", "及时", "");
        Map<String, String> sent = fields("app/rescue/rescueComments.do");
        assertEquals("5", sent.get("serviceAttitude"));
        assertEquals("3", sent.get("faultAttitude"));
    }

    @Test
    public void tourDetailsAreTyped() throws Exception {
        Recorder view = new Recorder();
        // The tour number goes out as tourismNo, and the model arrives as a TraveGuidesModel.
        new TravelGuidesDetailsPresenterImpl(view).getTourDetails(1, "T02");
        assertEquals("上海一日游 2", ((TraveGuidesModel) view.answered().model.getData()).getTourName());
        assertEquals("T02", fields("app/tour/getTourDetails.do").get("tourismNo"));
    }

    @Test
    public void payTypesThatAreNotHandledSendNothing() throws Exception {
        PayPresenterImpl pay = new PayPresenterImpl(new Recorder());
        // Method 9 for getOrderStr, 3 for getRecharge and 7 for illegalOrder send no request,
        // although OrderTest sends getOrderStr with 7. illegalOrder with 4 goes through.
        pay.getOrderStr(1, "D2001", "M1001", "9");
        pay.getRecharge(1, "M1001", "100", "3");
        pay.illegalOrder(1, "M1001", "D2002", "200", "7");
        assertTrue(posts().isEmpty());
        pay.illegalOrder(1, "M1001", "D2002", "200", "4");
        assertEquals("4", fields("app/pay/illegalOrder.do").get("paymentMethod"));
    }
}
