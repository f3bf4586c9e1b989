/*
 * Covers screens opened from the drawer, against the server from StandIn.startWithShop. The ledger
 * must keep each tab's list apart when responses arrive late, and withdrawals below 100 must be
 * refused. The college list opens article pages at server.url(). Quality feedback must refuse to
 * open its product picker when loading failed, and when it is filed with a photo it shows up in
 * the list and detail. StandIn.next is used here to get the intent of an activity just started,
 * and each such intent builds the next screen.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.WebViewActivity;
import com.ixrilor.shopkeeper.activity.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's screens: reconciliation and withdrawal, the business college, quality feedback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideTest {

    /**
     * The JUnit rule creates a folder for the picked photo's file and deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The seeded shop provides the ledger entries, the bank, the balance, college articles,
        // the order 5003 and one feedback.
        server = StandIn.startWithShop();
    }

    private JsonObject shop() {
        return server.state.getAsJsonObject("shops").getAsJsonObject("1001");
    }


    @Test
    public void ledgerByKindThenAWithdrawalOfAtLeast100() throws Exception {
        FinancialReconciliationActivity ledger = Robolectric.buildActivity(FinancialReconciliationActivity.class).setup().get();
        final ListView entries = ledger.findViewById(R.id.fullHeightListView);
        StandIn.waitFor(() -> entries.getAdapter() != null);
        // With all kinds selected, the ledger shows two entries.
        assertEquals(2, entries.getAdapter().getCount());
        // Income that arrives after the user went back to all is kept for income alone.
        StandIn.click(ledger.findViewById(R.id.secondMenuTextView_income));
        // Advances the main looper's clock by half a second, so the income tab's handling runs
        // before the switch back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandIn.click(ledger.findViewById(R.id.secondMenuTextView_all));
        // A real sleep gives the income response time to arrive while all is selected; the list
        // must still show both entries.
        Thread.sleep(1000);
        StandIn.waitFor(() -> entries.getAdapter().getCount() == 2);
        StandIn.click(ledger.findViewById(R.id.secondMenuTextView_income));
        StandIn.waitFor(() -> entries.getAdapter().getCount() == 1);
        StandIn.click(ledger.findViewById(R.id.button));

        // The ledger's button starts the withdrawal screen, and its intent is used to build it.
        final BalancePutForwardActivity withdraw = Robolectric.buildActivity(BalancePutForwardActivity.class, StandIn.next(BalancePutForwardActivity.class)).setup().get();
        StandIn.waitFor(() -> ((TextView) withdraw.findViewById(R.id.textView_bank)).getText().length() > 0);
        // The bank name is loaded from the server before any amount is entered.
        assertEquals("中国工商银行", ((TextView) withdraw.findViewById(R.id.textView_bank)).getText().toString());
        EditText money = withdraw.findViewById(R.id.editText_money);
        money.setText("50");
        StandIn.click(withdraw.findViewById(R.id.button_submit));
        // An amount of 50, below the minimum of 100, only shows the balance_put_forward_100 hint.
        assertEquals(application.getString(R.string.balance_put_forward_100), ShadowToast.getTextOfLatestToast());
        // After this reset, the next assertion can only pass if a new toast was shown.
        ShadowToast.reset();
        // A lone dot, which is not a number, gets the same hint as a small amount.
        money.setText(".");
        StandIn.click(withdraw.findViewById(R.id.button_submit));
        assertEquals(application.getString(R.string.balance_put_forward_100), ShadowToast.getTextOfLatestToast());
        money.setText("150");
        StandIn.click(withdraw.findViewById(R.id.button_submit));
        StandIn.waitFor(() -> application.getString(R.string.app_submit_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the 150 withdrawal, the stored balance reads 350.00.
        assertEquals("350.00", shop().get("balance").getAsString());

        PresentRecordActivity records = Robolectric.buildActivity(PresentRecordActivity.class).setup().get();
        final ListView withdrawals = records.findViewById(R.id.listView);
        StandIn.waitFor(() -> withdrawals.getAdapter() != null);
        // The record list then holds two withdrawals.
        assertEquals(2, withdrawals.getAdapter().getCount());
    }

    @Test
    public void collegeArticleOpensItsPage() throws Exception {
        BusinessCollegeActivity college = Robolectric.buildActivity(BusinessCollegeActivity.class).setup().get();
        final ListView list = college.findViewById(R.id.pinnedHeaderListView);
        StandIn.waitFor(() -> list.getAdapter() != null);
        // The college list has five adapter rows.
        assertEquals(5, list.getAdapter().getCount());
        // Position 4 opens the article whose page ends with college-3, so adapter positions and
        // article numbers do not match.
        list.performItemClick(null, 4, 0);
        assertEquals(server.url() + "/page/college-3", StandIn.next(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void feedbackProductsThatFailedToLoadOpenNoPicker() throws Exception {
        // The server is stopped before the screen loads the order's products, so the product field
        // has nothing to pick from.
        server.stop();
        QualityFeedbackApplyActivity apply = Robolectric.buildActivity(QualityFeedbackApplyActivity.class,
                new Intent(application, QualityFeedbackApplyActivity.class).putExtra("order_id", "5003")).setup().get();
        StandIn.waitFor(() -> application.getString(R.string.app_net_error).equals(ShadowToast.getTextOfLatestToast()));
        StandIn.click(apply.findViewById(R.id.textView_question_product));
        // No popup means the product picker was never opened.
        assertNull(shadowOf(application).getLatestPopupWindow());
    }

    @Test
    public void feedbackIsFiledWithAPhotoAndItsDetailShows() throws Exception {
        // Camera permission is granted before the screen is built.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        final QualityFeedbackApplyActivity apply = Robolectric.buildActivity(QualityFeedbackApplyActivity.class,
                new Intent(application, QualityFeedbackApplyActivity.class).putExtra("order_id", "5003")).setup().get();
        final GridView photos = apply.findViewById(R.id.gridView);
        // The photo grid's adapter is the sign that the screen is ready.
        StandIn.waitFor(() -> photos.getAdapter() != null);
        StandIn.click(apply.findViewById(R.id.button_submit));
        // A submit with no product chosen only shows the product hint.
        assertEquals(application.getString(R.string.quality_feedback_detail_question_product_hint), ShadowToast.getTextOfLatestToast());
        StandIn.click(apply.findViewById(R.id.textView_question_product));
        // Confirming the picker's default selects the first product of order 5003.
        StandIn.click(shadowOf(application).getLatestPopupWindow().getContentView().findViewById(ixrilor.com.pickerview.R.id.textView_sure));
        assertEquals("红油抄手（一份）", ((TextView) apply.findViewById(R.id.textView_question_product)).getText().toString());
        ((EditText) apply.findViewById(R.id.editText_product_batch)).setText("20261119");
        ((EditText) apply.findViewById(R.id.editText_description)).setText("有异物");
        // Picks a photo into the first grid cell, using a file in the temporary folder.
        StandIn.pickPhoto(apply, photos, 0, folder.getRoot());
        // With the photo added, the grid has two cells.
        assertEquals(2, photos.getAdapter().getCount());
        StandIn.click(apply.findViewById(R.id.button_submit));
        StandIn.waitFor(apply::isFinishing);
        // The filed feedback comes after the seeded one, so it is at index 1, with the typed
        // description and one image.
        JsonObject filed = shop().getAsJsonArray("feedbacks").get(1).getAsJsonObject();
        assertEquals("有异物", filed.get("problem").getAsString());
        assertEquals(1, filed.getAsJsonArray("imgs").size());

        QualityFeedbackActivity list = Robolectric.buildActivity(QualityFeedbackActivity.class).setup().get();
        final ListView feedbacks = list.findViewById(R.id.listView);
        StandIn.waitFor(() -> feedbacks.getAdapter() != null);
        assertEquals(2, feedbacks.getAdapter().getCount());
        // The first feedback is opened; its detail loads the handling text from the server.
        feedbacks.performItemClick(null, 0, 0);
        final QualityFeedbackDetailActivity detail = Robolectric.buildActivity(QualityFeedbackDetailActivity.class,
                StandIn.next(QualityFeedbackDetailActivity.class)).setup().get();
        StandIn.waitFor(() -> ((TextView) detail.findViewById(R.id.textView_deal_detail)).getText().length() > 0);
        assertEquals("已补发两份", ((TextView) detail.findViewById(R.id.textView_deal_detail)).getText().toString());
        StandIn.click(detail.findViewById(R.id.button_batch));
        // The batch button opens the order screen for the same order 5003 the feedback was filed
        // for.
        assertEquals("5003", StandIn.next(OrderDetailActivity.class).getStringExtra("order_id"));
    }
}
