/*
 * Robolectric tests of the app's core: the launcher screen, the presenters' round trip to the fake
 * server, and objects kept in shared preferences. The tests use AppTest helpers to start
 * activities, wait for conditions and read back what the fake server received. Assertions about
 * stored values therefore come after an await, because the replies arrive asynchronously. The
 * presenter tests pass a Recorder as the view. They then read the typed model, list or error code
 * it answered with, together with the request id it was given.
 */
package com.gallelia.longyue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.model.InitAppModel;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageModel;
import com.gallelia.longyue.app.persenter.impl.HomePresenterImpl;
import com.gallelia.longyue.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.MessagePresenterImpl;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.app.ui.fragment.Frg_ShortRental;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher, the server wire of BasePresenter, and the stored preferences. */
public class CoreTest extends AppTest {

    @Test
    public void launcherShowsTabsAndStoresAppConfig() throws Exception {
        Ac_TravelMain main = start(Ac_TravelMain.class);
        assertEquals("短租", ((TextView) main.findViewById(R.id.tv_tab_short)).getText().toString());
        assertEquals("旅游", ((TextView) main.findViewById(R.id.tv_tab_travel)).getText().toString());
        // The app config reply is asynchronous, so the test waits until the call-centre number has
        // been stored before it reads that number or the stored InitAppModel.
        await(() -> !SharedPreferencesUtil.getString(SP, "callCommissioner").isEmpty());
        assertEquals("400-800-1234", SharedPreferencesUtil.getString(SP, "callCommissioner"));
        // The whole config object is kept as one preference under initAppModel, and the fake reply
        // gives it three automatic-list dictionary entries.
        InitAppModel config = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), SP, "initAppModel");
        assertEquals(3, config.getAutomaticListSysDict().size());
        // The init request is also checked on the wire: its lat field is sent as the string 0.0.
        assertEquals("0.0", fields("app/appConfig/initAppConfig.do").get("lat"));
        // the short-rental tab shows; a tap on 旅游 shows the travel tab instead
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof Frg_ShortRental);
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        // Fragments are listed in the order they were added, so index 0 is the short-rental tab
        // and index 2 the travel tab. Switching hides one and shows the other rather than
        // replacing it.
        click(main.findViewById(R.id.tv_tab_travel));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        // a rotation reuses the restored tabs: three fragments, one shown
        List<Fragment> tabs = Robolectric.buildActivity(Ac_TravelMain.class).setup().recreate().get().getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        assertEquals(1, tabs.stream().filter(tab -> !tab.isHidden()).count());
    }

    @Test
    public void repliesReachTheirCallbacksTyped() throws Exception {
        Recorder view = new Recorder();
        // Request id 7 goes in with the call and must come back unchanged alongside the parsed
        // MemberInfoModel.
        new MemberInfoPresenterImpl(view).getMemberInfo(7, "M1001");
        assertEquals("M1001", ((MemberInfoModel) view.answered().model.getData()).getMemberNo());
        assertEquals(7, view.requestId);

        Recorder list = new Recorder();
        // Each element of the answered list must already be a typed MessageModel and not raw
        // parsed JSON.
        new MessagePresenterImpl(list).getMessageList(8, "M1001", "1", "10");
        assertTrue(list.answered().list.getData().get(0) instanceof MessageModel);

        Recorder error = new Recorder();
        // The fake server rejects M9999 with code 3 and an expired-login message. The error path
        // must still carry request id 9 and the server's message text.
        new MemberInfoPresenterImpl(error).getMemberInfo(9, "M9999");
        assertEquals(Integer.valueOf(3), error.answered().code);
        assertEquals("登录已失效，请重新登录", error.message);
        assertEquals(9, error.requestId);
    }

    @Test
    public void noServerIsCodeMinusOne() throws Exception {
        // With the mock server closed, the connection fails and the presenter reports code -1 in
        // place of a server code.
        server.close();
        Recorder view = new Recorder();
        new HomePresenterImpl(view).advertising(5);
        assertEquals(Integer.valueOf(-1), view.answered().code);
    }

    @Test
    public void tokenHeaderOnlyWhenStored() throws Exception {
        Recorder view = new Recorder();
        new MemberInfoPresenterImpl(view).getMemberInfo(1, "M1001");
        // Before any token is stored, the memberInfo request carries no token header at all, not
        // an empty one.
        assertNull(request("app/member/memberInfo.do").getHeader("token"));
        // Once a token is in preferences, the next request sends it verbatim in the token header.
        SharedPreferencesUtil.putString(SP, "token", "tk-M1001");
        new MemberInfoPresenterImpl(view).getMemberInfo(1, "M1001");
        RecordedRequest request = request("app/member/memberInfo.do");
        assertEquals("tk-M1001", request.getHeader("token"));
    }

    @Test
    public void storesAndClearsAnObject() throws Exception {
        MemberInfoModel member = new MemberInfoModel();
        member.setNickName("小龙");
        // putPreferences stores a whole object under a key, and getPreferences returns an object
        // with the same nickname.
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO", member);
        assertEquals("小龙", ((MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO")).getNickName());
        // Storing null under the key clears it, so the next read yields null.
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO", null);
        assertNull(SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO"));
    }
}
