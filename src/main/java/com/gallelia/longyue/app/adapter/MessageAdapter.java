/*
 * Shows messages as rows of title, push time and a read label, and reports taps by the message's
 * id.
 */
package com.gallelia.longyue.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.listener.CustomOnClick;
import com.gallelia.longyue.app.model.MessageModel;

import java.util.List;

/**
 * Message rows: title, push time and whether the message was read.
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageModel> {
    private final CustomOnClick listener;

    public MessageAdapter(Context mContext, List<MessageModel> list, int layoutRes, CustomOnClick listener) {
        // No item listener is given, since onItemClick below replaces the method that would use
        // it.
        super(mContext, list, layoutRes, null);
        this.listener = listener;
    }

    /**
     * Read status 1 shows the read label; any other value shows the unread one.
     */
    @Override
    protected void bind(View view, MessageModel item) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_pushTime)).setText(item.getPushTime());
        ((TextView) view.findViewById(R.id.tv_read_status)).setText(item.getReadStatus() == 1 ? "已读" : "未读");
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The tapped row's message id goes to the listener together with its position.
        listener.onClick(list.get(position).getMessageId(), position);
    }
}
