/*
 * Forwards each URL navigation and page-finished event to listener b when one is set, otherwise
 * using the default WebViewClient handling, and reports any load error to a as "Content was not
 * loaded".
 */
package com.revmob.c;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.revmob.b_2;

public class k extends WebViewClient {

	private b_2 a;
	private a b;
	
	public k(b_2 errorListener, a listener) {
		this.a = errorListener;
		this.b = listener;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(b != null)
			return b.a(view, url);
	    return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    super.onReceivedError(view, errorCode, description, failingUrl);
		if(a != null)
			a.b("Content was not loaded");
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if(b != null) {
			b.b(view, url);
		}
	}

	/**
	 * Callbacks used by k: a returns true when it has handled the URL itself, so the WebView does
	 * not load it, and b runs after a page finishes loading.
	 */
	public interface a {
		public boolean a(WebView view, String url);
        public void b(WebView view, String url);
	}
}
