/*
 * Shows a web page inside the app: onCreate reads the intent extras "title" and "url", puts the
 * first in the title bar and loads the second into a WebView, and the back image closes the
 * screen.
 */
package com.calvatro.wisdom.StaffActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.wisdom.R;

/**
 * Shows the web page given by the intent extra "url" under the title given by extra "title".
 */
public class CardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        TextView title = (TextView) findViewById(R.id.message_title);
        title.setText(getIntent().getStringExtra("title"));
        ImageView back = (ImageView) findViewById(R.id.qurryList_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen started this one.
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
