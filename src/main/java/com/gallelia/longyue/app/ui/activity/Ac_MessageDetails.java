/*
 * Shows one message, found by the "messageId" intent extra. initView sends the details request,
 * and onSuccess fills in the title, push time and content from the response.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MessageModel;
import com.gallelia.longyue.app.persenter.impl.MessagePresenterImpl;

public class Ac_MessageDetails extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_pushTime)
    TextView tv_pushTime;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Request code matched in onSuccess; the presenter is built with this activity, so its results
     * come here.
     */
    public static final int MESSAGE_ACTION = 10001;

    MessagePresenterImpl messagePresenter;

    String messageId;

    @Override
    public int getContentViewId(final Bundle savedInstanceState) {
        return R.layout.ac_message_details;
    }

    @Override
    public void initView() {
        initTitle("消息详情");
        // If the extra is absent this is null and is passed to the presenter as is.
        messageId = getIntent().getStringExtra("messageId");
        messagePresenter = new MessagePresenterImpl(this);
        messagePresenter.getMessageDetails(MESSAGE_ACTION,messageId);
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        if (requestCode == MESSAGE_ACTION){
            // The response data for this code must be a MessageModel, or the cast throws.
            MessageModel messageModel = (MessageModel)model.getData();
            tv_title.setText(messageModel.getTitle());
            tv_pushTime.setText(messageModel.getPushTime());

            tv_content.setText(messageModel.getContent());
        }
    }
}
