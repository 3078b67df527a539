/*
 * Lets the user edit a profile shown in this screen: an avatar picked from eight bundled images, a
 * gender label and a nickname. Each row opens a dialog, and the dialog's confirm handler writes
 * the result back into the row. The avatar choice is saved as a decimal index string under the
 * preference key BAG_HEADERPIC. onResume reads that index back and reloads the matching image. The
 * nickname is saved under BAG_NAME. Gender is only shown on its row and is not saved.
 */
package com.dy.vestbag.activity;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.ui.dialog.EditingMaterialsDialog;
import com.dy.laiwan.money.ui.dialog.MenuDialog;
import com.dy.vestbag.dialog.EditImDialog;
import com.dy.widget.layout.SettingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The four public view fields are reached by the static nested listeners through their activity
 * reference, so they must stay visible to those classes.
 */
public class BagEditActivity extends MyActivity {
    public SettingBar bag_edit_set_xing;
    public SettingBar bag_edit_set_im;
    public SettingBar bag_edit_set_name;
    public RoundedImageView bag_edit_set_rim;

    @Override
    protected int getLayoutId() {
        return R.layout.bag_edit_activity;
    }

    @Override
    protected void initView() {
        // The image view must be assigned before onResume loads into it, so this lookup has to
        // stay in initView.
        bag_edit_set_rim = findViewById(R.id.bag_edit_set_rim);

        bag_edit_set_xing = findViewById(R.id.bag_edit_set_xing);
        // The listener gets this activity because it is a static nested class and cannot reach the
        // activity's fields implicitly.
        bag_edit_set_xing.setOnClickListener(new GenderClickListener(this));

        bag_edit_set_im = findViewById(R.id.bag_edit_set_im);
        // Opens the avatar picker dialog; its confirm button both shows the chosen image and saves
        // the choice.
        bag_edit_set_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑资料
                EditImDialog.Builder builder = new EditImDialog.Builder(getContext());
                builder.setOnClickListener(R.id.zzz_edit_im_yes, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The dialog is dismissed first; the builder stays referenced by this
                        // closure, so its tag can still be read afterwards.
                        dialog.dismiss();
                        // The builder's tag maps one-to-one onto the eight images: tag 0 loads
                        // bag_edit_im1 and tag 7 loads bag_edit_im8. Any other value leaves the
                        // image as it was, but it is still saved below.
                        if (builder.tag == 0) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im1)
                                    .placeholder(R.drawable.bag_edit_im1)
                                    .error(R.drawable.bag_edit_im1)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 1) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im2)
                                    .placeholder(R.drawable.bag_edit_im2)
                                    .error(R.drawable.bag_edit_im2)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 2) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im3)
                                    .placeholder(R.drawable.bag_edit_im3)
                                    .error(R.drawable.bag_edit_im3)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 3) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im4)
                                    .placeholder(R.drawable.bag_edit_im4)
                                    .error(R.drawable.bag_edit_im4)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 4) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im5)
                                    .placeholder(R.drawable.bag_edit_im5)
                                    .error(R.drawable.bag_edit_im5)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 5) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im6)
                                    .placeholder(R.drawable.bag_edit_im6)
                                    .error(R.drawable.bag_edit_im6)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 6) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im7)
                                    .placeholder(R.drawable.bag_edit_im7)
                                    .error(R.drawable.bag_edit_im7)
                                    .into(bag_edit_set_rim);
                        }
                        if (builder.tag == 7) {
                            GlideApp.with(getContext())
                                    .load(R.drawable.bag_edit_im8)
                                    .placeholder(R.drawable.bag_edit_im8)
                                    .error(R.drawable.bag_edit_im8)
                                    .into(bag_edit_set_rim);
                        }


                        // The tag is stored as a string, for example tag 2 becomes "2", which
                        // onResume turns back into bag_edit_im3. This key must use the same index
                        // scheme as the checks in onResume.
                        SPUtils.getInstance().put("BAG_HEADERPIC", builder.tag + "");
                    }
                }).show();
            }
        });

        // The nickname row's handler chain keeps only this activity reference and reaches the row
        // through it.
        bag_edit_set_name = findViewById(R.id.bag_edit_set_name);
        bag_edit_set_name.setOnClickListener(new NameClickListener(this));
    }

    /**
     * Nothing is loaded here; the saved avatar is applied in onResume instead, and the saved
     * nickname is not read back on this screen.
     */
    @Override
    protected void initData() {

    }

    /**
     * Reloads the avatar on every resume, so a choice saved while this screen was active, or on an
     * earlier visit, is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A missing key gives an empty string, and StringUtils.isEmpty also treats null as empty.
        // Either way the default image zzz_me_mrtx is shown.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("BAG_HEADERPIC"))) {
            GlideApp.with(getContext())
                    .load(R.drawable.zzz_me_mrtx)
                    .placeholder(R.drawable.zzz_me_mrtx)
                    .error(R.drawable.zzz_me_mrtx)
                    .into(bag_edit_set_rim);
        } else {
            // Each saved index from "0" to "7" loads the image one higher in number, for example
            // "4" loads bag_edit_im5. A stored value outside that range matches no branch, so the
            // view keeps whatever it had.
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("0")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im1)
                        .placeholder(R.drawable.bag_edit_im1)
                        .error(R.drawable.bag_edit_im1)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("1")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im2)
                        .placeholder(R.drawable.bag_edit_im2)
                        .error(R.drawable.bag_edit_im2)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("2")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im3)
                        .placeholder(R.drawable.bag_edit_im3)
                        .error(R.drawable.bag_edit_im3)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("3")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im4)
                        .placeholder(R.drawable.bag_edit_im4)
                        .error(R.drawable.bag_edit_im4)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("4")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im5)
                        .placeholder(R.drawable.bag_edit_im5)
                        .error(R.drawable.bag_edit_im5)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("5")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im6)
                        .placeholder(R.drawable.bag_edit_im6)
                        .error(R.drawable.bag_edit_im6)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("6")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im7)
                        .placeholder(R.drawable.bag_edit_im7)
                        .error(R.drawable.bag_edit_im7)
                        .into(bag_edit_set_rim);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("7")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im8)
                        .placeholder(R.drawable.bag_edit_im8)
                        .error(R.drawable.bag_edit_im8)
                        .into(bag_edit_set_rim);
            }
        }
    }

    /**
     * Opens a two-item menu of gender labels when the gender row is clicked.
     */
    static final class GenderClickListener implements View.OnClickListener {
        final BagEditActivity activity;

        @SingleClick
        @Override
        public void onClick(View v) {
            // A fresh list is built on every click, and the menu's position order follows this add
            // order.
            List<String> data = new ArrayList<>();
            data.add("男");
            data.add("女");
            // The select listener holds this click listener rather than the activity, and reaches
            // the activity through it.
            new MenuDialog.Builder(activity.getContext())
                    .setList(data)
                    .setListener(new GenderSelectListener(this))
                    .show();
        }

        GenderClickListener(final BagEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Applies the picked menu entry to the gender row.
     */
    static final class GenderSelectListener implements MenuDialog.OnListener<String> {
        final GenderClickListener listener;

        @Override
        public void onSelected(BaseDialog dialog, int position, String text)
        {
            // Only the row's display text changes; nothing is persisted, so the choice is lost
            // when the activity is recreated.
            listener.activity.bag_edit_set_xing.setRightText(text);
        }

        /**
         * Cancelling the menu leaves the current gender text untouched.
         */
        @Override
        public void onCancel(BaseDialog dialog)
        {
        }

        GenderSelectListener(final GenderClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Opens a text-entry dialog titled for setting the nickname, with separate confirm and cancel
     * handlers.
     */
    static final class NameClickListener implements View.OnClickListener {
        final BagEditActivity activity;

        @Override
        public void onClick(View v)
        {
            // Both handlers receive this listener so they can reach the activity's name row
            // through it.
            new EditingMaterialsDialog.Builder(activity.getContext())
                    .setOnClickListener(R.id.edit_wancheng, new NameConfirmListener(this))
                    .setOnClickListener(R.id.edit_quxiao, new NameCancelListener(this))
                    .setTitle("设置昵称")
                    .show();
        }

        NameClickListener(final BagEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Reads the entered nickname from the dialog's edit_et field, then saves it and shows it.
     */
    static final class NameConfirmListener implements BaseDialog.OnClickListener {
        final NameClickListener listener;

        @SingleClick
        @Override
        public void onClick(BaseDialog dialog, View view) {
            //完成

            EditText editText = dialog.findViewById(R.id.edit_et);
            // Only non-empty input is applied. An empty field leaves both the saved BAG_NAME and
            // the row text unchanged, yet the dialog still closes.
            if (editText.getText().toString() != null) {
                if (editText.getText().length() > 0) {
                    // The text is written to preferences before the row is updated, and both use
                    // the same string from the field.
                    SPUtils.getInstance().put("BAG_NAME", editText.getText().toString());
                    listener.activity.bag_edit_set_name.setRightText(editText.getText().toString());
                }
            }

            // Dismissal happens whether or not a name was accepted, so confirming with an empty
            // field simply closes the dialog.
            dialog.dismiss();
        }

        NameConfirmListener(final NameClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Closes the nickname dialog without reading or saving the field, so any typed text is
     * discarded.
     */
    static final class NameCancelListener implements BaseDialog.OnClickListener {
        final NameClickListener listener;

        @SingleClick
        @Override
        public void onClick(com.dy.base.BaseDialog dialog, View view) {
            //取消
            dialog.dismiss();
        }

        NameCancelListener(final NameClickListener listener) {
            this.listener = listener;
        }
    }
}
