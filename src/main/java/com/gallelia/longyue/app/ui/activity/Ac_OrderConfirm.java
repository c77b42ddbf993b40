/*
 * Confirms a rental order from the CreateOrderBean draft passed in as "orderBean". The draft is
 * updated in place as choices change: pay type 1 (online) or 2 (at the store), deposit type 1
 * (online), 2 (pre-authorised through Alipay) or 3 (at the store), and the chosen coupon.
 * showPrice recomputes the totals from the car details, the fee list, the coupon and the deposit
 * type. It shows nothing until the car-details response has arrived. Confirming needs the
 * explanation box to be checked. It sends the draft as a JSON body, then opens payment or order
 * details depending on the pay type.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.adapter.BaseRecyclerAdapter;
import com.gallelia.longyue.app.model.CarDetailsModel;
import com.gallelia.longyue.app.model.CostModel;
import com.gallelia.longyue.app.model.CouponsModel;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.model.OrderModel;
import com.gallelia.longyue.app.persenter.impl.CarInfoPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.ConfirmOrderPresenterImpl;
import com.gallelia.longyue.app.ui.view.ITextView;
import com.gallelia.longyue.app.utils.DateUtils;
import com.gallelia.longyue.app.utils.DoubleUtils;
import com.gallelia.longyue.app.utils.PayResult;
import com.gallelia.longyue.app.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Confirms the order draft of extra "orderBean": the car's terms and price, paying online or at
 * the store, the deposit paid online, pre-authorised or at the store, a coupon, and the order.
 */
public class Ac_OrderConfirm extends BaseActivity {

