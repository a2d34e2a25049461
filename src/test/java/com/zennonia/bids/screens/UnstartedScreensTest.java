/*
 * Starts each screen by a direct intent after one login, and waits for list contents to arrive
 * from the test backend instead of asserting at once. The detail screens get a project's KeyGUID,
 * ProjectID and Iskh extras; the add screens start with an empty intent.
 */
package com.zennonia.bids.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.agency_assess.AddAgencyAssessActivity2;
import com.zennonia.bids.activity.apply.agency_assess.AgencyAssessDetailActivity2;
import com.zennonia.bids.activity.apply.professor_assess.AddProfessorAssessActivity2;
import com.zennonia.bids.activity.apply.professor_assess.ProfessorAssessDetailActivity2;
import com.zennonia.bids.activity.my_assess.MyAssessListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import bidsbackend.BackendServer;

/** The variant screens that nothing starts still open, bind their views and load their lists. */
public class UnstartedScreensTest extends AppTestBase {
    private static final String KEY_GUID = "6f1c2a01-3b4d-4e5f-8a9b-0c1d2e3f4a01";

    @Test
    public void variantScreensOpenAndLoad() throws Exception {
        login("13900139002", "123456");
        // Each start gets a copy of this intent, so nothing one screen adds to its extras reaches
        // the next.
        Intent project = new Intent().putExtra("KeyGUID", KEY_GUID).putExtra("ProjectID", 1).putExtra("Iskh", 1);

        Activity experts = start(ProfessorAssessDetailActivity2.class, new Intent(project));
        waitFor("the experts", () -> listCount(experts) > 0);
        Activity staff = start(AgencyAssessDetailActivity2.class, new Intent(project));
        waitFor("the agency staff", () -> listCount(staff) > 0);

        Activity expertItems = start(AddProfessorAssessActivity2.class, new Intent());
        waitFor("the expert deduction items", () -> ((android.widget.ExpandableListView) expertItems.findViewById(R.id.elv)).getCount() > 0);
        // the items fail to load: 完成 closes the screen
        BackendServer.unreachable = true;
        Activity failed = start(AddProfessorAssessActivity2.class, new Intent());
        // With the backend unreachable the load gets no answer; once the latest dialog is hidden,
        // the failure has been handled and 完成 can be clicked.
        waitFor("the failed load", () -> !ShadowDialog.getLatestDialog().isShowing());
        failed.findViewById(R.id.tv_complete).performClick();
        assertTrue(failed.isFinishing());
        // The flag is static and drops every request while it is set, so it is cleared before the
        // next screen loads.
        BackendServer.unreachable = false;
        Activity staffItems = start(AddAgencyAssessActivity2.class, new Intent());
        assertFalse(staffItems.isFinishing());

        Activity placeholder = start(MyAssessListActivity.class, new Intent());
        assertTrue(placeholder.findViewById(R.id.prlv) instanceof PullToRefreshListView);
    }

    private static int listCount(Activity activity) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.prlv)).getRefreshableView();
        // ListView counts header and footer views along with the adapter's rows, so they are
        // subtracted: a count of 3 with one header and one footer gives 1.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
