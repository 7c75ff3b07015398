/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of CymChad's
 * BaseRecyclerViewAdapterHelper (2.x API), which no registry serves. Written here from its callers
 * (NoticeListAdapter, ChooseMoneyRecyclerViewAdapter1, FragmentNoticeList): only the members the
 * app uses, with working behaviour.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list the caller owns (kept by reference, so the caller changes it in
 * place and calls notifyDataSetChanged). Subclasses only fill a row in convert.
 * <p>
 * With a load-more listener set and at least one item, one extra row follows the items. When that
 * row is bound while more may come, the listener is asked for the next page once; the caller then
 * reports loadMoreComplete (more may come), loadMoreEnd (no more) or loadMoreFail (tap the row to
 * retry). An empty list has no extra row, so getItemCount() is 0.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the load-more row, far from the small numbers items report.
     */
    public static final int LOAD_MORE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_RUNNING = 1;
    private static final int LOAD_MORE_FAILED = 2;
    private static final int LOAD_MORE_ENDED = 3;

    /**
     * Called with the tapped row's position in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Asked for the next page when the load-more row comes into view.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    protected int mLayoutResId;

    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private int loadMoreState = LOAD_MORE_IDLE;
    private RecyclerView recyclerView;

    /**
     * Every row is inflated from layoutResId. A null list is replaced by an empty one.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /**
     * For subclasses that choose the layout per view type (BaseMultiItemQuickAdapter).
     */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Fills one row for one item.
     */
    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Turns load-more on; the extra row appears once the list has items.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.requestLoadMoreListener = listener;
        this.loadMoreState = LOAD_MORE_IDLE;
    }

    /**
     * Makes this the adapter of recyclerView; the load-more request is posted to it.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * The page arrived and more may come: the next binding of the load-more row asks again.
     */
    public void loadMoreComplete() {
        changeLoadMoreState(LOAD_MORE_IDLE);
    }

    /**
     * The last page arrived: the load-more row says so and asks no more.
     */
    public void loadMoreEnd() {
        changeLoadMoreState(LOAD_MORE_ENDED);
    }

    /**
     * The page failed: the load-more row offers a retry on tap.
     */
    public void loadMoreFail() {
        changeLoadMoreState(LOAD_MORE_FAILED);
    }

    /**
     * The items plus the load-more row when there is one (never for an empty list).
     */
    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) return LOAD_MORE_VIEW_TYPE;
        return getDefItemViewType(position);
    }

    /**
     * View type of the item at position; every item has type 0 unless a subclass says otherwise.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * Layout inflated for an item row of viewType.
     */
    protected int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            return createBaseViewHolder(createLoadMoreView(parent));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == LOAD_MORE_VIEW_TYPE) {
            bindLoadMoreView(holder);
            return;
        }
        convert(holder, mData.get(position));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row moved since binding still
                    // reports where it is now.
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) this.recyclerView = null;
    }

    /**
     * Creates the holder; a subclass of BaseViewHolder named as K is built through its (View)
     * constructor.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    private int getLoadMoreRowCount() {
        return requestLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    private void changeLoadMoreState(int state) {
        loadMoreState = state;
        // The whole list is rebound rather than one row, so a list the caller changed without
        // notifying cannot leave the RecyclerView inconsistent.
        if (getLoadMoreRowCount() > 0) notifyDataSetChanged();
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void bindLoadMoreView(K holder) {
        final TextView view = (TextView) holder.itemView;
        view.setOnClickListener(null);
        view.setClickable(false);
        switch (loadMoreState) {
            case LOAD_MORE_ENDED:
                view.setText("没有更多数据了");
                break;
            case LOAD_MORE_FAILED:
                view.setText("加载失败，点击重试");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadMoreState != LOAD_MORE_FAILED) return;
                        loadMoreState = LOAD_MORE_RUNNING;
                        view.setText("正在加载...");
                        view.setOnClickListener(null);
                        if (requestLoadMoreListener != null) requestLoadMoreListener.onLoadMoreRequested();
                    }
                });
                break;
            case LOAD_MORE_RUNNING:
                view.setText("正在加载...");
                break;
            default:
                view.setText("正在加载...");
                // Asked once: the state stays RUNNING until the caller reports the outcome.
                loadMoreState = LOAD_MORE_RUNNING;
                requestLoadMore();
                break;
        }
    }

    private void requestLoadMore() {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (requestLoadMoreListener != null) requestLoadMoreListener.onLoadMoreRequested();
            }
        };
        // Posted, because the listener may change the list and a RecyclerView must not be told of
        // changes while it is binding rows.
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }
}
