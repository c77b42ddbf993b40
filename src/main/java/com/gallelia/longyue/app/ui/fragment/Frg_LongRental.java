/*
 * Lets the user book a monthly rental: a start date, a term of 1, 3, 6 or 12 months, a city and a
 * car model, then submits the order. Every choice is written into orderBean. showTerm derives the
 * end date from start and months and stores both dates in the bean, so the model query and the
 * submitted order carry the dates shown on screen once it has run. Presenter replies come back
 * through onSuccess and onError tagged with the request ids below. A list reply for CITY_ACTION
 * opens a city picker, any other list reply replaces the model list, and a plain reply is treated
 * as a placed order.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseFragment;
import com.gallelia.longyue.app.adapter.BaseRecyclerAdapter;
import com.gallelia.longyue.app.model.CarModel;
import com.gallelia.longyue.app.model.CityModel;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.persenter.impl.ConfirmOrderPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.HomePresenterImpl;
import com.gallelia.longyue.app.ui.activity.Ac_LongOrderList;
import com.gallelia.longyue.app.utils.DateUtils;
import com.gallelia.longyue.app.utils.DoubleUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

//长租
public class Frg_LongRental extends BaseFragment {

    /**
     * Request ids handed to the presenters and echoed back as requestId, so the shared callbacks
     * can tell the replies apart.
     */
    public static final int CITY_ACTION = 10001;
    public static final int MODEL_ACTION = 10002;
    public static final int RENTAL_ACTION = 10003;

    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_star_year)
    TextView tv_star_year;
    @BindView(R.id.tv_end_year)
    TextView tv_end_year;
    @BindView(R.id.take_city)
    TextView take_city;
    @BindView(R.id.rcy_tenancy_term)
    RecyclerView rcy_tenancy_term;
    @BindView(R.id.rcy_recommended_models)
    RecyclerView rcy_recommended_models;

    HomePresenterImpl homePresenter;
    ConfirmOrderPresenterImpl confirmOrderPresenter;

    /**
     * The order under construction; the term, date, city and model taps fill it, and go_rent_car
     * sends it as a JSON body.
     */
    CreateOrderBean orderBean = new CreateOrderBean();
    List<CarModel> carModels = new ArrayList<>();
    BaseRecyclerAdapter<CarModel> carAdapter;

    /** The tenancy terms in months. */
    final List<Integer> terms = Arrays.asList(1, 3, 6, 12);
    /**
     * The chosen start date, initially now; the date picker replaces only year, month and day, and
     * only the date part is ever formatted.
     */
    Calendar start = Calendar.getInstance();
    /**
     * Starts at 1, the first entry of terms, so the first display matches the first grid cell.
     */
    int months = 1;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frg_long_rental;
    }

    @Override
    public void initView() {
        homePresenter = new HomePresenterImpl(this);
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        // One grid column per term puts all four choices in a single row.
        rcy_tenancy_term.setLayoutManager(new GridLayoutManager(mContext, terms.size()));
        rcy_tenancy_term.setAdapter(new BaseRecyclerAdapter<Integer>(mContext, terms, R.layout.item_text, (view, position) -> {
            // A term tap only changes months and recomputes the end date; the model list is not
            // reloaded.
            months = terms.get(position);
            showTerm();
        }) {
            @Override
            protected void bind(View view, Integer item) {
                ((TextView) view).setText(item + "个月");
            }
        });
        carAdapter = new BaseRecyclerAdapter<CarModel>(mContext, carModels, R.layout.item_text, (view, position) -> {
            // The model is only remembered here; go_rent_car refuses to submit until a model id is
            // set.
            orderBean.setModelId(carModels.get(position).getModelId());
            orderBean.setModelName(carModels.get(position).getModelName());
            showToast("已选车型：" + orderBean.getModelName());
        }) {
            @Override
            protected void bind(View view, CarModel item) {
                ((TextView) view).setText(item.getModelName() + "  ¥" + DoubleUtils.round(item.getDayPrice()) + "/天");
            }
        };
        rcy_recommended_models.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_recommended_models.setAdapter(carAdapter);
        // Runs once at setup so the date views are filled and orderBean holds sTime and eTime
        // before any model query or submission.
        showTerm();
    }

    /** The start date, the term and the end date that follows from them. */
    private void showTerm() {
        // Works on a clone so adding the term does not move start. Calendar.add clamps to the
        // target month's length: a start on the 31st with a one-month term into a 30-day month
        // ends on the 30th.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, months);
        orderBean.setSTime(DateUtils.format(start.getTime()));
        orderBean.setETime(DateUtils.format(end.getTime()));
        SimpleDateFormat year = new SimpleDateFormat("yyyy年", Locale.CHINA);
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        tv_star_year.setText(year.format(start.getTime()));
        tv_star_time.setText(day.format(start.getTime()));
        tv_end_year.setText(year.format(end.getTime()));
        tv_end_time.setText(day.format(end.getTime()));
        tv_month.setText(months + "个月");
    }

    @Override
    protected void lazyLoad() {
        // The model query uses the bean's dates, but later term or date changes do not re-run it.
        homePresenter.getHomeCarModelData(MODEL_ACTION, "2", orderBean.getSTime(), orderBean.getETime(), "", "", "");
    }

    @OnClick({R.id.take_city, R.id.go_rent_car, R.id.ll_star_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_city:
                homePresenter.getCity(CITY_ACTION, 0, 0);
                break;
            case R.id.ll_star_time:
                // DatePickerDialog months are zero-based like Calendar.MONTH, so they pass
                // straight into start.set.
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    start.set(year, month, day);
                    showTerm();
                }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.go_rent_car:
                // Only the model is checked before submitting; the city may still be unset.
                if (orderBean.getModelId() == null) {
                    showToast("请选择车型");
                    return;
                }
                orderBean.setMemberNo(SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo"));
                confirmOrderPresenter.setRentalCarOrder(RENTAL_ACTION, confirmOrderPresenter.jsonBody(orderBean));
                break;
        }
    }

    @Override
    public void onSuccess(BaseListModel model, int requestId) {
        if (requestId == CITY_ACTION) {
            // The dialog's which index matches cities, because names is built from it in the same
            // order.
            List<CityModel> cities = CityModel.all(model.getData());
            String[] names = new String[cities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i).getCityName();
            }
            new AlertDialog.Builder(mContext).setTitle("选择城市").setItems(names, (dialog, which) -> {
                orderBean.setCityId(cities.get(which).getCityId());
                take_city.setText(cities.get(which).getCityName());
            }).show();
        } else {
            // Every list reply that is not the city list is taken as car models and replaces the
            // current rows.
            carModels.clear();
            carModels.addAll(model.getData());
            carAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        // Any plain-model success is handled as a placed order: the server message is toasted,
        // then the order list opens with index 0.
        showToast(model.getMessage());
        Intent intent = new Intent(mContext, Ac_LongOrderList.class);
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // Errors only show the message; the current model list stays as it is.
        showToast(message);
    }
}
