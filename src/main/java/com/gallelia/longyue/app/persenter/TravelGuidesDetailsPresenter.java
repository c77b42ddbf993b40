package com.gallelia.longyue.app.persenter;

public interface TravelGuidesDetailsPresenter {
    /**
     * Looks up one tour by its number. The paged tour list is CarInfoPresenter.queryTourList.
     */
    void getTourDetails(int requestId,String number);
}
