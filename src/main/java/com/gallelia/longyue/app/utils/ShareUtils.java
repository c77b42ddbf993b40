/*
 * Builds a WeChat web-page message from a title, description and link and sends it to a chat or to
 * moments, registering the app id from resources before each send.
 */
package com.gallelia.longyue.app.utils;

import android.content.Context;

import com.gallelia.longyue.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {
    /** Shares a web page through WeChat, registering the app first: scene 0 to a friend, 1 to moments. */
    public static void sendWXMsg(IWXAPI api, Context context, String title, String content, String url, int scene) {
        api.registerApp(context.getString(R.string.wx_appid));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction label.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 0 picks a chat session; every other scene value posts to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
