/*
 * Wraps the fragment_position layout: a RecyclerView under positionsList, a SearchBar, and a
 * LinearLayout under view_empty, with the ConstraintLayout root doubling as layoutTop. bind checks
 * the three child ids in order and throws a NullPointerException naming the first one missing.
 * inflate builds the layout and passes its root to bind.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.navigationBar.SearchBar;

public final class FragmentPositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final RecyclerView positionsList;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final LinearLayout viewEmpty;

    private FragmentPositionBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView positionsList,
                                    @NonNull SearchBar searchBar, @NonNull LinearLayout viewEmpty) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.positionsList = positionsList;
        this.searchBar = searchBar;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching, if requested, happens on the next
        // line, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionBinding bind(@NonNull View rootView) {
        // Left unassigned until the first lookup; Java accepts this because the cast before it has
        // no break, so every break happens after id is set.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class fails with ClassCastException
            // before positionsList is searched.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView;

            id = R.id.positionsList;
            RecyclerView positionsList = ViewBindings.findChildViewById(rootView, id);
            if (positionsList == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.view_empty;
            LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            return new FragmentPositionBinding((ConstraintLayout) rootView, layoutTop, positionsList,
                    searchBar, viewEmpty);
        }
        // Only reached by break; a missing view_empty, for example, gives
        // com.seldevex.dap.mobile:id/view_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