    /**
     * These are presenter request ids that onSuccess and onError switch on. CHOOSE_COUPON_REQUEST
     * is the activity result code for Ac_Coupons.
     */
    private static final int CAR_DETAILS_ACTION = 10001;
    private static final int CONFIRM_ORDER_ACTION = 10002;
    private static final int PRE_AUTHORIZATION_ACTION = 10003;
    private static final int CHOOSE_COUPON_REQUEST = 1001;

    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.rcy_order_change)
    RecyclerView rcy_order_change;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_car_config)
    TextView tv_car_config;
    @BindView(R.id.img_car_pic)
    ImageView img_car_pic;
    @BindView(R.id.tv_take_car_time)
    TextView tv_take_car_time;
    @BindView(R.id.tv_take_car_locations)
    TextView tv_take_car_locations;
    @BindView(R.id.tv_return_car_time)
    TextView tv_return_car_time;
    @BindView(R.id.tv_return_car_location)
    TextView tv_return_car_location;
    @BindView(R.id.tv_orderDuration)
    TextView tv_orderDuration;
    @BindView(R.id.tv_isTakeCarDoor)
    TextView tv_isTakeCarDoor;
    @BindView(R.id.tv_isBackCarDoor)
    TextView tv_isBackCarDoor;
    @BindView(R.id.tv_carVehicleRental_details)
    TextView tv_carVehicleRental_details;
    @BindView(R.id.tv_carVehicleRental)
    TextView tv_carVehicleRental;
    @BindView(R.id.tv_carRentalAmount)
    TextView tv_carRentalAmount;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_price_name)
    TextView tv_order_price_name;
    @BindView(R.id.cb_online)
    CheckBox cb_online;
    @BindView(R.id.cb_offline)
    CheckBox cb_offline;
    @BindView(R.id.cb_depositOnLine)
    CheckBox cb_depositOnLine;
    @BindView(R.id.cb_order_explain)
    CheckBox cb_order_explain;
    @BindView(R.id.tv_choose_coupons)
    TextView tv_choose_coupons;
    @BindView(R.id.tv_explain)
    ITextView tv_explain;
    @BindView(R.id.tv_html)
    TextView tv_html;
    @BindView(R.id.cb_pre_authorization)
    CheckBox cb_pre_authorization;
    @BindView(R.id.cb_pre_shop)
    CheckBox cb_pre_shop;
    @BindView(R.id.tv_auth_success)
    TextView tv_auth_success;

    CarInfoPresenterImpl carInfoPresenter;

    ConfirmOrderPresenterImpl confirmOrderPresenter;

    /**
     * This is the draft from the intent. The setters write the pay type, deposit type, member and
     * coupon straight into it before it is sent.
     */
    CreateOrderBean orderBean;

    /**
     * This stays null until the car-details response arrives, and showPrice does nothing while it
     * is null.
     */
    CarDetailsModel carDetails;

    CouponsModel coupon;

    /**
     * The adapter shares this list, so additions show only after notifyDataSetChanged.
     */
    List<CostModel> costs = new ArrayList<>();

    String memberNo;

    /**
     * This is the number of rental days, at least 1. The daily price is multiplied by it.
     */
    int days;

    /**
     * This is the last computed total, including the deposit when it is paid online. It is sent to
     * Ac_OrderPay after the order is created.
     */
    double orderPrice;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_order_confirm;
    }

    @Override
    public void initView() {
        initTitle("确认订单");
        orderBean = (CreateOrderBean) getIntent().getSerializableExtra("orderBean");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo");
        orderBean.setMemberNo(memberNo);
        // The span between start and end is raised to 1 when DateUtils.days gives 0 or less, so a
        // same-day rental is still charged one day.
        days = Math.max(1, DateUtils.days(DateUtils.parse(orderBean.getSTime()), DateUtils.parse(orderBean.getETime())));
        tv_take_car_time.setText(orderBean.getSTime() + " " + DateUtils.week(DateUtils.parse(orderBean.getSTime())));
        tv_return_car_time.setText(orderBean.getETime() + " " + DateUtils.week(DateUtils.parse(orderBean.getETime())));
        tv_take_car_locations.setText(orderBean.getStoreName());
        tv_return_car_location.setText(orderBean.getReturnStoreName());
        tv_orderDuration.setText(days + "天");
        tv_isTakeCarDoor.setText(orderBean.getIsTakeCarDoor() == 1 ? "送车上门" : "到店取车");
        tv_isBackCarDoor.setText(orderBean.getIsBackCarDoor() == 1 ? "上门取车" : "到店还车");
        rcy_order_change.setLayoutManager(new LinearLayoutManager(mContext));
        // Each fee is shown as its name and rounded amount. The list is empty until car details
        // arrive.
        rcy_order_change.setAdapter(new BaseRecyclerAdapter<CostModel>(mContext, costs, R.layout.item_text, null) {
            @Override
            protected void bind(View view, CostModel item) {
                ((TextView) view).setText(item.getName() + "  ¥" + DoubleUtils.round(item.getAmount()));
            }
        });
        // Both defaults are written into the draft before any request. Their showPrice calls
        // return early because carDetails is still null.
        setPayType(1);
        setDepositType(1);
        carInfoPresenter = new CarInfoPresenterImpl(this);
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        showProgressDialog();
        // Car details are priced for the draft's dates, store, door-to-door options and cities.
        // The dialog closes in onSuccess or onError.
        carInfoPresenter.getSelectCarModelData(CAR_DETAILS_ACTION, orderBean.getModelId(), memberNo, orderBean.getSTime(), orderBean.getETime(),
                orderBean.getStoreNo(), orderBean.getIsTakeCarDoor(), orderBean.getIsBackCarDoor(), orderBean.getCityId(), orderBean.getCitySecondId());
    }

    /** Rent, fees, coupon and (paid online) deposit into the shown prices. */
    private void showPrice() {
        if (carDetails == null) {
            return;
        }
        // For example, a day price of 200 over 3 days gives a rent of 600, and fees of 50 and 30
        // make the amount 680.
        double rent = carDetails.getDayPrice() * days;
        double amount = rent;
        for (CostModel cost : costs) {
            amount += cost.getAmount();
        }
        // A 100 coupon brings 680 down to 580. With deposit type 1 and a deposit of 2000 the total
        // becomes 2580. The coupon cut never goes below 0, so an 800 coupon on 680 leaves only the
        // deposit.
        orderPrice = Math.max(0, amount - (coupon == null ? 0 : coupon.getAmount()))
                + (orderBean.getDepositType() == 1 ? carDetails.getDeposit() : 0);
        tv_carVehicleRental_details.setText("¥" + DoubleUtils.round(carDetails.getDayPrice()) + " × " + days + "天");
        tv_carVehicleRental.setText("¥" + DoubleUtils.round(rent));
        tv_carRentalAmount.setText("¥" + DoubleUtils.round(amount));
        tv_yajin.setText("¥" + DoubleUtils.round(carDetails.getDeposit()));
        tv_order_price.setText("¥" + DoubleUtils.round(orderPrice));
        // The label follows the draft's pay type: 1 is online, anything else is at the store.
        tv_order_price_name.setText(orderBean.getPayType() == 1 ? "在线支付" : "到店支付");
    }

    private void setPayType(int payType) {
        orderBean.setPayType(payType);
        cb_online.setChecked(payType == 1);
        cb_offline.setChecked(payType == 2);
        // The total is recomputed on each change, even when carDetails is missing and nothing is
        // shown yet.
        showPrice();
    }

    private void setDepositType(int depositType) {
        orderBean.setDepositType(depositType);
        cb_depositOnLine.setChecked(depositType == 1);
        cb_pre_authorization.setChecked(depositType == 2);
        cb_pre_shop.setChecked(depositType == 3);
        // Any change of deposit type hides the pre-authorisation success mark. The mark comes back
        // only after a new successful pre-authorisation.
        tv_auth_success.setVisibility(View.GONE);
        showPrice();
    }

    @OnClick({R.id.cb_online, R.id.cb_offline, R.id.cb_order_explain, R.id.tv_choose_coupons, R.id.tv_confirm_order,
            R.id.ll_cb_online, R.id.ll_cb_offline, R.id.tv_agreement_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_online:
            // A tap on the checkbox or on its surrounding row selects the same pay type.
            case R.id.ll_cb_online:
                setPayType(1);
                break;
            case R.id.cb_offline:
            case R.id.ll_cb_offline:
                setPayType(2);
                break;
            case R.id.tv_choose_coupons:
                Intent intent = new Intent(mContext, Ac_Coupons.class);
                // The chosen coupon comes back in onActivityResult through CHOOSE_COUPON_REQUEST.
                intent.putExtra("type", 2);
                startActivityForResult(intent, CHOOSE_COUPON_REQUEST);
                break;
            case R.id.tv_agreement_return:
                intent = new Intent(mContext, Ac_WebView.class);
                intent.putExtra("url", CoreConfig.getServer() + "file-server/agreement/rental.html");
                intent.putExtra("title", "租车协议");
                startActivity(intent);
                break;
            case R.id.tv_confirm_order:
                // An order is sent only after the explanation box is checked.
                if (!cb_order_explain.isChecked()) {
                    showToast("请阅读并同意租车说明！");
                    return;
                }
                showProgressDialog();
                // The whole draft, with every choice made on this screen, becomes the request
                // body.
                confirmOrderPresenter.confirmOrder(CONFIRM_ORDER_ACTION, confirmOrderPresenter.jsonBody(orderBean));
                break;
        }
    }

    @OnClick({R.id.cb_depositOnLine, R.id.ll_depositOnLine})
    public void OnLine() {
        setDepositType(1);
    }

    @OnClick({R.id.cb_pre_authorization, R.id.ll_pre_authorization})
    public void onPreAuthorization() {
        // Deposit type 2 is set before the server answers. A failed freeze or authorisation sets
        // it back to 1.
        setDepositType(2);
        showProgressDialog();
        // The freeze request carries the car's deposit as a string, and the presenter's answer is
        // an Alipay order string.
        confirmOrderPresenter.fundAuthOrderAppFreeze(PRE_AUTHORIZATION_ACTION, memberNo, String.valueOf(carDetails.getDeposit()));
    }

    @OnClick({R.id.cb_pre_shop, R.id.ll_pre_shop})
    public void onPreShop() {
        setDepositType(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_COUPON_REQUEST && resultCode == RESULT_OK) {
            // The returned coupon replaces any earlier one. Its number goes into the draft and its
            // amount into the next showPrice.
            coupon = (CouponsModel) data.getSerializableExtra("coupon");
            orderBean.setCouponNo(coupon.getCouponNo());
            tv_choose_coupons.setText(coupon.getCouponName() + "  -¥" + DoubleUtils.round(coupon.getAmount()));
            showPrice();
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        // Each of the three responses closes the dialog it opened.
        closeProgressDialog();
        switch (requestId) {
            case CAR_DETAILS_ACTION:
                carDetails = (CarDetailsModel) model.getData();
                tv_car_name.setText(carDetails.getModelName());
                tv_car_config.setText(carDetails.getModelConfig());
                PicassoUtils.loadHearImg(img_car_pic, mContext, carDetails.getModelImg());
                // The car's fee list is appended to the shared list, then the adapter is told to
                // redraw.
                costs.addAll(carDetails.getCostList());
                rcy_order_change.getAdapter().notifyDataSetChanged();
                showPrice();
                break;
            case PRE_AUTHORIZATION_ACTION:
                String orderInfo = (String) model.getData();
                // Alipay's payV2 blocks, so it runs on a new thread. Its result is applied on the
                // UI thread.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(mContext).payV2(orderInfo, true);
                    runOnUiThread(() -> {
                        boolean authorized = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
                        tv_auth_success.setVisibility(authorized ? View.VISIBLE : View.GONE);
                        showToast(authorized ? "预授权成功" : "预授权失败");
                        // A failed authorisation falls back to paying the deposit online, which
                        // also hides the success mark.
                        if (!authorized) {
                            setDepositType(1);
                        }
                    });
                }).start();
                break;
            case CONFIRM_ORDER_ACTION:
                String orderNo = ((OrderModel) model.getData()).getOrderNo();
                Intent intent;
                // Online payment opens Ac_OrderPay with the computed total and type 0. Store
                // payment goes straight to the order's details.
                if (orderBean.getPayType() == 1) {
                    intent = new Intent(mContext, Ac_OrderPay.class);
                    intent.putExtra("price", orderPrice);
                    intent.putExtra("type", 0);
                } else {
                    intent = new Intent(mContext, Ac_OrderDetails.class);
                }
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                // The confirm screen closes, so going back does not return to an order that is
                // already created.
                finish();
                break;
        }
    }

    @Override
    public void onError(int code, String message, int requestId) {
        closeProgressDialog();
        // A failed freeze request sets the deposit type back to online payment before the message
        // is shown.
        if (requestId == PRE_AUTHORIZATION_ACTION) {
            setDepositType(1);
        }
        showToast(message);
    }
}
