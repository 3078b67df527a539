/*
 * Binds recommendation entries into list rows, each showing a title, time, content, like and
 * favorite counts, two state icons and a grid of images. onCreateViewHolder builds a new holder
 * that passes the row layout id to the base holder and looks up its views once. onBindView then
 * fetches the item for the position and fills those views. The image grid loads each URL through
 * Glide with the shared request options.
 */
package com.dy.vestbag.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.helper.banner.nine.NineGridImageView;
import com.dy.laiwan.money.helper.banner.nine.NineGridImageViewAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.glide.loader.GlideMediaLoader;
import com.dy.vestbag.http.data.BagRecommendBean;

public class NineGridRecycleAdapter extends MyAdapter<BagRecommendBean.DataBean> {

    public NineGridRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type and layout.
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private TextView nine_grid_title, nine_grid_time, nine_grid_coment, nine_grid_dianzan_number, nine_grid_like_number;
        private LinearLayout nine_grid_dianzan, nine_grid_like;
        private NineGridImageView nine_grid_im;
        private ImageView nine_grid_dianzan_im, nine_grid_like_im, nine_grid_like_close;

        private ViewHolder() {
            super(R.layout.nine_grid_item);
            nine_grid_title = findViewById(R.id.nine_grid_title);
            nine_grid_time = findViewById(R.id.nine_grid_time);
            nine_grid_coment = findViewById(R.id.nine_grid_coment);
            nine_grid_im = findViewById(R.id.nine_grid_im);
            nine_grid_dianzan = findViewById(R.id.nine_grid_dianzan);
            nine_grid_dianzan_im = findViewById(R.id.nine_grid_dianzan_im);
            nine_grid_dianzan_number = findViewById(R.id.nine_grid_dianzan_number);
            nine_grid_like = findViewById(R.id.nine_grid_like);
            nine_grid_like_im = findViewById(R.id.nine_grid_like_im);
            nine_grid_like_number = findViewById(R.id.nine_grid_like_number);
            nine_grid_like_close = findViewById(R.id.nine_grid_like_close);
            // The grid adapter is set once per holder, and recycled rows keep using it. Binding
            // only swaps in new image data, and each image is then drawn by onDisplayImage.
            nine_grid_im.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String image) {
                    GlideApp.with(imageView.getContext())
                            .load(image)
                            .apply(GlideMediaLoader.getRequestOptions())
                            .into(imageView);
                }

                @Override
                protected ImageView generateImageView(Context context) {
                    // Defers unchanged to the base adapter's image view creation.
                    return super.generateImageView(context);
                }

            });
        }


        @Override
        public void onBindView(int position) {
            BagRecommendBean.DataBean item = getItem(position);
            // Concatenating with an empty string turns a null getter result into the literal text
            // null instead of passing null to setText. It also gives setText text rather than a
            // raw value.
            nine_grid_title.setText(item.getTitle() + "");
            nine_grid_time.setText(item.getTime_str() + "");
            nine_grid_coment.setText(item.getContent() + "");
            nine_grid_dianzan_number.setText(item.getLike_count() + "");
            nine_grid_like_number.setText(item.getFavorites_count() + "");
            // A value of 0 picks the like1 drawable, and any other value picks like2. Placeholder
            // and error use the same drawable, so the icon looks the same while loading or after a
            // failed load. Setting the icon on every bind keeps a recycled row from showing the
            // previous item's state.
            if (item.getFavorites_has() == 0) {
                GlideApp.with(getContext())
                        .load(R.drawable.zzz_home_like1)
                        .placeholder(R.drawable.zzz_home_like1)
                        .error(R.drawable.zzz_home_like1)
                        .into(nine_grid_like_im);
            } else {
                GlideApp.with(getContext())
                        .load(R.drawable.zzz_home_like2)
                        .placeholder(R.drawable.zzz_home_like2)
                        .error(R.drawable.zzz_home_like2)
                        .into(nine_grid_like_im);
            }
            // Mirrors the favorite icon logic for the like flag, using the zan drawables.
            if (item.getLike_has() == 0) {
                GlideApp.with(getContext())
                        .load(R.drawable.zzz_home_zan1)
                        .placeholder(R.drawable.zzz_home_zan1)
                        .error(R.drawable.zzz_home_zan1)
                        .into(nine_grid_dianzan_im);
            } else {
                GlideApp.with(getContext())
                        .load(R.drawable.zzz_home_zan2)
                        .placeholder(R.drawable.zzz_home_zan2)
                        .error(R.drawable.zzz_home_zan2)
                        .into(nine_grid_dianzan_im);
            }
            // Replaces the grid's images with this item's URL list, so a recycled row never keeps
            // the previous item's pictures.
            nine_grid_im.setImagesData(item.getImg_url(), 1);
        }
    }
}
