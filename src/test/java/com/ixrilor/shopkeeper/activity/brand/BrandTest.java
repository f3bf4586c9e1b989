/*
 * Drives the brand screens from end to end against a backend started fresh for each test with shop
 * 1001 logged in. One test goes from the three-brand list through a brand's detail into the join
 * form and fills nine photo slots. It shows that a deleted slot blocks the submit, then submits
 * and checks that the list and the detail's button both report the review state. The other stops
 * the server before opening a detail and checks that an error toast shows and the button then
 * starts nothing. Photo files are written into a temporary folder.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.main.model.Brand;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brands: the list with the shop's status, a brand's detail, joining it and following the
 * application.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandTest {

    /**
     * Holds the PNG files written for the picked photos; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Kept so that a test can stop the backend and make later requests fail.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startWithShop();
        // Camera permission is granted so that screens checking it go on without a request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    }


    /** Opens the brand's detail from the list row and waits for the detail to arrive. */
    private BrandDetailActivity openDetail(ListView listView, int row) throws Exception {
        // Robolectric only records the started intent, so the detail is built from it by hand; the
        // wait ends when the latest dialog is no longer showing.
        listView.performItemClick(null, row, row);
        final BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, StandIn.next(BrandDetailActivity.class)).setup().get();
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    private static String status(ListView listView, int row) {
        // Builds a fresh row view from the adapter rather than reading an on-screen child, so it
        // shows the adapter's current data even before the list lays out again.
        return ((TextView) listView.getAdapter().getView(row, null, listView).findViewById(R.id.textView_status)).getText().toString();
    }

    @Test
    public void joiningABrandSendsNinePicturesThenItsProgressShows() throws Exception {
        final BrandActivity list = Robolectric.buildActivity(BrandActivity.class).setup().get();
        final ListView listView = list.findViewById(R.id.listView);
        // Waits for the list request; the backend's seed has three brands, and row 2 is the one
        // joined below.
        StandIn.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);
        assertEquals("可加盟", status(listView, 2));

        BrandDetailActivity detail = openDetail(listView, 2);
        // The brand's web page must never allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) detail.findViewById(R.id.xWebView)).getSettings().getMixedContentMode());
        Button button = detail.findViewById(R.id.button_review_progress);
        assertEquals(application.getString(R.string.brand_join_in), button.getText().toString());
        // Before joining, the detail's button carries the join label, and tapping it must open
        // BrandJoinInActivity.
        StandIn.click(button);
        BrandJoinInActivity joinIn = Robolectric.buildActivity(BrandJoinInActivity.class, StandIn.next(BrandJoinInActivity.class)).setup().get();
        GridView photos = joinIn.findViewById(R.id.gridView);
        // Fills slots 0 to 8; each pick writes its own 40 × 30 PNG, with one red pixel in the
        // slot's column.
        for (int slot = 0; slot < 9; slot++) {
            StandIn.pickPhoto(joinIn, photos, slot, folder.getRoot());
        }
        // A deleted photo stops the submit until it is picked again.
        StandIn.click(photos.getAdapter().getView(4, null, photos).findViewById(R.id.textView_delete));
        // With slot 4 empty, submitting must toast the all-pictures message and keep the form
        // open.
        StandIn.click(joinIn.findViewById(R.id.button_submit));
        assertEquals(application.getString(R.string.register_all_picture), ShadowToast.getTextOfLatestToast());
        assertEquals(false, joinIn.isFinishing());
        // Picking slot 4 again completes the set, so the next submit goes to the server.
        StandIn.pickPhoto(joinIn, photos, 4, folder.getRoot());
        StandIn.click(joinIn.findViewById(R.id.button_submit));
        StandIn.waitFor(() -> "加盟申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes both the form and the detail behind it.
        assertEquals(true, joinIn.isFinishing());
        assertEquals(true, detail.isFinishing());
        // The join broadcast makes the list reload.
        StandIn.waitFor(() -> status(listView, 2).equals("审核中"));

        // Reopening the detail must now show the review-progress label, and tapping it opens
        // BrandAlreadyJoinedActivity.
        detail = openDetail(listView, 2);
        assertEquals(application.getString(R.string.brand_review_progress), ((Button) detail.findViewById(R.id.button_review_progress)).getText().toString());
        StandIn.click(detail.findViewById(R.id.button_review_progress));
        final BrandAlreadyJoinedActivity progress = Robolectric.buildActivity(BrandAlreadyJoinedActivity.class, StandIn.next(BrandAlreadyJoinedActivity.class)).setup().get();
        final GridView grid = progress.findViewById(R.id.gridView);
        StandIn.waitFor(() -> grid.getAdapter() != null);
        assertEquals("审核中", ((TextView) progress.findViewById(R.id.textView_status)).getText().toString());
        // The progress screen must list all nine submitted pictures.
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void withoutItsDetailTheButtonOpensNothing() throws Exception {
        final ListView listView = Robolectric.buildActivity(BrandActivity.class).setup().get().findViewById(R.id.listView);
        StandIn.waitFor(() -> listView.getAdapter() != null);
        // Stopping the server after the list has loaded makes only the detail request fail.
        server.stop();
        BrandDetailActivity detail = openDetail(listView, 0);
        assertEquals(application.getString(R.string.app_net_error), ShadowToast.getTextOfLatestToast());
        // With no detail loaded, tapping the button must start no screen at all.
        StandIn.click(detail.findViewById(R.id.button_review_progress));
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
