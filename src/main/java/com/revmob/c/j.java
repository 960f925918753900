/*
 * A WebView with scrollbars hidden, JavaScript and automatic pop-up windows allowed, and form data
 * and passwords not saved. The constructor attaches the given client and loads HTML data when
 * present, else the URL; every loadData call, the constructor's included, first percent-escapes %,
 * # and ' so they are not read as URL syntax.
 */
package com.revmob.c;

import android.content.Context;
import android.webkit.WebView;

public class j extends WebView {

	public j(Context context, k webViewClient) {
		this(context, null, null, webViewClient);
	}

    public j(Context context, String url, String data, k webViewClient) {
		super(context);
		
		this.setScrollContainer(false);
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);
		
		this.getSettings().setAppCacheEnabled(false);
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setLoadsImagesAutomatically(true);
		this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.getSettings().setSaveFormData(false);
		this.getSettings().setSavePassword(false);
		
		if(webViewClient != null)
			this.setWebViewClient(webViewClient);
		
		// Empty or null data falls back to the URL; if both are null, nothing is loaded.
		if(data != null && !data.equals(""))
			this.loadData(data, "text/html; charset=UTF-8", "utf-8");
		else if(url != null)
			this.loadUrl(url);
	}

	@Override
	public void loadData(String data, String mimeType, String encoding) {
		data = a(data);
		super.loadData(data, mimeType, encoding);
	}
	
	/**
	 * Each %, # and ' becomes its three-character escape and everything else is copied, so "50%
	 * off #1" becomes "50%25 off %231"; each escape adds two characters, which the extra capacity
	 * absorbs.
	 */
	private String a(String dataString) {
		StringBuilder sb = new StringBuilder(dataString.length() + 100);
		for (char ch : dataString.toCharArray()) {
		    switch (ch) {
		    case '%':
		        sb.append("%25"); // Percent
		        break;
		    case '#':
		        sb.append("%23"); // Pound/sharp/hash
		        break;
		    case '\'':
		        sb.append("%27"); // Single quotes
		        break;
		    default: // Append others directly
		        sb.append(ch);
		        break;
		    }
		}
		return sb.toString();
	}
}
