package com.dy.laiwan.money.helper.banner.rv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 轮播：方向取布局的 android:orientation（默认横向），
 * setPlaying(true) 后每 3 秒滚到下一条（末条回到首条）
 */
public class BannerLayout extends FrameLayout implements Runnable {

    private static final long PERIOD = 3000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private boolean mPlaying;
    private boolean mSlide = true;
    private int mCurrent;

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        int orientation = array.getInt(0, RecyclerView.HORIZONTAL);
        array.recycle();
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, orientation, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mCurrent = 0;
        mRecyclerView.setAdapter(adapter);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** 开始 / 停止自动滚动 */
    public void setPlaying(boolean playing) {
        mPlaying = playing;
        removeCallbacks(this);
        if (playing) {
            postDelayed(this, PERIOD);
        }
    }

    /** 是否允许手指滑动 */
    public void setSlide(boolean slide) {
        mSlide = slide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mSlide && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void run() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (!mPlaying || adapter == null || adapter.getItemCount() < 2) {
            if (mPlaying) {
                postDelayed(this, PERIOD);
            }
            return;
        }
        mCurrent = (mLayoutManager.findFirstVisibleItemPosition() + 1) % adapter.getItemCount();
        mRecyclerView.smoothScrollToPosition(mCurrent);
        postDelayed(this, PERIOD);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(mPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
