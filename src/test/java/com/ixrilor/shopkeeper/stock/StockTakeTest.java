/*
 * Tests the stock-take screen against a StandInServer. One test edits a product's counted amount
 * in a dialog and checks both the list row and the server's stock entry. The other checks that the
 * back arrow finishes the screen. The first test holds the server.state lock while it confirms two
 * amounts, so both saves are in flight together.
 */
package com.ixrilor.shopkeeper.stock;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {

    @Test
    public void aTakenAmountIsSavedAndListed() throws Exception {
        StandInServer server = StandIn.start();
        PrefsUtil.put("shop_id", "1001");
        StockTakeActivity stock = Robolectric.buildActivity(StockTakeActivity.class).setup().get();
        final ListView list = stock.findViewById(R.id.listview);
        // The list fills only after the server answers, so the test waits for its two products.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.edit_stock_amount);
        // The dialog opens with the product's current amount, 12.
        assertEquals("12", amount.getText().toString());
        amount.setText("");
        // An empty amount disables the confirm button.
        assertEquals(false, dialog.findViewById(R.id.details_button).isEnabled());
        amount.setText("10");
        // A second product's amount confirmed before the first is answered leaves the first one's
        // to be saved too.
        synchronized (server.state) {
            StandIn.click(dialog.findViewById(R.id.details_button));
            list.getAdapter().getView(1, null, list).performClick();
            Dialog second = ShadowDialog.getLatestDialog();
            ((EditText) second.findViewById(R.id.edit_stock_amount)).setText("5");
            StandIn.click(second.findViewById(R.id.details_button));
        }
        // Both rows have to read "已盘点", which shows that the first save was not lost when the
        // second was confirmed before it was answered.
        StandIn.waitFor(() -> ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_check)).getText().toString().equals("已盘点")
                && ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text_check)).getText().toString().equals("已盘点"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("10", ((TextView) row.findViewById(R.id.text_amount)).getText().toString());
        // Row 0's saved entry must hold the new amount, 10, and check_tag "1".
        JsonObject item = server.state.getAsJsonObject("stations").getAsJsonObject("1001").getAsJsonArray("stock").get(0).getAsJsonObject();
        assertEquals("10", item.get("amount").getAsString());
        assertEquals("1", item.get("check_tag").getAsString());
    }

    @Test
    public void theTitleBarsBackArrowClosesTheScreen() throws Exception {
        StandIn.start();
        PrefsUtil.put("shop_id", "1001");
        StockTakeActivity stock = Robolectric.buildActivity(StockTakeActivity.class).setup().get();
        // The back arrow only finishes the screen; no server answer is awaited first.
        StandIn.click(stock.findViewById(R.id.go_back));
        assertEquals(true, stock.isFinishing());
    }
}
