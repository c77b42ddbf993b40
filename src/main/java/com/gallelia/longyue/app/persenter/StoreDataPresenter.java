package com.gallelia.longyue.app.persenter;

public interface StoreDataPresenter {
    void getStoreData(int requestId,String CityId, String citySecondId, String longitude, String latitude);
    /**
     * getStoreDataNew takes exactly the same arguments as getStoreData.
     */
    void getStoreDataNew(int requestId,String CityId, String citySecondId, String longitude, String latitude);
}
