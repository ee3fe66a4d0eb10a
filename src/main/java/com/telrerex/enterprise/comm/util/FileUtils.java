package com.telrerex.enterprise.comm.util;

import android.content.Context;

import com.telrerex.enterprise.app.C;

import java.io.File;

public class FileUtils {

	/**
	 * Deletes the head picture ImageUtil.LoadImage2 caches, so the next display loads it again.
	 */
	public static void deleteUserImage(Context context) {
		new File(context.getCacheDir() + C.TelreRexFile.user + C.TelreRexFile.userImage).delete();
	}
}
