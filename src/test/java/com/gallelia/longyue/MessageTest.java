/*
 * Drives the message screens against the test server: sign in a member, start Ac_Message or
 * Ac_MessageDetails, then check the request fields each screen sent and the rows or texts it
 * shows. Member M1001 has twelve messages, so page one fills ten rows and page two adds two.
 * Member M1002 has none. Within a test the steps must run in order, because page one has to load
 * before a pull can ask for page two.
 */
package com.gallelia.longyue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.ui.activity.Ac_Message;
import com.gallelia.longyue.app.ui.activity.Ac_MessageDetails;
import com.gallelia.longyue.app.ui.activity.Ac_WebView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paged message list and one message's details. */
public class MessageTest extends AppTest {

    /**
     * The cast assumes each id passed here names a TextView inside that row.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listLoadsTenAPageUntilAShortPage() throws Exception {
        signIn("M1001");
        Ac_Message message = start(Ac_Message.class);
        Map<String, String> page = fields("app/message/getMessageList.do");
        assertEquals("1", page.get("pageNo"));
        assertEquals("10", page.get("pageSize"));
        assertEquals(10, rows(message, R.id.rcy_message));
        View first = row(message, R.id.rcy_message, 0);
        assertEquals("订单提醒 1", rowText(first, R.id.tv_title));
        assertEquals("2026-12-01 10:00", rowText(first, R.id.tv_pushTime));
        assertEquals("未读", rowText(first, R.id.tv_read_status));

        // A pull of -300 on refreshLayout asks for the next page, so the request carries pageNo 2.
        // The ten rows plus the two on that page make twelve.
        pull(message.findViewById(R.id.refreshLayout), -300);
        assertEquals("2", fields("app/message/getMessageList.do").get("pageNo"));
        await(() -> rows(message, R.id.rcy_message) == 12);
        // the short second page ended load-more
        posts();
        pull(message.findViewById(R.id.refreshLayout), -300);
        assertTrue(posts().isEmpty());
    }

    @Test
    public void openingAMessageShowsItsPageAndMarksItRead() throws Exception {
        signIn("M1001");
        Ac_Message message = start(Ac_Message.class);
        click(row(message, R.id.rcy_message, 0));
        Intent web = started(message);
        assertEquals(Ac_WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("消息详情", web.getStringExtra("title"));
        // The url joins the server root, file-server/message/ and the message id, so the first
        // row's id N01 decides the page.
        assertEquals(server.server.url("/") + "file-server/message/N01.html", web.getStringExtra("url"));
        assertEquals("已读", rowText(row(message, R.id.rcy_message, 0), R.id.tv_read_status));
        assertEquals("N01", fields("app/message/details.do").get("messageId"));
    }

    @Test
    public void aReplyWithoutAListAddsNoRows() throws Exception {
        signIn("M1001");
        Ac_Message message = start(Ac_Message.class);
        assertEquals(10, rows(message, R.id.rcy_message));
        pagesWithoutAList(message, R.id.rcy_message);
    }

    @Test
    public void noMessagesShowsTheEmptyView() throws Exception {
        // M1002 is stored as memberNo directly. Its reply holds no messages, so tv_empty must
        // become visible.
        SharedPreferencesUtil.putString(SP, "memberNo", "M1002");
        Ac_Message message = start(Ac_Message.class);
        await(() -> message.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsShowTheMessage() throws Exception {
        // No sign-in is needed here; await holds until the reply has filled tv_title.
        Ac_MessageDetails details = start(Ac_MessageDetails.class, new Intent().putExtra("messageId", "N03"));
        await(() -> text(details, R.id.tv_title).equals("订单提醒 3"));
        assertEquals("2026-12-03 10:00", text(details, R.id.tv_pushTime));
        assertEquals("您的订单 D2003 已更新。", text(details, R.id.tv_content));
    }
}
