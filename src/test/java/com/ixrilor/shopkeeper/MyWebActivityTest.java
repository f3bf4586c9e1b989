/*
 * Checks MyWebActivity opened with title and url extras. The title must show in the action bar and
 * the WebView must load the url. Progress callbacks must then drive the progress bar until the
 * finished page hides it at 100. The callbacks are called by hand on the clients the activity
 * installed, reached through Robolectric's ShadowWebView.
 */
package com.ixrilor.shopkeeper;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWebActivityTest {

    @Test
    public void loadsThePageUnderItsTitleAndTheProgressBarGoesAtTheEnd() throws Exception {
        final MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra("title", "打印帮助").putExtra("url", "file:///android_asset/print_help.html")).setup().get();
        assertEquals("打印帮助", ((TextView) web.findViewById(R.id.action_bar_title_tv)).getText().toString());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webView));
        assertEquals("file:///android_asset/print_help.html", page.getLastLoadedUrl());
        // Calls the installed chrome client directly with 40 percent, then lets the main looper
        // run until the bar shows it.
        page.getWebChromeClient().onProgressChanged((WebView) web.findViewById(R.id.webView), 40);
        StandIn.waitFor(() -> web.progressBar.getProgress() == 40);
        page.getWebViewClient().onPageFinished((WebView) web.findViewById(R.id.webView), "file:///android_asset/print_help.html");
        StandIn.waitFor(() -> web.progressBar.getVisibility() == View.GONE);
        assertEquals(100, web.progressBar.getProgress());
        // Also confirms that the asset the url points at is packaged and is not empty.
        assertEquals(true, web.getAssets().open("print_help.html").available() > 0);
    }
}
