/*
 * Lazily created singleton that builds a single-column options picker from the bigkoo PickerView
 * library, with a custom layout that carries a title. The caller gets the built picker back and
 * shows it.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quanenia.renmai.R;

import java.util.List;

public class PickerViewUtil {

    private static PickerViewUtil mInstance;

    /**
     * Double-checked creation: the first null check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    public static PickerViewUtil getInstance() {
        if (mInstance == null) {
            synchronized (PickerViewUtil.class) {
                if (mInstance == null) {
                    mInstance = new PickerViewUtil();
                }
            }
        }
        return mInstance;
    }

    public OptionsPickerView<String> createPickerBuilder(Context context, int selectIndex, String title, List<String> selectOptions) {

        // Built with a null select listener; this method sets up no callback that reports the
        // chosen option.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, null);

        // Only the first column wraps around; the other two flags do not matter because setNPicker
        // below fills one column.
        optionsPickerBuilder.setCyclic(true, false, false);

        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final ImageView ivSelectConfirm = v.findViewById(R.id.iv_select_confirm);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                // The title comes from the caller and is set when the library inflates the custom
                // layout.
                tvTitle.setText(title);
                ivSelectConfirm.setOnClickListener(v1 -> {
                });
            }
        });

        // Row of the first column that starts highlighted.
        optionsPickerBuilder.setSelectOptions(selectIndex);

        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        });
        OptionsPickerView<String> pickerView = optionsPickerBuilder.build();
        // setNPicker builds columns that do not depend on each other; null for the second and
        // third leaves a single column of selectOptions.
        pickerView.setNPicker(selectOptions, null, null);
        return pickerView;
    }
}
