/*
 * Uploads a File and submits two pairs of photo strings for checks. uploadFile goes through
 * doPostFile with no endpoint or token argument and expects a string reply. checkCard and
 * checkDrivingLicence post form fields with the stored token and expect IdentityModel and
 * DrivingModel replies.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.DrivingModel;
import com.gallelia.longyue.app.model.IdentityModel;
import com.gallelia.longyue.app.persenter.FileUploadPresenter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

public class FileUploadPresenterImpl extends BasePresenter implements FileUploadPresenter {
    public FileUploadPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void uploadFile(int requestId, File file) {
        Type returnType = new TypeToken<BaseModel<String>>(){}.getType();
        // Unlike the other calls, no path or token is passed here; the inherited baseView field is
        // passed instead.
        doPostFile(returnType, file, baseView, requestId);
    }
    @Override
    public void checkCard(int requestId,String memberNo, String idCardPhotoUrl, String idCardPhotoReverseUrl) {
        Type returnType = new TypeToken<BaseModel<IdentityModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        // Both photo strings and the member number are copied as given, and a null argument goes
        // into the map as a null value, which HashMap allows.
        parameter.put("idCardPhotoUrl",idCardPhotoUrl);
        parameter.put("idCardPhotoReverseUrl",idCardPhotoReverseUrl);
        doPost(returnType, "app/member/checkCard.do", parameter, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }

    @Override
    public void checkDrivingLicence(int requestId, String memberNo, String driverLicensePhotoUrl1, String driverLicensePhotoUrl2) {
        Type returnType = new TypeToken<BaseModel<DrivingModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("driverLicensePhotoUrl1",driverLicensePhotoUrl1);
        // This method has the same shape as checkCard, but the photo keys end in 1 and 2.
        parameter.put("driverLicensePhotoUrl2",driverLicensePhotoUrl2);
        doPost(returnType, "app/member/checkDrivingLicence.do", parameter, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
}
