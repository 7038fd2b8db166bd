// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by the
// registry): a bottom dialog made in code that shows the app's custom layout (setLayoutRes, handed to
// its CustomListener) with up to three independent wheels (setNPicker), put into the layout's
// "optionspicker" LinearLayout if it has one, else below it. Each change of choice goes
// to the OnOptionsSelectChangeListener. Without a custom layout, a plain bar with 取消 / 确定 is shown
// and 确定 reports to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Dialog dialog;
    private final OptionsWheel[] wheels = new OptionsWheel[3];

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ViewGroup wheelRow = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            // The wheels go into the layout's "optionspicker" group if it has one, else below it.
            int rowId = options.context.getResources().getIdentifier("optionspicker", "id", options.context.getPackageName());
            View found = rowId == 0 ? null : custom.findViewById(rowId);
            wheelRow = found instanceof LinearLayout ? (ViewGroup) found : null;
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            root.addView(defaultBar());
        }
        ViewGroup row = wheelRow != null ? wheelRow : new LinearLayout(options.context);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new OptionsWheel(options.context, cyclic[i]);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnChosen(this::reportChange);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, OptionsWheel.VISIBLE_ITEMS * wheels[i].rowHeight, 1f));
        }
        if (wheelRow == null) {
            root.addView(row);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Items of the three wheels, each chosen on its own; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            List<String> texts = new ArrayList<>();
            if (lists[i] != null) {
                for (Object item : lists[i]) {
                    texts.add(String.valueOf(item));
                }
            }
            wheels[i].setItems(texts, i == 0 ? options.option1 : 0);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void reportChange() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getChosen(), wheels[1].getChosen(), wheels[2].getChosen());
        }
    }

    private View defaultBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            dismiss();
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheels[0].getChosen(), wheels[1].getChosen(), wheels[2].getChosen(), v);
            }
        });
        int pad = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        for (TextView view : new TextView[]{cancel, submit}) {
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#057DFF"));
            view.setPadding(pad, pad / 2, pad, pad / 2);
            bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return bar;
    }
}
