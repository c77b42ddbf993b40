/*
 * Declares five requests; confirmOrder and setRentalCarOrder take a ready-built OkHttp
 * RequestBody, while the other three take plain string fields.
 */
package com.gallelia.longyue.app.persenter;

import okhttp3.RequestBody;

public interface ConfirmOrderPresenter {
    void confirmOrder(int requestId,RequestBody ob);
    void setRentalCarOrder(int requestId,RequestBody ob);
    void fundAuthOrderAppFreeze(int requestId,String memberNo,String amount);
    void fundAuthOrderUnFreeze(int requestId,String memberNo);
    void addCustom(int requestId,String customModelName,String phone);
}
