/*
 * Holds one process-wide Volley request queue, built from the application context on the first
 * getInstance call, and an ImageLoader that caches decoded bitmaps in memory. Later getInstance
 * calls ignore their context and return the same instance.
 */
package com.telrerex.enterprise.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public final class VolleyFactory {

	/**
	 * Limit in bytes, since sizeOf counts each bitmap's bytes.
	 */
	private static final int IMAGE_CACHE_SIZE = 4 * 1024 * 1024;

	private static VolleyFactory instance;

	private final RequestQueue mRequestQueue;
	private final ImageLoader mImageLoader;

	private VolleyFactory(Context context) {
		// The application context keeps the queue from holding on to the calling activity.
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		mImageLoader = getMyLoader(mRequestQueue);
	}

	public static synchronized VolleyFactory getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyFactory(context);
		}
		return instance;
	}

	RequestQueue getRequestQueue() {
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public static ImageLoader getMyLoader(RequestQueue requestQueue) {
		return new ImageLoader(requestQueue, new BitmapCache());
	}

	private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

		BitmapCache() {
			super(IMAGE_CACHE_SIZE);
		}

		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Bytes per row times rows; e.g. a 100x100 ARGB_8888 bitmap counts 400 * 100 = 40,000
			// bytes, so about 104 fit.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
