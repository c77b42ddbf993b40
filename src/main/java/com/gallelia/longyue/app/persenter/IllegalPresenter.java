/*
 * Declares three paged member lists; the implementation sends a fixed pageSize of 10 for each.
 */
package com.gallelia.longyue.app.persenter;

public interface IllegalPresenter {
    void queryMemberCarIllegalData(int requestId,String memberNo, String pageNo);
    void queryMemberCouponData(int requestId,String memberNo, String pageNo);
    void getMemberDepositList(int requestId,String memberNo, String pageNo);
}
