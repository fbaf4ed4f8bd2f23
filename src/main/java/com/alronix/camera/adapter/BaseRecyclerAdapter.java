/*
 * A base for row adapters. Subclasses bind an item in bindViewHolder, draw its selected look in
 * handleSelectedState, and pick a mode by overriding choiceMode. Selection is kept by position in
 * mSelectedPositions. A tap or setItemSelected goes through select, which updates the positions
 * and asks for the affected rows to be rebound. onBindViewHolder then passes each row's flag to
 * handleSelectedState.
 */
package com.alronix.camera.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout, with no, single or multiple choice. A tap on a row selects it
 * as the choice mode says and then tells the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    public static final int NO_CHOICE_MODE = 0;
    public static final int SINGLE_CHOICE_MODE = 1;
    public static final int MULTI_CHOICE_MODE = 2;
    /**
     * Marks that no item has been selected yet.
     */
    private static final int DEFAULT_SELECTED_POSITION = Integer.MIN_VALUE;

    protected List<T> mData;
    /**
     * No real position equals Integer.MIN_VALUE, so the starting value means nothing has been
     * selected yet. This is updated in every mode, but only single choice reads it, to clear the
     * old row.
     */
    protected int mLastSelected = DEFAULT_SELECTED_POSITION;
    private final int mLayoutId;
    /**
     * A position missing from this array reads as false, so rows never touched draw as unselected.
     */
    private final SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(List<T> data, @LayoutRes int layoutId) {
        mData = data;
        mLayoutId = layoutId;
    }

    protected abstract void bindViewHolder(BaseViewHolder viewHolder, T item);

    protected abstract void handleSelectedState(BaseViewHolder viewHolder, T item, boolean isSelected);

    protected int choiceMode() {
        return NO_CHOICE_MODE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        // Each holder gets one listener, which reads the holder's current position at tap time, so
        // a recycled row reports the item it now shows.
        view.setOnClickListener(new InnerItemViewClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = getItem(position);
        bindViewHolder(holder, item);
        // Runs after bindViewHolder, so the selected look can override what binding set.
        handleSelectedState(holder, item, mSelectedPositions.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Selects the given item as a tap on its row would, without telling the listener. */
    public void setItemSelected(T item) {
        // The item is found by equals, so an equal but distinct object selects the same row; an
        // item not in the list changes nothing.
        int position = mData.indexOf(item);
        if (position >= 0) {
            select(position);
        }
    }

    private void select(int position) {
        // Single choice: tapping row 5 while row 2 is selected sets 2 to false and rebinds it,
        // then sets 5 to true. Tapping 5 again keeps it selected.
        if (choiceMode() == SINGLE_CHOICE_MODE) {
            if (mLastSelected != DEFAULT_SELECTED_POSITION && mLastSelected != position) {
                mSelectedPositions.put(mLastSelected, false);
                notifyItemChanged(mLastSelected);
            }
            mSelectedPositions.put(position, true);
        } else if (choiceMode() == MULTI_CHOICE_MODE) {
            // Multi choice toggles: two taps on row 3 turn it on, then off.
            mSelectedPositions.put(position, !mSelectedPositions.get(position));
        }
        // In no-choice mode nothing is stored, but the tapped row is still rebound.
        mLastSelected = position;
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerAdapter<T> adapter, View view, int position);
    }

    /** Selects the holder's row and tells the OnItemClickListener. */
    public class InnerItemViewClickListener implements View.OnClickListener {
        private final BaseViewHolder mViewHolder;

        public InnerItemViewClickListener(BaseViewHolder viewHolder) {
            mViewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            int position = mViewHolder.getAdapterPosition();
            // NO_POSITION comes when the row has no known position, for example while it is being
            // removed; such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection is updated before the listener runs, so the listener already sees the
            // new state.
            select(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, position);
            }
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getViewById(int id) {
            // Each id is looked up in the row once and then served from the cache.
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public BaseViewHolder setText(int id, CharSequence text) {
            ((TextView) getViewById(id)).setText(text);
            return this;
        }

        public BaseViewHolder setBackground(int id, @DrawableRes int resId) {
            getViewById(id).setBackgroundResource(resId);
            return this;
        }
    }
}
