// Stand-in for the swipe-row library's BaseSwipeAdapter: rows made by generateView and filled by fillValues, with their SwipeLayout's open state kept per position.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BaseSwipeAdapter extends BaseAdapter {
	private Attributes.Mode mode = Attributes.Mode.Single;
	private final Set<Integer> openPositions = new HashSet<Integer>();
	private final Map<SwipeLayout, Integer> rows = new WeakHashMap<SwipeLayout, Integer>();

	private final SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
		@Override
		public void onOpen(SwipeLayout layout) {
			if (mode == Attributes.Mode.Single) {
				for (SwipeLayout other : new ArrayList<SwipeLayout>(rows.keySet())) {
					if (other != layout && other.getOpenStatus() != SwipeLayout.Status.Close) {
						other.close();
					}
				}
				openPositions.clear();
			}
			Integer position = rows.get(layout);
			if (position != null) {
				openPositions.add(position);
			}
		}

		@Override
		public void onClose(SwipeLayout layout) {
			openPositions.remove(rows.get(layout));
		}
	};

	public abstract int getSwipeLayoutResourceId(int position);

	public abstract View generateView(int position, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	public void setMode(Attributes.Mode mode) {
		this.mode = mode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SwipeLayout layout;
		if (view == null) {
			view = generateView(position, parent);
			layout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
			if (layout != null) {
				layout.addSwipeListener(swipeListener);
			}
		} else {
			layout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
		}
		if (layout != null) {
			rows.put(layout, position);
			if (openPositions.contains(position)) {
				layout.open();
			} else {
				layout.close();
			}
		}
		fillValues(position, view);
		return view;
	}
}
