/*
 * Binds the four views of a query row to the holder's fields, and later clears them. bind asks the
 * finder for each id under the source view. The finder fails with the given field text if a view
 * is missing, then casts the view to the field's type. unbind nulls the same four fields.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class QueryAdapter$ViewHolder$$ViewBinder<T extends QueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for each lookup. Each view is cast right after it is found,
        // before the next id is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.serviceNode, "field 'mServiceNode'");
        target.mServiceNode = finder.castView(view, R.id.serviceNode, "field 'mServiceNode'");
        view = finder.findRequiredView(source, R.id.finished, "field 'mFinished'");
        target.mFinished = finder.castView(view, R.id.finished, "field 'mFinished'");
        view = finder.findRequiredView(source, R.id.unfinished, "field 'mUnfinished'");
        target.mUnfinished = finder.castView(view, R.id.unfinished, "field 'mUnfinished'");
        view = finder.findRequiredView(source, R.id.iv_complete, "field 'mIvComplete'");
        target.mIvComplete = finder.castView(view, R.id.iv_complete, "field 'mIvComplete'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder stop referring to the row's views after unbinding.
        target.mServiceNode = null;
        target.mFinished = null;
        target.mUnfinished = null;
        target.mIvComplete = null;
    }
}
