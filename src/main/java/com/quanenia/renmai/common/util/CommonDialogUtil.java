/*
 * Builds and shows the app's confirmation, input and bottom-sheet dialogs and forwards button taps
 * to small callback interfaces. Most builders follow one path: reject a null context with a toast
 * and return null, inflate a layout into an LDialog, fill its TextViews, centre the dialog with
 * the dialog_translate animation, register one click listener for the button ids, then show and
 * return it. Handlers tell buttons apart by view id and mostly dismiss the dialog around the
 * callback. The bottom sheet and the two input dialogs return nothing.
 */
package com.quanenia.renmai.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quanenia.renmai.common.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;

import java.util.List;

public class CommonDialogUtil {

    /**
     * 创建带有三个按钮的确认框
     *
     * @param context
     * @param title
     * @param content
     * @return
     */
    public static LDialog createThreeBtnConfirmDialog(final Context context, String title, String content, String left, String center, String right
            , OnThreeBtnListener onBtnListener) {
        // A null context cannot host a dialog, so the method shows a toast through the application
        // context from RuntimeData and returns null. Callers must handle a null result.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // All views are filled before show() below, so the dialog opens with its text already set.
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_three_btn).with();
        TextView tvTitle = dialog.getView(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = dialog.getView(R.id.tv_content);
        // Content is parsed as HTML, so markup in it is rendered rather than shown literally.
        tvContent.setText(Html.fromHtml(content));
        TextView tvLeft = dialog.getView(R.id.tvFirst);
        tvLeft.setText(left);
        TextView tvCenter = dialog.getView(R.id.tvSecond);
        tvCenter.setText(center);
        TextView tvRight = dialog.getView(R.id.tvThird);
        tvRight.setText(right);
        // All three button ids go to one listener, and the handler tells them apart by view id.
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Unlike the other builders, no button dismisses the dialog here. Each
                        // callback receives the dialog and must close it itself.
                        if (view.getId() == R.id.tvFirst) {
                            onBtnListener.onFirstBtnClick(dialog);

                        } else if (view.getId() == R.id.tvSecond) {
                            onBtnListener.onSecondBtnClick(dialog);
                        } else if (view.getId() == R.id.tvThird) {
                            onBtnListener.onThirdBtnClick(dialog);
                        }
                    }
                }, R.id.tvFirst, R.id.tvSecond, R.id.tvThird)
                .show();
        return dialog;
    }

    /**
     * 仅关闭+确定的dialog
     *
     * @param context
     * @param content
     * @param onBtnListener
     * @return
     */
    public static LDialog createTwoBtnConfirmDialog(final Context context, String content, OnTwoBtnListener onBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        // This overload sets only the content, so the title and button labels keep the layout's
        // own text.
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Both buttons dismiss first and then call the listener. The listener must
                        // be non-null here because it is called without a check.
                        if (view.getId() == R.id.tv_confirm) {
                            dialog.dismiss();
                            onBtnListener.onConfirmBtnClick();
                        } else if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                            onBtnListener.onCancleBtnClick();
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }


    /**
     * Shortcut with cancelable set to true and the content centred.
     */
    public static LDialog createOneBtnConfirmDialog(final Context context, String title, String content, String btnContent, OnOneBtnListener listener) {
        return createOneBtnConfirmDialog(context, title, content, btnContent, true, Gravity.CENTER, listener);
    }

    /**
     * Same shortcut with cancelable set to true, but with a caller-chosen Gravity for the content
     * text.
     */
    public static LDialog createOneBtnConfirmDialog(final Context context, String title, String content, String btnContent, int tvContentGravity, OnOneBtnListener listener) {
        return createOneBtnConfirmDialog(context, title, content, btnContent, true, tvContentGravity, listener);
    }

    /**
     * 仅确定的dialog
     *
     * @param context
     * @param content
     * @param oneBtnListener
     * @return
     */
    public static LDialog createOneBtnConfirmDialog(final Context context, String title, String content, String btnContent, boolean touchCancle, int tvContentGravity, OnOneBtnListener oneBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_one_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        // tvContentGravity takes Gravity constants, for example Gravity.START for left-aligned
        // content.
        tvContent.setGravity(tvContentGravity);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        TextView tvBtn = dialog.getView(R.id.tv_confirm);
        tvBtn.setText(btnContent);
        // touchCancle goes to LDialog.setCancelable. The shorter overloads always pass true.
        dialog.setCancelable(touchCancle);
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // The dialog closes before the optional listener runs, so a null listener
                        // just closes it.
                        if (view.getId() == R.id.tv_confirm) {
                            dialog.dismiss();
                            if (oneBtnListener != null)
                                oneBtnListener.onConfirmBtnClick();
                        }
                    }
                }, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 创建带图的仅确定的dialog
     *
     * @param context
     * @param content
     * @param oneBtnListener
     * @return
     */
    public static LDialog createOneBtnConfirmDialogWithPic(final Context context, String title, String content, int pic, String btnContent, boolean touchCancle, OnOneBtnListener oneBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_one_btn_with_pic).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        ImageView ivPic = dialog.getView(R.id.ivPic);
        // pic must be a drawable resource id. It is set on the layout's ivPic image.
        ivPic.setImageResource(pic);
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        TextView tvBtn = dialog.getView(R.id.tv_confirm);
        tvBtn.setText(btnContent);
        dialog.setCancelable(touchCancle);
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        if (view.getId() == R.id.tv_confirm) {
                            dialog.dismiss();
                            if (oneBtnListener != null)
                                oneBtnListener.onConfirmBtnClick();
                        }
                    }
                }, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 创建仅关闭+确定的dialog
     *
     * @param context
     * @param content
     * @param onBtnListener
     * @return
     */
    public static LDialog createTwoBtnConfirmDialog(final Context context, String title, String content, OnTwoBtnListener onBtnListener) {
        // Same two-button layout as the content-only overload, plus a title.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog1) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog1.dismiss();
                        if (onBtnListener != null) {
                            onBtnListener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (onBtnListener != null) {
                            onBtnListener.onCancleBtnClick();
                        }
                        dialog1.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 创建仅关闭+确定的dialog（自定义button）
     *
     * @param context
     * @param title
     * @param content
     * @param onBtnListener
     * @return
     */
    public static LDialog createTwoBtnConfirmDialog(final Context context, String title, String content, String cancelText, String confirmText, OnTwoBtnListener onBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        // This overload replaces the layout's default button labels with the given texts.
        TextView tvCancel = dialog.getView(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog1) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog1.dismiss();
                        if (onBtnListener != null) {
                            onBtnListener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (onBtnListener != null) {
                            onBtnListener.onCancleBtnClick();
                        }
                        dialog1.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 创建仅关闭+确定的dialog（自定义button、自定义button颜色）
     *
     * @param context
     * @param title
     * @param content
     * @param onBtnListener
     * @return
     */
    public static LDialog createTwoBtnConfirmDialog(final Context context, String title, String content, String cancelText, String confirmText, boolean cancelBlue, boolean confirmBlue, OnTwoBtnListener onBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // Uses the no_frame layout, whose two buttons are recoloured below.
        LDialog dialog = new LDialog(context, R.layout.dialog_confirm_two_btn_no_frame).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        TextView tvCancel = dialog.getView(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        // A true flag paints that button in the primary_yellow colour resource and false paints it
        // in a fixed hex colour, so either or both buttons can be emphasised.
        if (cancelBlue)
            tvCancel.setTextColor(context.getResources().getColor(R.color.primary_yellow));
        else
            tvCancel.setTextColor(Color.parseColor("#999999"));
        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        if (confirmBlue)
            tvConfirm.setTextColor(context.getResources().getColor(R.color.primary_yellow));
        else
            tvConfirm.setTextColor(Color.parseColor("#999999"));
        dialog.setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog1) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog1.dismiss();
                        if (onBtnListener != null) {
                            onBtnListener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (onBtnListener != null) {
                            onBtnListener.onCancleBtnClick();
                        }
                        dialog1.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 创建底对话框
     *
     * @param context
     * @param itemList（固定写法）
     * @param listener
     */
    public static void createBottomSheet(Context context, List<String> itemList, OnBottomSheetItemSelectListener<String> listener) {
        // context must be non-null: it is used directly for the builder, the skin manager and the
        // title.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        // Items are centred, the title comes from the short_cut string, a cancel button is added,
        // dragging is allowed and no check mark appears on the chosen row.
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setTitle(context.getResources().getString(R.string.short_cut))
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // position indexes itemList directly. This holds because the items are
                        // added below in list order.
                        dialog.dismiss();
                        if (listener != null) listener.onItemSelect(itemList.get(position));
                    }
                });
        String[] arrays = new String[itemList.size()];
        itemList.toArray(arrays);
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            builder.addItem(item);
        }
        builder.build().show();
    }

    /**
     * 普通的提示对话框
     *
     * @param context
     * @param title
     * @param content
     * @param money
     * @param listener
     */
    public static LDialog createChargeOrVipConfirmDialog(final Context context, String title, String content, String money, OnTwoBtnListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_charge_or_vip_confirm_two_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        // Content and money are set as plain text here, not parsed as HTML as in the confirm
        // builders.
        tvContent.setText(content);
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        TextView tvMoney = dialog.getView(R.id.tv_money);
        tvMoney.setText(money);
        // 17 is the value of Gravity.CENTER, so this dialog is centred like the others.
        dialog.setGravity(17).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog1) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog1.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog1.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * 获取关闭与卡的确认dialog
     *
     * @param context
     * @param title
     * @param content
     * @param money
     * @param listener
     */
    public static LDialog createChargeOrCancelDialog(final Context context, String title, String content, String money, OnTwoBtnListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // Same flow as createChargeOrVipConfirmDialog, using its own layout.
        LDialog dialog = new LDialog(context, R.layout.dialog_charge_or_cancel_confirm_two_btn).with();
        TextView tvContent = dialog.getView(R.id.tv_content);
        tvContent.setText(content);
        TextView tvTilte = dialog.getView(R.id.tv_title);
        tvTilte.setText(title);
        TextView tvMoney = dialog.getView(R.id.tv_money);
        tvMoney.setText(money);
        dialog.setGravity(17).setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog1) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog1.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog1.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return dialog;
    }

    /**
     * Returns nothing, so the typed text reaches the caller only through listener.onConfirm.
     */
    public static void InputDialog(Context activity, String placeHolder, InputListener listener) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                // Empty input keeps the dialog open and shows a toast. Only non-empty text is
                // passed on, and the dialog closes after that.
                if (text != null && text.length() > 0) {
                    listener.onConfirm(text.toString());
                    dialog.dismiss();
                } else {
                    ToastUtil.toastShortMessage("输入内容不能为空");
                }
            }
        }).setPlaceholder(placeHolder)
                .create().show();
    }

    public static void LongInputDialog(Context activity, LongInputListener listener) {
        LDialog dialog = new LDialog(activity, R.layout.dialog_input).with();
        EditText content = dialog.findViewById(R.id.content);
        // Width and height ratios of 1 make the dialog full size, over a 0.7 mask and with a
        // transparent background.
        dialog.setMaskValue(0.7f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT);
        dialog.setOnClickListener((view, dialog1) -> {
                    int id = view.getId();
                    // Confirm passes the text even when it is empty and then dismisses. Cancel
                    // only dismisses and calls nothing.
                    if (id == R.id.tv_confirm) {
                        if (listener != null) {
                            listener.onConfirm(content.getText().toString());
                        }
                        dialog1.dismiss();
                    } else if (id == R.id.tv_cancel) {
                        dialog1.dismiss();
                    }
                }
                , R.id.tv_cancel
                , R.id.tv_confirm).show();
    }

    /**
     * Generic over the item type. createBottomSheet uses String and passes the tapped item's text.
     */
    public interface OnBottomSheetItemSelectListener<T> {
        void onItemSelect(T item);
    }

    /**
     * Argument-free callbacks, because the two-button builders dismiss the dialog themselves.
     */
    public interface OnTwoBtnListener {
        void onConfirmBtnClick();

        void onCancleBtnClick();
    }

    /**
     * Each callback receives the dialog because the three-button builder never dismisses it.
     */
    public interface OnThreeBtnListener {
        void onFirstBtnClick(LDialog dialog);

        void onSecondBtnClick(LDialog dialog);

        void onThirdBtnClick(LDialog dialog);
    }

    public interface OnOneBtnListener {
        void onConfirmBtnClick();
    }

    /**
     * Receives only non-empty text from InputDialog.
     */
    public interface InputListener {
        void onConfirm(String string);
    }

    /**
     * Receives the text from LongInputDialog, which may be empty.
     */
    public interface LongInputListener {
        void onConfirm(String value);
    }

}
