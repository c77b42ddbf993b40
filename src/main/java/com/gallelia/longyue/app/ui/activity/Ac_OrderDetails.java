/*
 * Shows one rental order, fetched by the "orderNo" extra, and offers the actions its status
 * allows. loadOrder asks OrderPresenterImpl for the detail. onSuccess stores the reply in order
 * and calls showOrder, which fills the views and sets which action menus are visible. Clicks start
 * payment, renewal, evaluation, door opening or the return check through three presenters. Every
 * reply except a comment reloads the order, so the screen always redraws from fresh server state.
 * The click handlers read order, so they depend on the first detail reply having arrived.
 */
package com.gallelia.longyue.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.CostModel;
import com.gallelia.longyue.app.model.OrderModel;
import com.gallelia.longyue.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.RenewPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.TakeOrReturnCarPresenterImpl;
import com.gallelia.longyue.app.utils.DateUtils;
import com.gallelia.longyue.app.utils.DoubleUtils;
import com.gallelia.longyue.app.utils.PicassoUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * One day-rental order (extra "orderNo") and what can be done with it in its status: pay an
 * unpaid order; take, find, renew and return the car in use; evaluate a finished one; pay an
 * unpaid violation.
 */
public class Ac_OrderDetails extends BaseActivity {

    /**
     * Request ids passed to the presenters and handed back to onSuccess and onError, which use
     * them to tell replies apart.
     */
    private static final int ORDER_DETAIL_ACTION = 10001;
    private static final int RENEW_ACTION = 10002;
    private static final int COMMENT_ACTION = 10003;
    private static final int DATA_SUBMIT_ACTION = 10004;
    /**
     * Request codes for the payment and return-check screens, matched in onActivityResult.
     */
    private static final int PAY_REQUEST = 1001;
    private static final int RETURN_CAR_REQUEST = 1002;

