/*
 * Lists the member's invoice records through the shared list screen and applies for an invoice on
 * a tap. Page loads and submissions use separate request ids. The server's message is shown when a
 * submission answers, and only submission errors are shown here.
 */
package com.gallelia.longyue.app.ui.activity;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.InvoiceModel;
import com.gallelia.longyue.app.persenter.impl.InvocePresenterImpl;
import com.gallelia.longyue.app.utils.DoubleUtils;

/**
 * The member's invoice records; tapping one applies for its invoice.
 */
public class Ac_Invoce extends BaseListActivity<InvoiceModel> {

    /**
     * This id covers list pages. SUBMIT_ACTION covers invoice applications, and onError uses the
     * two ids to route errors.
     */
    private static final int INVOICE_ACTION = 10001;

    private static final int SUBMIT_ACTION = 10002;

    InvocePresenterImpl invocePresenter;

    @Override
    public void initView() {
        initTitle("申请发票");
        invocePresenter = new InvocePresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        invocePresenter.queryMemberInvoceData(INVOICE_ACTION, memberNo, pageNo);
    }

    @Override
    protected String rowText(InvoiceModel item) {
        // Each row shows the title and status, then the order number, then the rounded amount.
        return item.getInvoiceTitle() + "  " + item.getInvoiceStatus() + "\n订单号：" + item.getOrderNo() + "\n¥" + DoubleUtils.round(item.getAmount());
    }

    @Override
    protected void onItemClick(InvoiceModel item) {
        showProgressDialog();
        // The whole tapped record is passed to the presenter, not just its order number.
        invocePresenter.submit(SUBMIT_ACTION, item);
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        closeProgressDialog();
        // The server's own message is the only feedback. The list is not reloaded.
        showToast(model.getMessage());
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // The dialog is closed for every error, including list errors, which then go to the base
        // handling.
        closeProgressDialog();
        if (requestId == SUBMIT_ACTION) {
            showToast(message);
        } else {
            super.onError(code, message, requestId);
        }
    }
}
