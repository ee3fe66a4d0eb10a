/*
 * Prepares and shows images. It downsamples a local picture and re-encodes it as a JPEG at a fixed
 * cache path, and it loads remote pictures into an ImageView through Volley's ImageLoader.
 * compressImage runs decodeCodeBitmap, createFileDir, createFile and compress in that order, so
 * the folder exists before the file and the file exists before it is written. LoadImage2 puts a
 * one-file disk cache in front of the network: it shows the saved picture if one decodes, and
 * otherwise downloads the picture and saves it.
 */
package com.telrerex.enterprise.comm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.http.VolleyFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {

    /**
     * Target box in pixels, used to pick the subsampling factor in decodeCodeBitmap.
     */
    public static final float DISPLAY_WIDTH = 200;
    public static final float DISPLAY_HEIGHT = 200;

    private static final String TAG = "ImageUtil";

    /**
     * 解码图像
     *
     * @param filepath
     * @return Bitmap
     */
    public static Bitmap decodeCodeBitmap(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        int widthRatio = (int) Math.ceil(options.outWidth / DISPLAY_WIDTH);
        int heightRatio = (int) Math.ceil(options.outHeight / DISPLAY_HEIGHT);

        // Subsampling applies only when both sides exceed the box: 1000x600 gives ratios 5 and 3,
        // so inSampleSize becomes 5, while 1000x150 gives 5 and 1 and decodes at full size.
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        // The second pass decodes the pixels with the chosen sample size and yields null if the
        // file can't be decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * 压缩图片
     *
     * @param filepath
     * @return 压缩文件路径
     */
    public static String compressImage(String filepath) {

        // Every call writes to the same cache.jpg, so each result replaces the previous one.
        String fileDir = Environment.getExternalStorageDirectory() + "/TelreRex/cache/";
        String compressFilePath = fileDir + "cache.jpg";
        Log.v(TAG, "comopress path:" + compressFilePath);
        try {
            Bitmap bitmap = decodeCodeBitmap(filepath);
            createFileDir(fileDir);
            createFile(compressFilePath);
            compress(bitmap, compressFilePath);
        } catch (Exception e) {
            // no picture was written: nothing is left under the path, so reading it fails
            e.printStackTrace();
            new File(compressFilePath).delete();
        }
        // The path is returned whether or not the write succeeded.
        return compressFilePath;
    }

    private static void compress(Bitmap bitmap, String compressFilePath) throws IOException {
        FileOutputStream fos = new FileOutputStream(compressFilePath);// 输出到这个文件
        try {
            // Quality 90 of 100; the stream is closed in finally even if compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);// 压缩一下
            fos.flush();
        } finally {
            fos.close();
        }
    }

    private static void createFile(String compressFilePath) throws IOException {
        File imageFile = new File(compressFilePath);// 输出到这个文件
        // Either branch leaves an empty file at the path.
        if (imageFile.exists() == false) {
            imageFile.createNewFile();// 没有的话创建
            Log.v(TAG, "创建文件：" + compressFilePath);
        } else {
            imageFile.delete();// 如果已经存在 先删除后创建
            imageFile.createNewFile();
            Log.v(TAG, "创建文件 删除在创建：" + compressFilePath);
        }
    }

    private static void createFileDir(String fileDir) {
        File filedir = new File(fileDir);

        if (!filedir.exists()) {// 对文件夹判断一下存不存在 没有就创建一个
            filedir.mkdirs();
        }
        Log.v(TAG, "创建文件夹：" + fileDir);
    }

    /**
     * Uses the loader built for the given queue; the listener shows the downloading drawable until
     * the picture arrives, and downloading_err if the request fails.
     */
    public static void LoadImage(Context context, RequestQueue requestQueue, String url, ImageView view) {
        ImageLoader imageLoader = VolleyFactory.getMyLoader(requestQueue);
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(view,
                R.drawable.downloading, R.drawable.downloading_err);
        imageLoader.get(url, imageListener);
    }

    public static void LoadImage(Context context, String url, ImageView view) {
        // Same as the queue overload, but takes the shared loader from the VolleyFactory instance
        // for this context.
        ImageLoader imageLoader = VolleyFactory.getInstance(context).getImageLoader();
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(view,
                R.drawable.downloading, R.drawable.downloading_err);
        imageLoader.get(url, imageListener);
    }

    public static void LoadImage2(Context context, final String url, final ImageView view) {
        // The cache path doesn't depend on url, so once a picture is saved, every call shows that
        // picture instead of fetching.
        final String fileDir = context.getCacheDir() + "/user/";
        final String imageurl = fileDir + "user.jpg";
        Log.v(TAG, "imageurl:" + imageurl);

        Bitmap bitmap = BitmapFactory.decodeFile(imageurl);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            Log.v(TAG, "从本地读取");
        } else {
            Log.v(TAG, "从网络读取");
            ImageLoader imageLoader = VolleyFactory.getInstance(context).getImageLoader();
            ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer container, boolean arg1) {
                    if (container != null) {
                        // Volley's ImageLoader can call onResponse first with a null bitmap,
                        // before the download finishes; that case shows the mac drawable until a
                        // later call brings the real bitmap.
                        if (container.getBitmap() == null) {
                            view.setImageResource(R.drawable.mac);
                        } else {
                            Bitmap bitmap = container.getBitmap();
                            view.setImageBitmap(bitmap);
                            try {
                                File filedir = new File(fileDir);
                                if (!filedir.exists()) {
                                    // mkdir creates only the last folder and relies on the cache
                                    // directory already existing.
                                    filedir.mkdir();
                                }
                                File imageFile = new File(imageurl);
                                if (!imageFile.exists()) {
                                    imageFile.createNewFile();
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                try {
                                    // Saved at quality 100 so the next call can read it from disk
                                    // instead of the network.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                                    fileOutputStream.flush();
                                } finally {
                                    fileOutputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // On failure the placeholder is set as the view's background, not its image.
                    view.setBackgroundResource(R.drawable.mac);
                }
            };
            imageLoader.get(url, imageListener);
        }
    }

}
