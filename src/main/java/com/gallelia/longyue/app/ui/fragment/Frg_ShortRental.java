/*
 * Lets the user book a daily rental: pickup and return cities and stores, start and end dates, and
 * door delivery or collection flags, all written into orderBean. Each change of a city, store or
 * date calls loadModels, which lists models for the pickup store and the current dates. The
 * choosing field records which of a paired pickup or return view opened a city or store request,
 * so the reply's dialog writes to the matching fields. A model tap and the go button both run
 * missing() first. A model tap then fills the return city and store from the pickup ones when they
 * are unset and passes the bean to the confirm screen.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseFragment;
import com.gallelia.longyue.app.adapter.BaseRecyclerAdapter;
import com.gallelia.longyue.app.model.CarModel;
import com.gallelia.longyue.app.model.CityModel;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.model.ShopModel;
import com.gallelia.longyue.app.persenter.impl.CarInfoPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.HomePresenterImpl;
import com.gallelia.longyue.app.persenter.impl.StoreDataPresenterImpl;
import com.gallelia.longyue.app.ui.activity.Ac_OrderConfirm;
import com.gallelia.longyue.app.utils.DateUtils;
import com.gallelia.longyue.app.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//短租
public class Frg_ShortRental extends BaseFragment {

    /**
     * Request ids echoed back in requestId; MODEL_ACTION and CAR_ACTION replies both fill the
     * model list.
     */
    public static final int CITY_ACTION = 10001;
    public static final int STORE_ACTION = 10002;
    public static final int MODEL_ACTION = 10003;
    public static final int CAR_ACTION = 10004;

    @BindView(R.id.rcy_recommended_models)
    RecyclerView rcy_recommended_models;
    @BindView(R.id.ll_home_pick_car)
    LinearLayout ll_home_pick_car;
    @BindView(R.id.sw_service)
    Switch sw_service;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_take)
    LinearLayout ll_take;
    @BindView(R.id.take_city_name)
    TextView take_city_name;
    @BindView(R.id.return_city_name)
    TextView return_city_name;
    @BindView(R.id.take_car_locations)
    TextView take_car_locations;
    @BindView(R.id.return_car_locations)
    TextView return_car_locations;
    @BindView(R.id.cb_send_car)
    CheckBox cb_send_car;
    @BindView(R.id.cb_take_car)
    CheckBox cb_take_car;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_star_year_month)
    TextView tv_star_year_month;
    @BindView(R.id.tv_star_week)
    TextView tv_star_week;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_week)
    TextView tv_end_week;
    @BindView(R.id.sw_self_help)
    Switch sw_self_help;
    @BindView(R.id.go_take_car)
    Button go_take_car;

    HomePresenterImpl homePresenter;
    StoreDataPresenterImpl storeDataPresenter;
    CarInfoPresenterImpl carInfoPresenter;

    /**
     * Collects every choice; it travels to Ac_OrderConfirm as the "orderBean" extra, so
     * CreateOrderBean must be serializable or parcelable for putExtra to accept it.
     */
    CreateOrderBean orderBean = new CreateOrderBean();
    List<CarModel> carModels = new ArrayList<>();
    BaseRecyclerAdapter<CarModel> carAdapter;

    /** The view whose city or store is being chosen. */
    int choosing;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frg_short_rental;
    }

    @Override
    public void initView() {
        homePresenter = new HomePresenterImpl(this);
        storeDataPresenter = new StoreDataPresenterImpl(this);
        carInfoPresenter = new CarInfoPresenterImpl(this);
        // Tapping a model starts the order for it right away rather than just marking it selected.
        carAdapter = new BaseRecyclerAdapter<CarModel>(mContext, carModels, R.layout.item_text, (view, position) -> openOrder(carModels.get(position))) {
            @Override
            protected void bind(View view, CarModel item) {
                ((TextView) view).setText(item.getModelName() + "  ¥" + DoubleUtils.round(item.getDayPrice()) + "/天");
            }
        };
        rcy_recommended_models.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_recommended_models.setAdapter(carAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The first load runs before anything is chosen, so the store and dates are whatever a
        // fresh bean holds.
        loadModels();
    }

    private void loadModels() {
        // Filters by the pickup store and the two dates only; the return store and city play no
        // part here.
        homePresenter.getHomeCarModelData(MODEL_ACTION, "1", orderBean.getSTime(), orderBean.getETime(), orderBean.getStoreNo(), "", "");
    }

    /** What must still be chosen before cars can be listed, or null. */
    private String missing() {
        // The checks run in this order, so only the first gap is reported: with a city chosen but
        // no store, the toast asks for the pickup store even when the dates are also missing. The
        // return city and store are not checked because openOrder defaults them.
        if (orderBean.getCityId() == null) {
            return "请选择取车城市";
        }
        if (orderBean.getStoreNo() == null) {
            return "请选择取车门店";
        }
        if (orderBean.getSTime() == null) {
            return "请选择取车时间";
        }
        return orderBean.getETime() == null ? "请选择还车时间" : null;
    }

    private void openOrder(CarModel car) {
        String missing = missing();
        if (missing != null) {
            showToast(missing);
            return;
        }
        orderBean.setModelId(car.getModelId());
        orderBean.setModelName(car.getModelName());
        // Defaults the return city to the pickup city only when none was chosen, so an explicit
        // return choice is kept.
        if (orderBean.getCitySecondId() == null) {
            orderBean.setCitySecondId(orderBean.getCityId());
        }
        // Copies the number and the name together so the confirm screen names the same store it
        // books.
        if (orderBean.getReturnStoreNo() == null) {
            orderBean.setReturnStoreNo(orderBean.getStoreNo());
            orderBean.setReturnStoreName(orderBean.getStoreName());
        }
        Intent intent = new Intent(mContext, Ac_OrderConfirm.class);
        intent.putExtra("orderBean", orderBean);
        startActivity(intent);
    }

    @OnClick({R.id.ll_take, R.id.take_city_name, R.id.return_city_name, R.id.take_car_locations, R.id.return_car_locations,
            R.id.cb_send_car, R.id.cb_take_car, R.id.go_take_car, R.id.ll_send, R.id.ll_take_date, R.id.ll_startDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_city_name:
            case R.id.return_city_name:
                // The clicked view id is kept until the city reply's dialog reads it to decide
                // pickup or return.
                choosing = view.getId();
                homePresenter.getCity(CITY_ACTION, 0, 0);
                break;
            case R.id.take_car_locations:
            case R.id.return_car_locations:
                choosing = view.getId();
                // The pickup store list uses the pickup city; the return store list needs the
                // return city, which only a return-city choice sets, so otherwise the user is told
                // to choose a city first.
                String cityId = choosing == R.id.take_car_locations ? orderBean.getCityId() : orderBean.getCitySecondId();
                if (cityId == null) {
                    showToast("请先选择城市");
                    return;
                }
                storeDataPresenter.getStoreData(STORE_ACTION, "", "", cityId, "");
                break;
            case R.id.ll_send:
                // Deliberately falls through: a tap on the row toggles the box, then shares the
                // box's own update of the flag, switch, label and address row.
                cb_send_car.toggle();
            case R.id.cb_send_car:
                // Stored as 1 or 0 from the box's state after any toggle.
                orderBean.setIsTakeCarDoor(cb_send_car.isChecked() ? 1 : 0);
                sw_service.setChecked(cb_send_car.isChecked());
                tv_send.setText(cb_send_car.isChecked() ? "送车上门" : "到店取车");
                ll_home_pick_car.setVisibility(cb_send_car.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_take:
                // Same fall-through as above: the row toggles the box, then the box case syncs the
                // flag and switch.
                cb_take_car.toggle();
            case R.id.cb_take_car:
                orderBean.setIsBackCarDoor(cb_take_car.isChecked() ? 1 : 0);
                sw_self_help.setChecked(cb_take_car.isChecked());
                break;
            case R.id.ll_take_date:
            case R.id.ll_startDate:
                // One picker serves both dates; the lambda captures which end it sets. It always
                // opens on today, not on the earlier choice.
                boolean start = view.getId() == R.id.ll_take_date;
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    calendar.set(year, month, day);
                    setDate(start, calendar.getTime());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.go_take_car:
                // The go button needs the same four choices; its CAR_ACTION reply then replaces
                // the model list through the default branch.
                String missing = missing();
                if (missing != null) {
                    showToast(missing);
                    return;
                }
                carInfoPresenter.querySelectCarListData(CAR_ACTION, SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo"), "",
                        orderBean.getSTime(), orderBean.getETime(), "1", "1", orderBean.getStoreNo(), "", "");
                break;
        }
    }

    private void setDate(boolean start, Date date) {
        if (start) {
            // The bean keeps the yyyy-MM-dd text from DateUtils.format, and the view shows that
            // same text.
            orderBean.setSTime(DateUtils.format(date));
            tv_star_year_month.setText(orderBean.getSTime());
            tv_star_week.setText(DateUtils.week(date));
        } else {
            orderBean.setETime(DateUtils.format(date));
            tv_end_time.setText(orderBean.getETime());
            tv_end_week.setText(DateUtils.week(date));
        }
        // The day count appears only when both dates are set. DateUtils.days rounds the
        // millisecond difference over 86400000, so two dates three calendar days apart show 3天
        // even across a 23- or 25-hour day.
        if (orderBean.getSTime() != null && orderBean.getETime() != null) {
            tv_day.setText(DateUtils.days(DateUtils.parse(orderBean.getSTime()), DateUtils.parse(orderBean.getETime())) + "天");
        }
        // Each date change reloads models for the new range.
        loadModels();
    }

    @Override
    public void onSuccess(BaseListModel model, int requestId) {
        switch (requestId) {
            case CITY_ACTION:
                List<CityModel> cities = CityModel.all(model.getData());
                String[] names = new String[cities.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = cities.get(i).getCityName();
                }
                new AlertDialog.Builder(mContext).setTitle("选择城市").setItems(names, (dialog, which) -> {
                    CityModel city = cities.get(which);
                    // Any choosing value other than the pickup city view is treated as the return
                    // city.
                    if (choosing == R.id.take_city_name) {
                        orderBean.setCityId(city.getCityId());
                        take_city_name.setText(city.getCityName());
                    } else {
                        orderBean.setCitySecondId(city.getCityId());
                        return_city_name.setText(city.getCityName());
                    }
                    loadModels();
                }).show();
                break;
            case STORE_ACTION:
                // The list is cast unchecked to shops, and names is built in the same order so
                // which indexes both.
                List<ShopModel> shops = model.getData();
                String[] shopNames = new String[shops.size()];
                for (int i = 0; i < shopNames.length; i++) {
                    shopNames[i] = shops.get(i).getStoreName();
                }
                new AlertDialog.Builder(mContext).setTitle("选择门店").setItems(shopNames, (dialog, which) -> {
                    ShopModel shop = shops.get(which);
                    // Pickup choices fill storeNo and storeName, which loadModels and missing()
                    // read; return choices fill only the return fields.
                    if (choosing == R.id.take_car_locations) {
                        orderBean.setStoreNo(shop.getStoreNo());
                        orderBean.setStoreName(shop.getStoreName());
                        take_car_locations.setText(shop.getStoreName());
                    } else {
                        orderBean.setReturnStoreNo(shop.getStoreNo());
                        orderBean.setReturnStoreName(shop.getStoreName());
                        return_car_locations.setText(shop.getStoreName());
                    }
                    loadModels();
                }).show();
                break;
            default:
                // Reached by MODEL_ACTION and CAR_ACTION replies alike; the rows are swapped in
                // place, so the adapter must be told.
                carModels.clear();
                carModels.addAll(model.getData());
                carAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // A failed model or car query empties the list, so models left from earlier choices cannot
        // be tapped; other errors only show the message.
        if (requestId == MODEL_ACTION || requestId == CAR_ACTION) {
            carModels.clear();
            carAdapter.notifyDataSetChanged();
        }
        showToast(message);
    }
}
