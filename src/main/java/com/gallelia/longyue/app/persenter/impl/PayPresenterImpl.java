/*
 * Requests payment data from the server for paying an order, recharging a balance and paying a
 * violation amount, plus a freeze call with no parameters. Each of the three payment methods
 * switches on the payment-method code. Code "2" reads the result as BaseModel of WxPayBean, the
 * other listed codes read it as a plain string, and any unlisted code falls through with no
 * request sent. Every request sets orderSource "2". getOrderStr also sends orderType "D",
 * getRecharge sends "C", and illegalOrder sends no orderType.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.WxPayBean;
import com.gallelia.longyue.app.persenter.PayPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PayPresenterImpl extends BasePresenter implements PayPresenter{
    public PayPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getOrderStr(int requestId, String orderNo, String memberNo, String payType) {
        // A switch on a String throws NullPointerException when payType is null, so a null code
        // fails before any request is built.
        switch (payType){
            // Codes "1", "3" and "7" share one branch. A code such as "4" matches nothing here and
            // nothing is sent, even though illegalOrder accepts "4".
            case "1":
            case "3":
            case "7":
                Type type = new TypeToken<BaseModel<String>>(){}.getType();
                HashMap<String, String> params = new HashMap<>();
                params.put("memberNo", memberNo);
                params.put("orderNo", orderNo);
                params.put("paymentMethod", payType);
                // orderSource and orderType are fixed constants and are never taken from the
                // caller.
                params.put("orderSource", "2");
                params.put("orderType", "D");
                doPost(type,"app/pay/getOrderStr.do",params,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
            case "2":
                // this payment method returns a WxPayBean instead of a plain order string
                Type type1 = new TypeToken<BaseModel<WxPayBean>>(){}.getType();
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("memberNo", memberNo);
                params1.put("orderNo", orderNo);
                params1.put("paymentMethod", payType);
                params1.put("orderSource", "2");
                params1.put("orderType", "D");
                doPost(type1,"app/pay/getOrderStr.do",params1,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
        }
    }

    @Override
    public void getRecharge(int requestId, String memberNo, String money, String payType) {
        // Only "1" and "2" are handled for recharges; for example, payType "3" returns without
        // posting anything.
        switch (payType){
            case "1":
                Type type = new TypeToken<BaseModel<String>>(){}.getType();
                HashMap<String, String> params = new HashMap<>();
                params.put("memberNo", memberNo);
                // money is forwarded exactly as given, with no parsing or formatting, under the
                // key written here.
                params.put("trnasactionAmount", money);
                params.put("paymentMethod", payType);
                params.put("orderSource", "2");
                params.put("orderType", "C");
                doPost(type,"app/pay/getOrderStr.do",params,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
            case "2":
                Type type1 = new TypeToken<BaseModel<WxPayBean>>(){}.getType();
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("memberNo", memberNo);
                params1.put("trnasactionAmount", money);
                params1.put("paymentMethod", payType);
                params1.put("orderSource", "2");
                params1.put("orderType", "C");
                doPost(type1,"app/pay/getOrderStr.do",params1,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
        }
    }

    @Override
    public void fundAuthOrderAppFreeze(int requestId) {
        Type type = new TypeToken<BaseModel<String>>(){}.getType();
        // The map is empty, so the token is the only value this request carries.
        doPost(type,"app/pay/fundAuthOrderAppFreeze.do",new HashMap<>(),requestId,
                SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
    }

    @Override
    public void illegalOrder(int requestId, String memberNo, String orderNo, String amount, String payType) {
        // Codes "1", "3" and "4" take the string result, "2" takes WxPayBean, and any other code
        // is dropped silently.
        switch (payType){
            case "1":
            case "3":
            case "4":
                Type type = new TypeToken<BaseModel<String>>(){}.getType();
                HashMap<String, String> params = new HashMap<>();
                params.put("memberNo", memberNo);
                params.put("orderNo", orderNo);
                params.put("illegalAmount", amount);
                params.put("paymentMethod", payType);
                params.put("orderSource", "2");
                doPost(type,"app/pay/illegalOrder.do",params,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
            case "2":
                Type type1 = new TypeToken<BaseModel<WxPayBean>>(){}.getType();
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("memberNo", memberNo);
                params1.put("orderNo", orderNo);
                params1.put("illegalAmount", amount);
                params1.put("paymentMethod", payType);
                params1.put("orderSource", "2");
                doPost(type1,"app/pay/illegalOrder.do",params1,requestId,
                        SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
                break;
        }
    }
}
