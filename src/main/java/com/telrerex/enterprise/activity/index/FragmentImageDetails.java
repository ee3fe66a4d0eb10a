/*
 * A single banner page that shows one image. getInstance stores the entry map in the fragment's
 * arguments, and onCreateView inflates the layout and binds the image view. onActivityCreated
 * reads the map back, from saved state when there is one and otherwise from the arguments, and
 * loads its "img" value into the view. onSaveInstanceState writes the map under the same key, so a
 * recreated fragment shows the same entry.
 */
package com.telrerex.enterprise.activity.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.util.ImageUtil;

import java.util.HashMap;

public class FragmentImageDetails extends Fragment {

    private HashMap<String, String> mmap;
    String tag = "FragmentImageDetails";
    @InjectView(R.id.fragmentdetails_images)
    ImageView imageView;


    public static FragmentImageDetails getInstance(HashMap<String, String> map) {
        FragmentImageDetails imageDetails = new FragmentImageDetails();
        Bundle bundle = new Bundle();
        // HashMap is Serializable, so the whole entry map fits in the Bundle; the "url" key holds
        // that map, not a single address.
        bundle.putSerializable("url", map);
        imageDetails.setArguments(bundle);
        return imageDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state wins over the arguments; both use the "url" key and hold the same kind of
        // map.
        mmap = (HashMap<String, String>) (savedInstanceState == null ? getArguments().getSerializable("url") : savedInstanceState.getSerializable("url"));
        ImageUtil.LoadImage(getActivity(), mmap.get("img"), imageView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map under the key that onActivityCreated reads first when the fragment is
        // recreated.
        outState.putSerializable("url", mmap);
    }
}
