/*
 * Checks two things: the travel tab's link to the guides screen, and how the scenic-spot list on
 * Ac_TravelGuides loads, pages, refreshes and handles empty replies. The list tests read rows of
 * R.id.rcy_car and compare them with the fields posted to app/tour/queryTourList.do. The paging
 * test's pulls assume 11 tours match GUIDE_LABEL, so page 2 is short.
 */
package com.gallelia.longyue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallelia.longyue.app.ui.activity.Ac_TravelGuides;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.app.ui.fragment.Frg_ScenicSpot;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The travel tab, the travel guides and the scenic-spot list. */
public class TravelTest extends AppTest {

    @Test
    public void travelTabOpensTheGuides() throws Exception {
        Ac_TravelMain main = start(Ac_TravelMain.class);
        click(main, R.id.tv_tab_travel);
        // The first entry of today_special_offer must be the guides entry, and clicking it starts
        // Ac_TravelGuides.
        View guides = row(main, R.id.today_special_offer, 0);
        assertEquals("攻略", ((TextView) guides).getText().toString());
        click(guides);
        assertEquals(Ac_TravelGuides.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void scenicSpotsLoadWhenShownAndPageOnPulls() throws Exception {
        Ac_TravelGuides guides = start(Ac_TravelGuides.class);
        Map<String, String> page = fields("app/tour/queryTourList.do");
        // The first request filters by LabelType, set to the screen's GUIDE_LABEL, and asks for
        // page 1.
        assertEquals(Ac_TravelGuides.GUIDE_LABEL, page.get("LabelType"));
        assertEquals("1", page.get("pageNo"));
        assertEquals(10, rows(guides, R.id.rcy_car));
        View first = row(guides, R.id.rcy_car, 0);
        assertEquals("上海一日游 1", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("行程 1：外滩、豫园、陆家嘴", ((TextView) first.findViewById(R.id.tv_summary)).getText().toString());

        View refresh = guides.findViewById(R.id.refreshLayout);
        // Loading more asks for page 2, which raises the count from 10 to 11. Because that page
        // was short, a further pull must post nothing.
        pull(refresh, -300);
        assertEquals("2", fields("app/tour/queryTourList.do").get("pageNo"));
        await(() -> rows(guides, R.id.rcy_car) == 11);
        posts();
        pull(refresh, -300);
        assertTrue(posts().isEmpty());

        // A downward pull reloads page 1 and replaces the rows, so the count falls back to 10
        // instead of growing.
        pull(refresh, 300);
        assertEquals("1", fields("app/tour/queryTourList.do").get("pageNo"));
        await(() -> rows(guides, R.id.rcy_car) == 10);
    }

    @Test
    public void aReplyWithoutAListAddsNoSpots() throws Exception {
        Ac_TravelGuides guides = start(Ac_TravelGuides.class);
        assertEquals(10, rows(guides, R.id.rcy_car));
        pagesWithoutAList(guides, R.id.rcy_car);
    }

    @Test
    public void aLabelWithoutToursShowsTheEmptyView() throws Exception {
        Ac_TravelGuides guides = start(Ac_TravelGuides.class);
        Bundle arguments = new Bundle();
        // Label 9 has no tours, so the fragment's first page is empty and it must show tv_empty.
        arguments.putString("dictId", "9");
        Frg_ScenicSpot empty = new Frg_ScenicSpot();
        empty.setArguments(arguments);
        // commitNow runs the replacement at once, so the fragment's view exists when the wait
        // below reads it.
        guides.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, empty).commitNow();
        await(() -> empty.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
