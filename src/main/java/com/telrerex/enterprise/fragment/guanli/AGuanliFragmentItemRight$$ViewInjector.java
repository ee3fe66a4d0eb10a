/*
 * ButterKnife binding that finds the required pull-to-refresh list by its layout id and casts it
 * into the fragment's rListView field; reset clears that field again.
 */
package com.telrerex.enterprise.fragment.guanli;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrerex.enterprise.R;

public class AGuanliFragmentItemRight$$ViewInjector<T extends AGuanliFragmentItemRight> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.a_guanli_listview, "field 'rListView'");
		// findRequiredView fails with the given field description if the layout has no
		// a_guanli_listview, so the target field is never left unset after inject.
		target.rListView = finder.castView(view, R.id.a_guanli_listview, "field 'rListView'");
	}

	@Override public void reset(T target) {
		// Dropping the reference lets the fragment release the old view hierarchy.
		target.rListView = null;
	}
}
