/*
 * Declares a File upload and two checks that each send a member number plus two photo strings.
 */
package com.gallelia.longyue.app.persenter;

import java.io.File;

public interface FileUploadPresenter {
    void uploadFile(int requestId,File file);
    void checkCard(int requestId,String memberNo,String  idCardPhotoUrl,String  idCardPhotoReverseUrl);
    void checkDrivingLicence(int requestId,String memberNo,String  driverLicensePhotoUrl1,String  driverLicensePhotoUrl2);
}
