package com.quanenia.renmai.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.ui.adapter.AdapterPublishCustomAdept;

import java.util.List;

/**
 * Holds the values captured when the choose dialog was built. Every click is forwarded to
 * PublishAdeptDialog.onChooseDialogClick.
 */
public final class PublishAdeptDialogClickListener
        implements LDialog.DialogOnClickListener {

    /**
     * Arguments are passed on positionally, so their order must match that method's parameter
     * order exactly.
     */
    public PublishAdeptDialogClickListener(TextView text1, TextView text2, TabFlowLayout flowLayout, View view1, View view2, TextView text3, RecyclerView recyclerView, TextView text4, EditText editText, TextView text5, int index, AdapterPublishCustomAdept adapter, List list1, boolean flag, List list2, PublishAdeptDialog.ChooseResultListener listener, LDialog dialog) {
        this.text1 = text1;
        this.text2 = text2;
        this.flowLayout = flowLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.text3 = text3;
        this.recyclerView = recyclerView;
        this.text4 = text4;
        this.editText = editText;
        this.text5 = text5;
        this.index = index;
        this.adapter = adapter;
        this.list1 = list1;
        this.flag = flag;
        this.list2 = list2;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView, LDialog clickedDialog) {
        // The captured values go first, then the clicked view and the dialog passed in with the
        // click.
        PublishAdeptDialog.onChooseDialogClick(this.text1, this.text2, this.flowLayout, this.view1, this.view2, this.text3, this.recyclerView, this.text4, this.editText, this.text5, this.index, this.adapter, this.list1, this.flag, this.list2, this.listener, this.dialog, clickedView, clickedDialog);
    }

    private final TextView text1;
    private final TextView text2;
    private final TabFlowLayout flowLayout;
    private final View view1;
    private final View view2;
    private final TextView text3;
    private final RecyclerView recyclerView;
    private final TextView text4;
    private final EditText editText;
    private final TextView text5;
    private final int index;
    private final AdapterPublishCustomAdept adapter;
    /**
     * Raw Lists: element types are not checked here.
     */
    private final List list1;
    private final boolean flag;
    private final List list2;
    private final PublishAdeptDialog.ChooseResultListener listener;
    private final LDialog dialog;
}
