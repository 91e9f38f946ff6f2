package com.jjfitue.free;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.util.Log;

/**
 * A plain HTTP GET on the calling thread.
 */
public class TestGet {

	public static void Run(String url, Context context) {
		try {
			// Only the request matters here: the body is dropped and a failure is only logged.
			Get(url);
		} catch (Exception e) {
			Log.w(Var.tag, "GET " + url + " failed: " + e);
		}
	}

	/**
	 * Returns the body of a GET of url; throws when the server does not answer 200.
	 */
	static String Get(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// A server that does not answer fails after 10 s on each step instead of blocking the
		// thread.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode() + " from " + url);
			InputStream in = conn.getInputStream();
			// The body is decoded as UTF-8, whatever charset the server names.
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			// This also runs when the non-200 check throws.
			conn.disconnect();
		}
	}
}
