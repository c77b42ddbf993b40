/*
 * Declares a paged member invoice list and a submit that sends a whole InvoiceModel.
 */
package com.gallelia.longyue.app.persenter;

import com.gallelia.longyue.app.model.InvoiceModel;

public interface InvocePresenter {
    void queryMemberInvoceData(int requestId,String memberNo, String pageNo);
    void submit(int requestId, InvoiceModel model);
}
