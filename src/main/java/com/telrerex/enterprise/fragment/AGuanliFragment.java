/*
 * Shows a title bar and two tabs that swap a left or right child fragment into a center container.
 * onActivityCreated places the child before initView sets the click handlers and tab colors, so
 * the colors are loaded before any tap is handled. A tab tap recolors both tabs and replaces the
 * child; a right tap also tells the listener whether it is the first right tap. The shown child is
 * saved with the state and restored on recreation.
 */
package com.telrerex.enterprise.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.fragment.guanli.AGuanliFragmentItemLeft;
import com.telrerex.enterprise.fragment.guanli.AGuanliFragmentItemRight;

public class AGuanliFragment extends BaseFragment {
    String TAG = "AGuanliFragment";

    /**
     * The child currently in the center container; it is saved under mainContent and read back in
     * initFragmnet.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    AGuanliFragmentItemLeft leftFragment;
    AGuanliFragmentItemRight rightFragment;
    String tag;
    /**
     * The bound view fields are package-private so the injector in the same package can assign
     * them.
     */
    @InjectView(R.id.top_continer_back)
    RelativeLayout back;
    @InjectView(R.id.top_center)
    TextView title;


    @InjectView(R.id.a_guanli_view_left)
    View left_view;
    @InjectView(R.id.a_guanli_continer_left)
    RelativeLayout left_continer;
    @InjectView(R.id.a_guanli_tv_left)
    TextView left_text;

    @InjectView(R.id.a_guanli_view_right)
    View right_view;
    @InjectView(R.id.a_guanli_continer_right)
    RelativeLayout right_continer;
    @InjectView(R.id.a_guanli_tv_right)
    TextView right_text;

    @InjectView(R.id.a_guanli_continer_center)
    FrameLayout center_continer;
    //--------------------------------------------------------------
    int color_active;
    /**
     * Loaded once in initView; the active text color reuses the active line color.
     */
    int color_normal;
    int text_normal;
    int text_actve;
    /**
     * isfirst belongs to this fragment: only its own first right tap reports true.
     */
    public static boolean isRightLoadingFirst = true;
    /**
     * Starts true for each new instance, so a recreated fragment reports its next right tap as the
     * first again.
     */
    public boolean isfirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_fragment_guanli, container, false);
        ButterKnife.inject(this, view);
        mRootActivity = getActivity();
        return view;
    }

    private Activity mRootActivity;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragmnet(savedInstanceState);
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.v("TelreRex", "==>AGuanliFragment onSaveInstanceState");
        if (fragmentManager != null) {
            // Records the shown child under the key mainContent, which initFragmnet reads back
            // from the restored bundle.
            fragmentManager.putFragment(outState, "mainContent", fragment);
            Log.v(TAG, "onSaveInstanceState: tag" + fragment.getArguments().getBoolean("tag"));
        } else {
            Log.v("TelreRex", "Fragment fragmentManager is  null");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, "AGuanliFragment onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "AGuanliFragment onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(TAG, "AGuanliFragment onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v(TAG, "AGuanliFragment onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "AGuanliFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v(TAG, "AGuanliFragment onDestroyView");
    }

    @Override
    public void initData() {

    }

    private void initTitle() {
        setTitle(back, title, getResources().getString(R.string.ui_2guanli_tip));
    }

    @Override
    public void initView() {
        initTitle();
        // Passing this works because the fragment is itself a click listener, so taps on both tabs
        // arrive in onClick.
        left_continer.setOnClickListener(this);
        right_continer.setOnClickListener(this);
        color_active = getResources().getColor(R.color.base_style_color_blue);
        color_normal = getResources().getColor(R.color.aui_guanli_line_normal);
        text_normal = getResources().getColor(R.color.aui_guanli_text_normal);
        text_actve = color_active;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_guanli_continer_left:
                changeView(true);
                break;
            case R.id.a_guanli_continer_right:
                changeView(false);
                // The listener is told before isfirst is cleared, so taps on right, left, right
                // pass true and then false.
                if (null != mrRightFirstLitener) {
                    mrRightFirstLitener.loadRightFirst(isfirst);
                }
                isfirst = false;
                break;
            default:
                break;
        }
    }

    private void initFragmnet(Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
        // Fresh children are made on every call; on restore only the restored child is placed, and
        // these appear after a tab tap.
        leftFragment = AGuanliFragmentItemLeft.getInstance(true);
        rightFragment = AGuanliFragmentItemRight.getInstance(false);
        // The right child becomes the default listener, so a listener set through setRightListener
        // before onActivityCreated is overwritten here.
        mrRightFirstLitener = rightFragment;

        //=============SETTING DEFAULT FRAGMENT FOR LEFT
        if (savedInstanceState != null) {
            fragment = fragmentManager.getFragment(savedInstanceState, "mainContent");
            Log.v("TelreRex", "=》savedInstanceState use。");
        }
        // With no saved child, the left tab is shown under tag left; a restored child keeps
        // whatever tag already holds, which is null on a new instance.
        if (fragment == null) {
            fragment = leftFragment;
            tag = "left";
        }
        // commit schedules the replace instead of running it at once, so the child appears after
        // this method returns.
        fragmentManager.beginTransaction().replace(R.id.a_guanli_continer_center, fragment, tag).commit();
        Log.v(TAG, "initFragmnet() 完毕");
    }


    private void changeView(boolean isLetfContiner) {
        Log.v(TAG, "点击切换：" + isLetfContiner);
        if (isLetfContiner) {
            left_text.setTextColor(text_actve);
            left_view.setBackgroundColor(color_active);

            right_text.setTextColor(text_normal);
            right_view.setBackgroundColor(color_normal);
            fragment = leftFragment;
            tag = "left";
            Log.v(TAG, "changeView leftFragment");
            change(fragment, tag);
        } else {
            left_text.setTextColor(text_normal);
            left_view.setBackgroundColor(color_normal);

            right_text.setTextColor(text_actve);
            right_view.setBackgroundColor(color_active);
            Log.v(TAG, "changeView rightFragment");

            fragment = rightFragment;
            tag = "right";
            change(fragment, tag);

        }
    }

    /**
     * Replaces whatever the center container holds with the given child under fragmentName; this
     * runs on every tab tap, even for the tab already shown.
     */
    public void change(Fragment fragment, String fragmentName) {
        fragmentManager.beginTransaction().replace(R.id.a_guanli_continer_center, fragment, fragmentName).commit();
    }


    public interface FragmentRightFirstLitener {
        void loadRightFirst(boolean isFirst);
    }

    FragmentRightFirstLitener mrRightFirstLitener;

    /**
     * Overrides the listener set in initFragmnet; passing null stops notifications, since onClick
     * checks for null before calling.
     */
    public void setRightListener(FragmentRightFirstLitener frpListener) {
        mrRightFirstLitener = frpListener;
    }
}
