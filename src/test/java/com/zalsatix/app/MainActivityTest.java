/*
 * Launches the package's launcher activity under Robolectric and checks that its bridge loads the
 * local https origin and can open the served index page.
 */
package com.zalsatix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsBridgeServingWebApp() throws Exception {
        var webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        // Registers this package as the current web view before the activity is built and set up.
        ShadowWebView.setCurrentWebViewPackage(webView);
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalsatix.app");
        var bridge = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge();
        assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // Opening the asset throws if index.html is missing under the server's base path, which
        // fails the test; the stream is closed at once.
        bridge.getContext().getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html").close();
    }
}
