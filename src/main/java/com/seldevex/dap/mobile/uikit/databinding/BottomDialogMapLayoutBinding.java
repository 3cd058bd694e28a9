/*
 * Gives typed access to the views of the bottom_dialog_map_layout layout. inflate creates the view
 * tree and passes its root to bind, which finds each required child by id, casts it to its widget
 * type and stores it in a final field. bind throws rather than returning a partial object. The
 * instance holds only these references, and getRoot hands back the FrameLayout root that bind
 * received.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class BottomDialogMapLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView appsList;
    public final View dragbar;
    public final Text emptyText;
    public final Text titleText;

    private BottomDialogMapLayoutBinding(FrameLayout frameLayout, RecyclerView recyclerView, View view, Text text, Text text2) {
        this.rootView = frameLayout;
        this.appsList = recyclerView;
        this.dragbar = view;
        this.emptyText = text;
        this.titleText = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the children in a fixed order and keeps the id under test in i, so the exception
     * names the first absent one. If only emptyText is absent, i holds R.id.emptyText when the
     * throw is reached. The view passed in must be a FrameLayout, or the cast on success fails.
     */
    public static BottomDialogMapLayoutBinding bind(View view) {
        int i = R.id.appsList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.dragbar;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.emptyText;
                Text text = (Text) ViewBindings.findChildViewById(view, i);
                if (text != null) {
                    i = R.id.titleText;
                    Text text2 = (Text) ViewBindings.findChildViewById(view, i);
                    if (text2 != null) {
                        return new BottomDialogMapLayoutBinding((FrameLayout) view, recyclerView, findChildViewById, text, text2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomDialogMapLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_dialog_map_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
