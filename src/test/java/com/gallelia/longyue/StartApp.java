package com.gallelia.longyue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: launches Ac_TravelMain under Robolectric against the stand-in
 * server on 127.0.0.1 and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        try {
            ActivityController<Ac_TravelMain> controller = Robolectric.buildActivity(Ac_TravelMain.class).setup();
            RecyclerView models = controller.get().findViewById(R.id.rcy_recommended_models);
            // Waiting for at least one child makes the dump include the list's rows, not just the
            // empty layout.
            AppTest.await(() -> models.getChildCount() > 0);
            StringBuilder texts = new StringBuilder();
            collect(controller.get().getWindow().getDecorView(), texts);
            System.out.println("Ac_TravelMain shows:" + texts);
        } finally {
            server.close();
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with all its children. A TextView with empty
        // text contributes its hint, and one with neither contributes nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append("\n  ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
