/*
 * Feeds the Home page's banner list from two parallel static arrays, one of text resources and one
 * of store URIs, both indexed by adapter position. Each bound row passes its position's URI to the
 * listener given at construction.
 */
package com.pririrex.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririrex.dashboard.BuildConfig;
import com.pririrex.dashboard.R;

/**
 * The Home page's banners. In this free flavour the one banner promotes the paid pack.
 */
public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.BannerHolder> {

    public interface BannersClickListener {
        void onBannerClick(String uriRadPackPro);
    }

    /**
     * Must stay the same length as BANNER_URIS: the count comes from the URIs, so a shorter text
     * array would throw on bind.
     */
    private static final int[] BANNER_TEXTS = {R.string.banner_paid_pack};
    private static final String[] BANNER_URIS = {"market://details?id=" + BuildConfig.APP_ID__RAD_PACK};

    private final LayoutInflater mInflater;
    private final BannersClickListener mListener;

    public BannersAdapter(Context context, BannersClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView for this cast; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new BannerHolder((TextView) mInflater.inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, final int position) {
        holder.text.setText(BANNER_TEXTS[position]);
        // A new listener replaces the old one on each bind, so a recycled row always reports the
        // URI of its current position.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onBannerClick(BANNER_URIS[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return BANNER_URIS.length;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final TextView text;

        BannerHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
