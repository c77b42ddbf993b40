package com.gallelia.longyue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.longyue.server.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each test gets its own stand-in server on 127.0.0.1 (system property
 * longyue.server), a fresh EventBus and click debouncing switched on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String SP = "com.gallelia.longyue";

    /** A success reply that leaves out its data. */
    protected static final String NO_DATA = "{\"code\":1,\"message\":\"成功\"}";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        set(EventBus.class, "defaultInstance", null);
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (replies arrive on it), failing after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next request to path, failing when none comes within 5 s; the main looper runs meanwhile. */
    protected RecordedRequest request(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().equals("/" + path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** The body of the next request to path. */
    protected String body(String path) throws InterruptedException {
        return request(path).getBody().clone().readUtf8();
    }

    protected Map<String, String> fields(String path) throws InterruptedException {
        return StubServer.fields(request(path));
    }

    /** From now on the server answers every call with this reply body. */
    protected void answer(String reply) {
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(reply);
            }
        });
    }

    /** Waits until the latest toast says text. */
    protected static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Drains the requests received so far and returns the paths of the POSTs among them. */
    protected List<String> posts() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        RecordedRequest request;
        while ((request = server.server.takeRequest(150, TimeUnit.MILLISECONDS)) != null) {
            if (request.getMethod().equals("POST")) {
                paths.add(request.getPath());
            }
        }
        return paths;
    }

    /** Asserts that the action shows the toast text and sends nothing. */
    protected void refused(Runnable action, String text) throws InterruptedException {
        posts();
        action.run();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), posts());
    }

    /** A pull on the refresh layout: down (dy > 0) refreshes, up at the list's end loads more. */
    protected static void pull(View layout, float dy) {
        RecyclerView list = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, action, 100, 400 + dy * Math.min(step, 3) / 3, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the list's pages without a list: a load-more keeps the rows and ends load-more, a
     * refresh empties the list.
     */
    protected void pagesWithoutAList(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        View refresh = activity.findViewById(R.id.refreshLayout);
        int shown = list.getAdapter().getItemCount();
        answer(NO_DATA);
        pull(refresh, -300);
        posts();
        pull(refresh, -300);
        assertTrue(posts().isEmpty());
        assertEquals(shown, list.getAdapter().getItemCount());
        pull(refresh, 300);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** The adapter's row count once it has rows. */
    protected static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** The laid-out row of the list. */
    protected static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity that the given one started last. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores the seed member as a sign-in does. */
    protected void signIn(String memberNo) throws InterruptedException {
        Recorder view = new Recorder();
        new MemberInfoPresenterImpl(view).getMemberInfo(1, memberNo);
        await(() -> view.model != null);
        MemberInfoModel member = (MemberInfoModel) view.model.getData();
        SharedPreferencesUtil.putString(SP, "memberNo", member.getMemberNo());
        SharedPreferencesUtil.putString(SP, "token", member.getToken());
        SharedPreferencesUtil.putInt(SP, "censorStatus", member.getStatusExamine());
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO", member);
        server.server.takeRequest();
    }

    /** WeChat's answer for the app's wxapi screens, in the form the SDK hands them over. */
    protected static Intent weChatAnswer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    /** Collects the messages of the MessageEvents posted from now on. */
    protected static List<String> events() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events.messages;
    }

    public static class Events {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            messages.add(event.getMessage());
        }
    }

    /** A view that keeps the last callback it got. */
    public static class Recorder implements BaseView {
        public BaseModel model;
        public BaseListModel list;
        public BaseModel file;
        public Integer code;
        public String message;
        public int requestId;

        @Override
        public void onSuccess(BaseModel model, int requestId) {
            this.model = model;
            this.requestId = requestId;
        }

        @Override
        public void onSuccess(BaseListModel model, int requestId) {
            list = model;
            this.requestId = requestId;
        }

        @Override
        public void onError(int code, String message, int requestId) {
            this.code = code;
            this.message = message;
            this.requestId = requestId;
        }

        @Override
        public void onFileSuccess(BaseModel model, int requestId) {
            file = model;
            this.requestId = requestId;
        }

        /** Waits for any callback. */
        public Recorder answered() {
            await(() -> model != null || list != null || file != null || code != null);
            return this;
        }
    }
}
