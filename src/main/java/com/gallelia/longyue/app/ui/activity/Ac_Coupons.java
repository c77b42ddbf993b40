/*
 * Lists the member's coupons in the shared list screen. requestPage asks the presenter for one
 * page at a time, and rowText turns each coupon into a two-line row. A tap hands the coupon back
 * only when some activity is waiting for a result.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;

import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.CouponsModel;
import com.gallelia.longyue.app.persenter.impl.IllegalPresenterImpl;
import com.gallelia.longyue.app.utils.DoubleUtils;

/**
 * The member's coupons. Started for a result, a tap returns the coupon (extra "coupon").
 */
public class Ac_Coupons extends BaseListActivity<CouponsModel> {

    private static final int COUPON_ACTION = 10001;

    IllegalPresenterImpl illegalPresenter;

    @Override
    public void initView() {
        initTitle("优惠券");
        // The presenter must exist before any page is requested, because requestPage calls it.
        illegalPresenter = new IllegalPresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        illegalPresenter.queryMemberCouponData(COUPON_ACTION, memberNo, pageNo);
    }

    @Override
    protected String rowText(CouponsModel item) {
        return item.getCouponName() + "  ¥" + DoubleUtils.round(item.getAmount()) + "\n有效期至 " + item.getEndTime();
    }

    @Override
    protected void onItemClick(CouponsModel item) {
        // When the screen was opened with plain startActivity there is no caller, so a tap does
        // nothing. Ac_OrderConfirm opens it for a result and reads the "coupon" extra back.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("coupon", item));
            finish();
        }
    }
}
