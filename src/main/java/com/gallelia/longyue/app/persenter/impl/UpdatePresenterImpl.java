/*
 * Checks for a newer app version by posting an empty map with an empty token, and starts file
 * downloads. Downloads go through the inherited doFileDownload, which receives the inherited
 * baseView and the request id.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.VersionUpdate;
import com.gallelia.longyue.app.persenter.UpdatePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdatePresenterImpl extends BasePresenter implements UpdatePresenter {

    public UpdatePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void checkVersion(int requestId) {
        Type type = new TypeToken<BaseModel<VersionUpdate>>(){}.getType();
        doPost(type,"app/home/NewProjectVersion.do",new HashMap<>(),requestId,"");
    }

    @Override
    public void fileDownload(int requestId, String url, String savePath, String fileName) {
        // Argument order differs from doPost: the view comes before the request id.
        doFileDownload(url, savePath, fileName,baseView,requestId);
    }
}
