/*
 * Builds FlowLayout tags for CustomizePublishContent items. Each tag shows the content text, an
 * item_state view when audited is 0, and a delete icon. The icon is shown only when the item's
 * userId equals the current user's id from RuntimeData. Tapping it passes the tag's position to
 * the listener set through setOnDeleteListener.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterChatSkillDialog extends TagAdapter<CustomizePublishContent> {
    public AdapterChatSkillDialog(Context mContext, List<CustomizePublishContent> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(FlowLayout parent, int position, CustomizePublishContent data) {
        LayoutInflater mInflate = LayoutInflater.from(mContext);
        View convertView = mInflate.inflate(R.layout.item_chat_skil_dialog, parent, false);
        TextView content = convertView.findViewById(R.id.item_content);
        TextView state = convertView.findViewById(R.id.item_state);
        ImageView del = convertView.findViewById(R.id.item_del);
        // Calls equals on the item's userId, so a null userId throws. INVISIBLE rather than GONE
        // keeps the icon's space when it is hidden.
        if (data.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId())){
            del.setVisibility(View.VISIBLE);
        }else {
            del.setVisibility(View.INVISIBLE);
        }
        content.setText(data.getContent());
        // Only audited equal to 0 shows the state view; any other value removes it from the layout
        // with GONE.
        state.setVisibility(data.getAudited()==0?View.VISIBLE:View.GONE);
        // deleteListener is called without a null check, so setOnDeleteListener must be called
        // before the first tap.
        del.setOnClickListener(v->{
            deleteListener.onDelete(position);
        });
        return convertView;
    }

    private AdapterChatSkillDialog.onDeleteListener deleteListener;

    public interface onDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(onDeleteListener l) {
        deleteListener = l;
    }

}
