/*
 * Binds each NiuPersonBean in the list to one vertical banner row, loading two images through
 * Glide and filling four text views from the bean. Setters return the adapter so configuration can
 * be chained after construction. The click listener must be set before rows are bound, because
 * bindData attaches handlers only while it is non-null.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.helper.banner.base.BaseRecyclerAdapter;
import com.dy.laiwan.money.helper.banner.base.RecyclerViewHolder;
import com.dy.laiwan.money.helper.banner.rv.BannerLayout;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VerticalBannerAdapter extends BaseRecyclerAdapter<HomeDataBean.DataBean.NiuPersonBean> {
    /**
     * Starts true and is only stored and read back here; bindData does not consult it.
     */
    private boolean mEnableCache = true;
    private ColorDrawable mColorDrawable;
    private BannerLayout.OnBannerItemClickListener mOnBannerItemClickListener;

    private Context context;
    /**
     * The activity is kept as a Context solely for the Glide requests in bindData.
     */
    public VerticalBannerAdapter(FragmentActivity context,List<HomeDataBean.DataBean.NiuPersonBean> data) {
        super(data);
        this.context=context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.vertical_banner_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final int position, HomeDataBean.DataBean.NiuPersonBean model) {
        RoundedImageView im1 = holder.findViewById(R.id.rv6_im1);
        RoundedImageView im2 = holder.findViewById(R.id.rv6_im2);
        TextView tv1 = holder.findViewById(R.id.rv6_tv1);
        TextView tv2 = holder.findViewById(R.id.rv6_tv2);
        TextView tv3 = holder.findViewById(R.id.rv6_tv3);
        TextView tv4 = holder.findViewById(R.id.rv6_tv4);
        // The placeholder shows while the image loads, and the error drawable replaces it if
        // loading fails.
        GlideApp.with(context)
                .load(model.getHeaderpic())
                .placeholder(R.drawable.icon_logo)
                .error(R.drawable.icon_logo)
                .into(im1);
        GlideApp.with(context)
                .load(model.getGamelogo())
                .placeholder(R.drawable.icon_floorplan2)
                .error(R.drawable.icon_floorplan2)
                .into(im2);
        tv1.setText(model.getNickname());
        tv2.setText(model.getTag());
        tv3.setText(model.getContent());
        tv4.setText(model.getMember_income());
        if (mOnBannerItemClickListener != null) {
            // The position is captured when the row is bound, so the click reports the index at
            // bind time.
            holder.itemView.setOnClickListener(v -> mOnBannerItemClickListener.onItemClick(position));
        }
    }

    /**
     * Returns this for chaining, e.g. new VerticalBannerAdapter(activity,
     * list).enableCache(false).setOnBannerItemClickListener(l).
     */
    public VerticalBannerAdapter enableCache(boolean enableCache) {
        mEnableCache = enableCache;
        return this;
    }

    public boolean getEnableCache() {
        return mEnableCache;
    }

    public ColorDrawable getColorDrawable() {
        return mColorDrawable;
    }

    public VerticalBannerAdapter setColorDrawable(ColorDrawable colorDrawable) {
        mColorDrawable = colorDrawable;
        return this;
    }


    /**
     * Rows already bound get no handler from this call until they are bound again.
     */
    public VerticalBannerAdapter setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        mOnBannerItemClickListener = onBannerItemClickListener;
        return this;
    }
}