    @BindView(R.id.ll_pay_un_menu)
    LinearLayout ll_pay_un_menu;
    @BindView(R.id.ll_pay_un_prompt)
    LinearLayout ll_pay_un_prompt;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.tv_modelName)
    TextView tv_modelName;
    @BindView(R.id.tv_modelInfo)
    TextView tv_modelInfo;
    @BindView(R.id.tv_car_url)
    ImageView car_url;
    @BindView(R.id.tv_isTakeCarDoor)
    TextView tv_isTakeCarDoor;
    @BindView(R.id.tv_isBackCarDoor)
    TextView tv_isBackCarDoor;
    @BindView(R.id.tv_startParkName)
    TextView tv_startParkName;
    @BindView(R.id.tv_terminalParkName)
    TextView tv_terminalParkName;
    @BindView(R.id.tv_star_year_month)
    TextView tv_star_year_month;
    @BindView(R.id.tv_star_week)
    TextView tv_star_week;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_week)
    TextView tv_end_week;
    @BindView(R.id.tv_orderDuration)
    TextView tv_orderDuration;
    @BindView(R.id.ly_illegal_menu)
    LinearLayout ly_illegal_menu;
    @BindView(R.id.ll_illegal)
    LinearLayout ll_illegal;
    @BindView(R.id.ll_car_deposit)
    LinearLayout ll_car_deposit;
    @BindView(R.id.tv_order_price_type)
    TextView tv_order_price_type;
    @BindView(R.id.tv_illegal)
    TextView tv_illegal;
    @BindView(R.id.tv_illegal_status)
    TextView tv_illegal_status;
    @BindView(R.id.tv_car_deposit)
    TextView tv_car_deposit;
    @BindView(R.id.tv_car_deposit_status)
    TextView tv_car_deposit_status;
    @BindView(R.id.tv_pay_illegal)
    TextView tv_pay_illegal;
    @BindView(R.id.tv_renew)
    TextView tv_renew;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.tv_carPlateNo)
    TextView tv_carPlateNo;
    @BindView(R.id.ll_find_car)
    LinearLayout ll_find_car;
    @BindView(R.id.ll_open_door)
    LinearLayout ll_open_door;
    @BindView(R.id.ll_return_car)
    LinearLayout ll_return_car;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;

    OrderPresenterImpl orderPresenter;

    RenewPresenterImpl renewPresenter;

    TakeOrReturnCarPresenterImpl takeOrReturnCarPresenter;

    /**
     * orderNo comes from the launching intent; memberNo is read from shared preferences and is
     * only used when submitting an evaluation.
     */
    String orderNo, memberNo;

    /**
     * Null until the first ORDER_DETAIL_ACTION reply; replaced whole on every reload.
     */
    OrderModel order;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_order_details;
    }

    @Override
    public void initView() {
        initTitle("订单详情");
        orderNo = getIntent().getStringExtra("orderNo");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo");
        orderPresenter = new OrderPresenterImpl(this);
        renewPresenter = new RenewPresenterImpl(this);
        takeOrReturnCarPresenter = new TakeOrReturnCarPresenterImpl(this);
        // The views stay unfilled until the detail reply reaches onSuccess.
        loadOrder();
    }

    /**
     * Shared entry for every refresh: the first load, a successful payment and each non-comment
     * action reply. The progress dialog it shows is closed in onSuccess or onError.
     */
    private void loadOrder() {
        showProgressDialog();
        orderPresenter.getOrderDetail(ORDER_DETAIL_ACTION, orderNo);
    }

    /**
     * The order status indexes Ac_OrderList.STATUS and picks the menus. For example, status 2
     * ("使用中") shows find car, open door, return car and renew, and hides the pay menu and
     * evaluation.
     */
    private void showOrder() {
        int status = order.getOrderStatus();
        tv_orderNo.setText("订单号：" + order.getOrderNo());
        tv_orderStatus.setText(Ac_OrderList.STATUS[status]);
        tv_orderAmount.setText("¥" + DoubleUtils.round(order.getOrderAmount()));
        tv_order_price_type.setText(order.getPayType() == 1 ? "在线支付" : "到店支付");
        tv_modelName.setText(order.getModelName());
        tv_modelInfo.setText(order.getModelInfo());
        tv_carPlateNo.setText(order.getCarPlateNo());
        PicassoUtils.loadHearImg(car_url, mContext, order.getModelImg());
        tv_startParkName.setText(order.getStartParkName());
        tv_terminalParkName.setText(order.getTerminalParkName());
        tv_star_year_month.setText(order.getSTime());
        // Start and end times arrive as strings; they are parsed back to dates only to get the
        // weekday labels.
        tv_star_week.setText(DateUtils.week(DateUtils.parse(order.getSTime())));
        tv_end_time.setText(order.getETime());
        tv_end_week.setText(DateUtils.week(DateUtils.parse(order.getETime())));
        tv_orderDuration.setText(order.getOrderDuration() + "天");
        tv_isTakeCarDoor.setText(order.getIsTakeCarDoor() == 1 ? "送车上门" : "到店取车");
        tv_isBackCarDoor.setText(order.getIsBackCarDoor() == 1 ? "上门取车" : "到店还车");
        // The violation row depends on the amount being above zero. The violation pay menu below
        // depends on the illegal status instead, so the two are set independently.
        ll_illegal.setVisibility(order.getIllegalAmount() > 0 ? View.VISIBLE : View.GONE);
        tv_illegal.setText("¥" + DoubleUtils.round(order.getIllegalAmount()));
        tv_illegal_status.setText(order.getIllegalStatus() == 1 ? "未支付" : "已处理");
        tv_car_deposit.setText("¥" + DoubleUtils.round(order.getCarDeposit()));
        tv_car_deposit_status.setText(order.getCarDepositStatus());
        // Every menu is set to visible or gone on each call, so after a reload that changes the
        // status, the buttons of the old status disappear.
        show(status == 1, ll_pay_un_menu, ll_pay_un_prompt);
        show(status == 2, ll_find_car, ll_open_door, ll_return_car, tv_renew);
        show(status == 3, tv_evaluation);
        show(order.getIllegalStatus() == 1, ly_illegal_menu);
    }

    /**
     * Sets the same visibility on each of the given views; true means VISIBLE, false means GONE.
     */
    private static void show(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_pay_illegal, R.id.tv_renew, R.id.tv_order_pay, R.id.tv_evaluation, R.id.tv_cost_detail,
            R.id.rl_call_phone, R.id.img_return_navigation, R.id.img_take_navigation})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_order_pay:
            case R.id.tv_pay_illegal:
                // Both pay buttons open Ac_OrderPay. A violation payment sends the violation
                // amount with type 1; an order payment sends the order amount with type 0.
                boolean illegal = view.getId() == R.id.tv_pay_illegal;
                intent = new Intent(mContext, Ac_OrderPay.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("price", illegal ? order.getIllegalAmount() : order.getOrderAmount());
                intent.putExtra("type", illegal ? 1 : 0);
                startActivityForResult(intent, PAY_REQUEST);
                break;
            case R.id.tv_renew:
                // The date picker starts on the current end date. The chosen day is sent as the
                // new end, together with the day count that DateUtils.days gives from the old end
                // to that day.
                Date end = DateUtils.parse(order.getETime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(end);
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    Calendar renewed = Calendar.getInstance();
                    // Sets the time to 00:00:00 of the picked day so that the day count and the
                    // formatted date do not carry the current hour.
                    renewed.set(year, month, day, 0, 0, 0);
                    renewPresenter.forRenewal(RENEW_ACTION, orderNo, String.valueOf(DateUtils.days(end, renewed.getTime())),
                            DateUtils.format(renewed.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_evaluation:
                // A step size of 1 over 5 stars keeps the rating whole, so the (int) cast below
                // loses nothing.
                RatingBar ratingBar = new RatingBar(mContext);
                ratingBar.setNumStars(5);
                ratingBar.setStepSize(1);
                EditText content = new EditText(mContext);
                content.setHint("说说您的用车体验");
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.addView(content);
                // Cancel does nothing. Submit sends the rating, the typed text and whether any
                // star was given. Its reply (COMMENT_ACTION) is only toasted and does not reload
                // the order.
                new AlertDialog.Builder(mContext).setTitle("评价").setView(layout).setNegativeButton("取消", null)
                        .setPositiveButton("提交", (dialog, which) -> orderPresenter.orderComments(COMMENT_ACTION, memberNo, "1", orderNo,
                                String.valueOf((int) ratingBar.getRating()), content.getText().toString(), "", ratingBar.getRating() > 0))
                        .show();
                break;
            case R.id.tv_cost_detail:
                // Builds one line per cost item as name, two spaces, then "¥" and the rounded
                // amount. The list is shown read-only, so tapping a row does nothing.
                String[] costs = new String[order.getCostList().size()];
                for (int i = 0; i < costs.length; i++) {
                    CostModel cost = order.getCostList().get(i);
                    costs[i] = cost.getName() + "  ¥" + DoubleUtils.round(cost.getAmount());
                }
                new AlertDialog.Builder(mContext).setTitle("费用明细").setItems(costs, null).setPositiveButton("确定", null).show();
                break;
            case R.id.rl_call_phone:
                // ACTION_DIAL only fills the number into the dialer and leaves placing the call to
                // the user.
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getStorePhone())));
                break;
            case R.id.img_take_navigation:
                navigate(order.getStartParkLat(), order.getStartParkLon(), order.getStartParkName());
                break;
            case R.id.img_return_navigation:
                navigate(order.getTerminalParkLat(), order.getTerminalParkLon(), order.getTerminalParkName());
                break;
        }
    }

    /**
     * Handles the three in-use actions, which are visible only when the status is 2.
     */
    @OnClick({R.id.ll_find_car, R.id.ll_open_door, R.id.ll_return_car})
    public void CarOperation(View view) {
        switch (view.getId()) {
            case R.id.ll_find_car:
                // Finding the car navigates to the pick-up park, the same target as the take-car
                // navigation button.
                navigate(order.getStartParkLat(), order.getStartParkLon(), order.getStartParkName());
                break;
            case R.id.ll_open_door:
                showProgressDialog();
                // Opening the door and the return after the check call dataSubmit with the same
                // arguments except the last: 1 here, 2 in onActivityResult. The reply toasts and
                // reloads.
                takeOrReturnCarPresenter.dataSubmit(DATA_SUBMIT_ACTION, orderNo, "", 1, "", 1);
                break;
            case R.id.ll_return_car:
                Intent intent = new Intent(mContext, Ac_ReturnCarCheck.class);
                intent.putExtra("orderNo", orderNo);
                // The return is submitted only after Ac_ReturnCarCheck finishes with RESULT_OK.
                startActivityForResult(intent, RETURN_CAR_REQUEST);
                break;
        }
    }

    /**
     * Builds a geo URI with the place name as the query. For example, 31.2, 121.5 and "A B" give
     * "geo:31.2,121.5?q=A%20B".
     */
    private void navigate(double lat, double lon, String name) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(name))));
    }

    /**
     * Any intent with no app to handle it ends in a toast instead of a crash.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled payment or return check leaves the screen as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PAY_REQUEST) {
            loadOrder();
        } else if (requestCode == RETURN_CAR_REQUEST) {
            showProgressDialog();
            takeOrReturnCarPresenter.dataSubmit(DATA_SUBMIT_ACTION, orderNo, "", 1, "", 2);
        }
    }

    /**
     * A detail reply replaces order and redraws. Any other reply toasts the server message; all
     * except a comment then reload, because renewal, payment and car actions can change the status
     * and the menus.
     */
    @Override
    public void onSuccess(BaseModel model, int requestId) {
        closeProgressDialog();
        if (requestId == ORDER_DETAIL_ACTION) {
            order = (OrderModel) model.getData();
            showOrder();
        } else {
            showToast(model.getMessage());
            if (requestId != COMMENT_ACTION) {
                loadOrder();
            }
        }
    }

    @Override
    public void onError(int code, String message, int requestId) {
        closeProgressDialog();
        showToast(message);
    }
}
