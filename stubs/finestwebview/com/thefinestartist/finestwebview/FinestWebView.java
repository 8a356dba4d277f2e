// Stand-in for FinestWebView (com.thefinestartist.finestwebview), which the registry does not serve.
// Written from the app's call sites: FinestWebView.Builder(Context) with the WebView options the app sets,
// then show(url), which opens the address in FinestWebViewActivity, a WebView screen of its own.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class FinestWebView {

    static final String EXTRA_URL = "com.thefinestartist.finestwebview.URL";
    static final String EXTRA_JAVASCRIPT = "com.thefinestartist.finestwebview.JAVASCRIPT";
    static final String EXTRA_BUILT_IN_ZOOM = "com.thefinestartist.finestwebview.BUILT_IN_ZOOM";
    static final String EXTRA_DISPLAY_ZOOM = "com.thefinestartist.finestwebview.DISPLAY_ZOOM";
    static final String EXTRA_SWIPE_REFRESH = "com.thefinestartist.finestwebview.SWIPE_REFRESH";

    private FinestWebView() {
    }

    public static class Builder {

        private final Context context;
        private boolean javaScriptEnabled;
        private boolean builtInZoomControls;
        private boolean displayZoomControls = true;
        private boolean showSwipeRefreshLayout = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            this.javaScriptEnabled = enabled;
            return this;
        }

        public Builder webViewBuiltInZoomControls(boolean enabled) {
            this.builtInZoomControls = enabled;
            return this;
        }

        public Builder webViewDisplayZoomControls(boolean enabled) {
            this.displayZoomControls = enabled;
            return this;
        }

        /** Whether pulling the page down reloads it. */
        public Builder showSwipeRefreshLayout(boolean show) {
            this.showSwipeRefreshLayout = show;
            return this;
        }

        /** Opens the address in the web view screen. */
        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_JAVASCRIPT, javaScriptEnabled)
                    .putExtra(EXTRA_BUILT_IN_ZOOM, builtInZoomControls)
                    .putExtra(EXTRA_DISPLAY_ZOOM, displayZoomControls)
                    .putExtra(EXTRA_SWIPE_REFRESH, showSwipeRefreshLayout);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
