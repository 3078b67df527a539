/*
 * Binds a list of message entries to one of four row layouts, chosen per item from its types
 * value. getItemViewType maps types to a view-type constant, and onCreateViewHolder turns that
 * constant into a holder. Each holder's onBindView fills the title, time, content and read/unread
 * icon from getItem(position). Two layouts append a tappable "查看详情" link after the content that
 * opens WebPageActivity with the context stored by the constructor. Two others load a picture with
 * Glide, and tapping it opens ImagePreviewActivity.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.MessageBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.common.MyApplication;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.ui.activity.ImagePreviewActivity;
import com.dy.laiwan.money.ui.activity.WebPageActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Items are MessageBean.DataBean entries, and each holder reads its item through getItem(position)
 * at bind time.
 */
public class NewAdapter extends MyAdapter<MessageBean.DataBean> {

    /**
     * These are view-type ids returned by getItemViewType, not the raw types values from the data:
     * types 1 maps to TWO_NEWS (2), 2 maps to OTHER_NEWS (3), and 5 stays 5.
     */
    private final int ONE_NEWS = 1;// 通用
    private final int TWO_NEWS = 2;// 通用带标题
    private final int OTHER_NEWS = 3; //通用带图标加标题加内容
    private final int Five_NEWS = 5; // 文字点击跳转加头像

    /**
     * Kept so the span click handlers in OneHolder and FiveHolder have a context to start
     * WebPageActivity with.
     */
    Context context;

    public NewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item with types 3 or 4 falls through to ONE_NEWS and gets OneHolder, whose
        // link then branches on that same types value.
        int types = getItem(position).getTypes();
        if (types == 1) {
            return TWO_NEWS;
        } else if (types == 2) {
            return OTHER_NEWS;
        } else if (types == 5) {
            return Five_NEWS;
        }

