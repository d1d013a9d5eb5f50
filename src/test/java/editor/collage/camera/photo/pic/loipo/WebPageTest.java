package editor.collage.camera.photo.pic.loipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gallevio.cloudlib.sns.SnsHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The EULA and privacy pages: opened from the launcher's login tips, shown as web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void theLoginTipsLinksOpenTheEulaAndThePrivacyPolicy() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView tips = home.findViewById(R.id.home_login_tips);

        link(tips, "End User License Agreement").onClick(tips);
        assertEquals(EulaActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        link(tips, "Privacy Policy").onClick(tips);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEulaPageLoadsBelowItsHeaderAndHandsMarketLinksToTheMarket() {
        EulaActivity page = Robolectric.buildActivity(EulaActivity.class).setup().get();
        View content = page.getCurrentFragment().getView();
        WebView web = content.findViewById(com.gallevio.cloudlib.R.id.webview_container);
        ViewGroup header = page.findViewById(R.id.web_page_header);

        assertEquals("file:///android_asset/eula.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(header.getLayoutParams().height,
                ((ViewGroup.MarginLayoutParams) web.getLayoutParams()).topMargin);
        SnsHeaderView headerView = (SnsHeaderView) header.getChildAt(0);
        assertEquals("End User License Agreement", ((TextView) headerView.getChildAt(1)).getText().toString());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.app.example/terms"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example.app"));
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.app", market.getDataString());

        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "file:///android_asset/eula.html");
        assertEquals(View.VISIBLE,
                content.findViewById(com.gallevio.cloudlib.R.id.webveiw_load_error).getVisibility());

        headerView.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    private static ClickableSpan link(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                return span;
            }
        }
        throw new AssertionError("no link " + text);
    }
}
