/*
 * Shows a chat transcript in a list, one row per GPTBean. Type 0 rows put the message text in a
 * plain left-side TextView. Type 1 rows render the message as Markdown inside a nested
 * RecyclerView fed by a MarkwonAdapter. setData swaps the backing list and redraws every row. A
 * copy control on each Markdown row hands that row's message text to the CopyListener registered
 * through setCopyListener, if there is one.
 */
package com.alronix.camera.chat;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alronix.camera.R;
import com.alronix.camera.adapter.BaseRecyclerAdapter;
import com.ct.nettylibrary.Loggers;

import io.noties.markwon.Markwon;
import io.noties.markwon.recycler.MarkwonAdapter;

import java.util.ArrayList;

import org.commonmark.node.Node;

public class GPTAdapter extends BaseRecyclerAdapter<GPTBean> {

    private Activity mActivity;
    /**
     * Built in the constructor with copy-code support and shared by every row for parsing.
     */
    Markwon mMarkwon;
    public CopyListener mGetCopyListener;
    private LinearLayoutManager mLinearLayoutManager;

    public GPTAdapter(ArrayList<GPTBean> data, Activity mActivity,Markwon markwon) {
        super(data, R.layout.gpt_text);
        this.mData = data;
        this.mActivity = mActivity;
        mMarkwon = MarkwonUtils.getCopyCodeMarkdown(mActivity);
    }

    /**
     * Holds the largest list size passed to setData so far; it only grows, so a shorter list
     * leaves it unchanged.
     */
    int Oldsize = 0;
    /**
     * Points at the Markwon adapter of whichever row was bound last, not one adapter per row.
     */
    private MarkwonAdapter mMarkwonAdapter;

    public void setData(ArrayList<GPTBean> data){
        this.mData = data;
        if(Oldsize==0 || Oldsize < mData.size()){
            Oldsize = mData.size();
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, GPTBean item) {
        Loggers.d("bindViewHolder","item:"+item);
        TextView msg_textview = holder.getViewById(R.id.msg_textview);
        TextView get_textview = holder.getViewById(R.id.get_textview);
        RelativeLayout msg_leftof = holder.getViewById(R.id.msg_leftof);
        RelativeLayout msg_right = holder.getViewById(R.id.msg_right);
        RecyclerView recyclerview_gpt2 = holder.getViewById(R.id.recyclerview_gpt2);
        RelativeLayout msg_right2 = holder.getViewById(R.id.msg_right2);
        TextView getcopy = holder.getViewById(R.id.getcopy);
        int msg_type = item.getMsg_type();
        String msg = item.getMsg();
        // A msg_type other than 0 or 1 leaves the row's visibility as the recycled view last had
        // it.
        if(msg_type==0){
            msg_textview.setText(item.getMsg());
            msg_right.setVisibility(View.GONE);
            msg_right2.setVisibility(View.GONE);
            msg_leftof.setVisibility(View.VISIBLE);
        }
        if(msg_type==1){
            msg_leftof.setVisibility(View.GONE);
            msg_right.setVisibility(View.GONE);
            msg_right2.setVisibility(View.VISIBLE);
            // Each nested list gets its own adapter and layout manager once; a recycled row reuses
            // both, and only its content is re-parsed below.
            if(recyclerview_gpt2.getAdapter()==null){
                mMarkwonAdapter = MarkwonUtils.getMarkwonAdapter();
                recyclerview_gpt2.setAdapter(mMarkwonAdapter);
            } else {
                // a recycled holder keeps its own adapter
                mMarkwonAdapter = (MarkwonAdapter) recyclerview_gpt2.getAdapter();
            }
            if(recyclerview_gpt2.getLayoutManager()==null){
                mLinearLayoutManager = new LinearLayoutManager(mActivity);
                // Lays the blocks out from the bottom of the nested list.
                mLinearLayoutManager.setStackFromEnd(true);
                recyclerview_gpt2.setLayoutManager(mLinearLayoutManager);
            }
            // The message is parsed with the shared Markwon, and the adapter splits the parsed
            // tree into one row per block before redrawing.
            Node parsed = mMarkwon.parse(msg);
            mMarkwonAdapter.setParsedMarkdown(mMarkwon, parsed);
            mMarkwonAdapter.notifyDataSetChanged();

            // The listener is attached again on every bind so it copies the current item's text,
            // which is the Markdown source rather than the rendered output.
            getcopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mGetCopyListener!=null){
                        mGetCopyListener.CopyText(item.getMsg());
                    }
                }
            });//获取复制数据
        }
    }

    @Override
    protected void handleSelectedState(BaseViewHolder holder, GPTBean data, boolean selected) {
        Loggers.d("handleSelectedState","onItemClick:"+selected);
    }

    public int getSelectedItem(){
        return mLastSelected;
    }

    public interface CopyListener {
        void CopyText(String msg);
    }

    public void setCopyListener(CopyListener mCopyListener){
        this.mGetCopyListener = mCopyListener;
    }

    @Override
    protected int choiceMode() {
        return 1;
    }
}
