package com.brimevo.protech;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL off the main thread and answers on the activity's UI thread. Any HTTP answer,
 * error statuses included, goes to onResponse; only a failure to get an answer goes to
 * onErrorResponse.
 */
public class RequestNetwork {
	
	/**
	 * One client for every instance, so all requests share its connection pool and threads.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(String method, String url, String tag, RequestListener requestListener) {
		// A null body fits GET; OkHttp rejects a null body for methods that need one, such as
		// POST.
		Request request = new Request.Builder().url(url).method(method, null).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// The message may be null.
				activity.runOnUiThread(() -> requestListener.onErrorResponse(tag, e.getMessage()));
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read here, on OkHttp's thread, since network reads are not allowed
				// on the UI thread.
				final String body = response.body().string();
				final HashMap<String, Object> headers = new HashMap<>();
				for (String _name : response.headers().names()) {
					// A repeated header name keeps only its last value.
					headers.put(_name, response.header(_name));
				}
				activity.runOnUiThread(() -> requestListener.onResponse(tag, body, headers));
			}
		});
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
}