        return ONE_NEWS; //其余类型（含 3、4）都用 ONE_NEWS
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TWO_NEWS) {
            return new TwoHolder();
        } else if (viewType == OTHER_NEWS) { //大标题带图标的
            return new OtherHolder();
        } else if (viewType == Five_NEWS) {
            return new FiveHolder();
        }
        return new OneHolder();
    }

    //通用带图标
    final class OneHolder extends ViewHolder {

        private ImageView news1_im;
        private TextView news1_tv1;  //标题
        private TextView news1_tv2;  //内容
        private TextView news1_tv3;  //时间

        OneHolder() {
            super(R.layout.item_news1);
            news1_im = (ImageView) findViewById(R.id.news1_im);
            news1_tv1 = (TextView) findViewById(R.id.news1_tv1);
            news1_tv2 = (TextView) findViewById(R.id.news1_tv2);
            news1_tv3 = (TextView) findViewById(R.id.news1_tv3);
        }

        @Override
        public void onBindView(int position) {
            MessageBean.DataBean item = getItem(position);
            // Status 1 is treated as unread; every other status value, including 0, shows the
            // plain message icon.
            if (item.getStatus() == 1) {
                //表示未读
                news1_im.setBackgroundResource(R.drawable.message_tag);
            } else {
                news1_im.setBackgroundResource(R.drawable.message);
            }
            news1_tv1.setText(item.getTitle());
            news1_tv3.setText(item.getTime_format());
            String content = item.getContent();
            // For empty or null content, a blank string is shown and no link is built, so the row
            // has nothing to tap.
            if (StringUtils.isEmpty(content)) {
                news1_tv2.setText("  ");
            } else {


                // 内容后追加可点击的“ 查看详情”（含前置空格共 5 个字符）
                SpannableStringBuilder unKeepsb = new SpannableStringBuilder(content + " 查看详情");
                // The span starts right after the content and covers the 5 appended characters.
                // For content "Hello" (length 5), the builder holds 10 characters and the span
                // covers indices 5 to 10, exclusive at both ends, so text inserted at either edge
                // would not extend the link.
                unKeepsb.setSpan(new ClickableSpan() {


                    @SingleClick
                    @Override
                    public void onClick(View widget) {

                        // The types value is read from the item captured at bind time. Only 3 and
                        // 4 navigate, so a row that fell into ONE_NEWS with any other types value
                        // has a link that does nothing when tapped.
                        int types = item.getTypes();
                        //跳转 -系统账号 WEB_URL 访问链接 = typ 值为 3 的时候
                        if (types == 3) {
                            WebPageActivity.start(context, item.getWeb_url());
                        } else if (types == 4) {
                            //系统账号  透传字段 Types 值为4 的时候跳转充值记录
                            WebPageActivity.start(context, "http://app.example/h5/#/pay/record");

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // This draws the link in the NewsComenColor resource with no underline, in
                        // place of the default link styling.
                        ds.setColor(NewAdapter.this.getResources().getColor(R.color.NewsComenColor));
                        ds.setUnderlineText(false);

                    }
                }, content.length(), content.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod, the TextView would not route touches to the
                // ClickableSpan and the link would never fire.
                news1_tv2.setMovementMethod(LinkMovementMethod.getInstance());
                news1_tv2.setText(unKeepsb);
            }


        }
    }

    // 带标题
    final class TwoHolder extends ViewHolder {


        private ImageView news2_im;
        private TextView news2_tv1;  //标题
        private TextView news2_tv2;  //内容
        private TextView news2_tv3;  //时间

        TwoHolder() {
            super(R.layout.item_news2);
            news2_im = (ImageView) findViewById(R.id.news2_im);
            news2_tv1 = (TextView) findViewById(R.id.news2_tv1);
            news2_tv2 = (TextView) findViewById(R.id.news2_tv2);
            news2_tv3 = (TextView) findViewById(R.id.news2_tv3);
        }

        @Override
        public void onBindView(int position) {
            MessageBean.DataBean item = getItem(position);
            news2_tv3.setText(item.getTime_format());
            if (item.getStatus() == 1) {
                //表示未读
                news2_im.setBackgroundResource(R.drawable.message_tag);
            } else {
                news2_im.setBackgroundResource(R.drawable.message);
            }
            news2_tv1.setText(item.getTitle());

            // Content here is shown as plain text with no appended link, even when it is empty.
            news2_tv2.setText(item.getContent());


        }
    }

    final class OtherHolder extends ViewHolder {


        private ImageView news3_im;
        private TextView news3_tv1;  //标题
        private TextView news3_tv2;  //内容
        private TextView news3_tv3;  //时间
        private RoundedImageView news3_riv;  //图片

        OtherHolder() {
            super(R.layout.item_news3);
            news3_riv = (RoundedImageView) findViewById(R.id.news3_riv);
            news3_im = (ImageView) findViewById(R.id.news3_im);
            news3_tv1 = (TextView) findViewById(R.id.news3_tv1);
            news3_tv2 = (TextView) findViewById(R.id.news3_tv2);
            news3_tv3 = (TextView) findViewById(R.id.news3_tv3);
        }

        @Override
        public void onBindView(int position) {
            MessageBean.DataBean item = getItem(position);
            news3_tv3.setText(item.getTime_format());

            if (item.getStatus() == 1) {
                //表示未读
                news3_im.setBackgroundResource(R.drawable.message_tag);
            } else {
                news3_im.setBackgroundResource(R.drawable.message);
            }
            news3_tv1.setText(item.getTitle()); //标题
            // The request is made with the application context rather than an activity.
            GlideApp.with(MyApplication.getApp()).load(item.getPic_url()).into(news3_riv);
            // The listener is replaced on every bind, so a recycled row previews the picture of
            // its current item, not the one it showed before.
            news3_riv.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(NewAdapter.this.getContext(), item.getPic_url());

                }
            });
            // Like TwoHolder, content is set as plain text without the "查看详情" link.
            news3_tv2.setText(item.getContent()); //内容
        }
    }


    /**
     * This holder serves types 5. It combines the picture of OtherHolder with a content link that,
     * unlike OneHolder's, always opens the item's web_url, whatever its types value.
     */
    final class FiveHolder extends ViewHolder {


        private RoundedImageView news4_riv;
        private ImageView news4_im;
        private TextView news4_tv1;  //标题
        private TextView news4_tv2;  //内容
        private TextView news4_tv3;  //时间


        FiveHolder() {
            super(R.layout.item_news4);
            news4_riv = (RoundedImageView) findViewById(R.id.news4_riv);
            news4_im = (ImageView) findViewById(R.id.news4_im);
            news4_tv1 = (TextView) findViewById(R.id.news4_tv1);
            news4_tv2 = (TextView) findViewById(R.id.news4_tv2);
            news4_tv3 = (TextView) findViewById(R.id.news4_tv3);
        }

        @Override
        public void onBindView(int position) {
            MessageBean.DataBean item = getItem(position);

            String content = item.getContent();
            // 内容后追加可点击的“ 查看详情”（含前置空格共 5 个字符）
            SpannableStringBuilder unKeepsb = new SpannableStringBuilder(content + " 查看详情");
            unKeepsb.setSpan(new ClickableSpan() {


                @SingleClick
                @Override
                public void onClick(View widget) {

                    //跳转 WEB_URL 访问链接
                    WebPageActivity.start(context, item.getWeb_url());

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(NewAdapter.this.getResources().getColor(R.color.NewsComenColor));
                    ds.setUnderlineText(false);

                }
            }, content.length(), content.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The movement method must be set for the span above to receive taps, just as in
            // OneHolder.
            news4_tv2.setMovementMethod(LinkMovementMethod.getInstance());
            news4_tv2.setText(unKeepsb);


            if (item.getStatus() == 1) {
                //表示未读
                news4_im.setBackgroundResource(R.drawable.message_tag);
            } else {
                news4_im.setBackgroundResource(R.drawable.message);
            }
            news4_tv1.setText(item.getTitle()); //标题
            news4_tv3.setText(item.getTime_format()); //时间

            // The picture and its preview listener are bound on every call, so a recycled row
            // loads and previews the current item's pic_url.
            GlideApp.with(MyApplication.getApp()).load(item.getPic_url()).into(news4_riv);
            news4_riv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(NewAdapter.this.getContext(), item.getPic_url());

                }
            });
        }
    }
}
