/*
 * Bridges LDialog's click callback to a static handler, so that handler can reach the choose
 * dialog's widgets and data. The constructor captures them once into final fields. The lists are
 * kept as plain references, so changes made to them elsewhere are visible on the next click.
 */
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
     * The order of these arguments is the order onClick passes them on, followed by the two click
     * arguments. Swapping two same-typed parameters, such as the several TextViews, would still
     * compile but would route each click to the wrong widget.
     */
    public PublishAdeptDialogClickListener(TextView tvSystem, TextView tvCustom, TabFlowLayout flSystem, View llSystem, View llCustom, TextView tvSelected, RecyclerView rvCustom, TextView tvAdd, EditText etContent, TextView tvFinish, int defaultIndex, AdapterPublishCustomAdept adapter, List systemList, boolean isShowAll, List customList, PublishAdeptDialog.ChooseResultListener listener, LDialog dialog) {
        this.tvSystem = tvSystem;
        this.tvCustom = tvCustom;
        this.flSystem = flSystem;
        this.llSystem = llSystem;
        this.llCustom = llCustom;
        this.tvSelected = tvSelected;
        this.rvCustom = rvCustom;
        this.tvAdd = tvAdd;
        this.etContent = etContent;
        this.tvFinish = tvFinish;
        this.defaultIndex = defaultIndex;
        this.adapter = adapter;
        this.systemList = systemList;
        this.isShowAll = isShowAll;
        this.customList = customList;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView, LDialog clickedDialog) {
        // The clicked view goes after the captured values so the static handler can branch on
        // which widget fired. This method returns nothing and changes no field.
        PublishAdeptDialog.onChooseDialogClick(this.tvSystem, this.tvCustom, this.flSystem, this.llSystem, this.llCustom, this.tvSelected, this.rvCustom, this.tvAdd, this.etContent, this.tvFinish, this.defaultIndex, this.adapter, this.systemList, this.isShowAll, this.customList, this.listener, this.dialog, clickedView, clickedDialog);
    }

    private final TextView tvSystem;
    private final TextView tvCustom;
    private final TabFlowLayout flSystem;
    private final View llSystem;
    private final View llCustom;
    private final TextView tvSelected;
    private final RecyclerView rvCustom;
    private final TextView tvAdd;
    private final EditText etContent;
    private final TextView tvFinish;
    /**
     * defaultIndex, isShowAll and both lists are only passed through; this class never reads them
     * itself.
     */
    private final int defaultIndex;
    private final AdapterPublishCustomAdept adapter;
    private final List systemList;
    private final boolean isShowAll;
    private final List customList;
    private final PublishAdeptDialog.ChooseResultListener listener;
    private final LDialog dialog;
}
