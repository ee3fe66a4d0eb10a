/*
 * Shows an auto-scrolling banner of server images with a row of dot indicators. onCreate sends the
 * request, and a successful, non-empty result is parsed into img/link maps and handed to
 * viewPager5, which builds the dots, sets the pager adapter and starts a background thread. That
 * thread posts the current item to the main-thread handler every 3000 ms, and the handler moves
 * the pager one page on. Touches pause the posting, the page listener keeps the dots in step and
 * wraps the pager at its ends, and onDestroy stops the thread.
 */
package com.telrerex.enterprise.activity.index;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.TelrerexManager;
import com.telrerex.enterprise.http.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BActivity extends ABaseActivity {

    @InjectView(R.id.banner_continer_pager5)
    ViewPager viewPager5;
    @InjectView(R.id.banner_continer_dot5)
    LinearLayout continerDot5;

    private String TAG = "BActivity";
    /**
     * Starts empty in onCreate and is replaced by the callback's parsed list, which is also the
     * list the adapter is built from.
     */
    ArrayList<HashMap<String, String>> data;
    /**
     * Written by onPageSelected on the main thread and read by the scroll thread when it builds
     * each tick.
     */
    int currentItem;
    AutoScrollPagerAdapter5 madapter5;

    /**
     * The scroll thread posts ticks only while this is true; a finger down or moving clears it,
     * and any other touch action sets it again.
     */
    boolean isContinueAutoScroll = true;
    boolean isFirstScroll =true;
    Thread autoScroll;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The tick carries the page the thread last saw, so a tick read as 4 moves the pager
            // to 5.
            int p = msg.what + 1;

            // the first tick only arms the scroller; paging starts on the next one
            if(isFirstScroll) {
                isFirstScroll=false;
            }else{
                viewPager5.setCurrentItem(p);
                Log.v(TAG,"显示 p:"+p);
                super.handleMessage(msg);
            }


        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);
        ButterKnife.inject(this);

        // Gives the field a non-null list before the request completes.
        data = new ArrayList<>();
        getImagesData();

    }

    /**
     * Builds one dot per entry, with the first dot marked chosen. The adapter is built from the
     * data field, which the callback sets to this same list before calling here.
     */
    private void viewPager5(ArrayList<HashMap<String, String>> pList) {
        final int length = pList.size();
        ImageView imageView;
        // The bitmap is decoded only for its size, so every dot view is laid out at the size of
        // the unselected drawable.
        Bitmap dotU = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_un);
        for (int i = 0; i < length; i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotU.getWidth(), dotU.getHeight());
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.ic_dot_un);
            imageView.setPadding(50, 0, 50, 0);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.ic_dot_choose);
            }
            continerDot5.addView(imageView);
        }
        madapter5 = new AutoScrollPagerAdapter5(getSupportFragmentManager(), data);
        viewPager5.setAdapter(madapter5);
        viewPager5.setCurrentItem(0);
        viewPager5.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Maps any adapter position onto its dot; with 3 entries, position 7 selects dot
                // 1.
                int relP = currentItem % length;

                // Resets every dot first so that exactly one dot is shown as chosen afterwards.
                for (int i = 0; i < length; i++) {
                    ImageView imageView = (ImageView) continerDot5.getChildAt(i);
                    imageView.setBackgroundResource(R.drawable.ic_dot_un);
                }
                ImageView imageView = (ImageView) continerDot5.getChildAt(relP);
                imageView.setBackgroundResource(R.drawable.ic_dot_choose);
                Log.v(TAG, "currentItem:" + currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // wrap around at the ends once scrolling has settled
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int curr = viewPager5.getCurrentItem();
                    // Jumps land on a page of the same banner. With a count of 1000 and 3
                    // banners, lastReal is 998: idle on page 0 jumps to 996, and idle on page 999
                    // jumps to 3, both without animation.
                    int lastReal = viewPager5.getAdapter().getCount() - 2;
                    if (curr == 0) {
                        viewPager5.setCurrentItem(lastReal - lastReal % length, false);
                    } else if (curr > lastReal) {
                        // Both wrap targets keep the position modulo length, so the chosen dot
                        // does not change: 996 % 3 and 3 % 3 are both 0, like 0 and 999.
                        viewPager5.setCurrentItem((curr - 1) % length + 1, false);
                    }
                }
            }
        });
        viewPager5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isContinueAutoScroll = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isContinueAutoScroll = true;
                        break;
                    default:
                        isContinueAutoScroll = true;
                        break;
                }
                Log.v(TAG,"TouchListener ： isContinueAutoScroll"+isContinueAutoScroll);
                // Returning false leaves the event to the pager, so swiping still works while
                // auto-scroll is paused.
                return false;
            }
        });

          // Posts the current item every 3000 ms while not paused, until onDestroy interrupts it.
          autoScroll = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "run() b");
                // The loop ends only when sleep throws; an interrupt that arrives outside sleep
                // sets the flag, so the next sleep throws at once.
                while (true) {
                    if (isContinueAutoScroll) {
                        // The message carries currentItem as read at that moment; the handler runs
                        // it on the main thread, where touching the pager is allowed.
                        Message msg = new Message();
                        msg.what = currentItem;
                        handler.sendMessage(msg);
                    }
                    try {
                        Thread.sleep(3000);

                    } catch (Exception e) {
                        break;
                    }
                }
            }
        });
        autoScroll.start();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ends the auto-scroll thread and drops the ticks it already posted
        if (autoScroll != null) {
            autoScroll.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

    }

    /**
     * 轮播图
     */
    RequestCallBack callBack = new RequestCallBack() {
        // Builds the banner only when isSuccess accepts the result and at least one entry parsed;
        // otherwise no dots, adapter or scroll thread are created.
        @Override
        public void onSuccess(int what, ResultItem result) {
            if (isSuccess(result)) {
                data = priseData(result);
                if (data.size() != 0) {
                    viewPager5(data);
                }
            }
        }

        // A failed request leaves the banner area empty.
        @Override
        public void onError(int what, VolleyError error) {
        }
    };

    @Override
    public void initData() {
    }

    /**
     * Copies img and link from each item under "data". Any exception is swallowed, so the list
     * holds only the entries parsed before the failure and may be empty.
     */
    protected ArrayList<HashMap<String, String>> priseData(ResultItem result) {
        ArrayList<HashMap<String, String>> datalist = new ArrayList<HashMap<String, String>>();
        try {
            List<ResultItem> _list = result.getItems("data");
            for (ResultItem resultItem : _list) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("img", resultItem.getString("img"));
                map.put("link", resultItem.getString("link"));
                datalist.add(map);
            }

        } catch (Exception e) {
        }
        Log.v("TelreRex", "图片数组：" + datalist.size());
        return datalist;
    }

    /**
     * Sends the request with no parameters and id 0; the reply arrives in callBack.
     */
    private void getImagesData() {
        String url = "http://www.jobsite.example/app.php/JoberPage/banner";
        HashMap<String, String> parms = new HashMap<String, String>();
        TelrerexManager.StringRequest(this, url, parms, callBack, 0);
    }
}
