/*
 * Shows live football matches in a RecyclerView, one row per FbLiveModle, with the minute, series
 * name, team names and scores taken from the model as HTML. The row at position 1 also carries an
 * ad, and the network is picked by the name stored in AdsPref. Two of the names put a StartApp SDK
 * Cover banner in the row; the third loads an Audience Network native ad through ShowFannative and
 * inflateAd. Rows can be hidden and shown again through their icons, with the choice kept in a set
 * of urls, and tapping a row passes its url to the GetLivedata callback.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.FootballModle.FbLiveModle;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Cover;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FbLiveAdapter extends RecyclerView.Adapter<FbLiveAdapter.MyViewHolder> {
    Context context;
    List<FbLiveModle> modleList;
    GetLivedata getLivedata;
    /**
     * Holds the ad of the latest Audience Network request. Each call to ShowFannative replaces it,
     * and the load listener compares against it to drop results from earlier requests.
     */
    private NativeAd nativeAd;
    /**
     * The ad layout most recently inflated by inflateAd, replaced on each inflation.
     */
    private LinearLayout adView;
    /**
     * The urls of the rows the user has hidden. Each bind reads it, so the state stays with its
     * match, also across the reloads that rebuild the rows.
     */
    private final Set<String> hidden = new HashSet<>();
    public FbLiveAdapter(Context context, List<FbLiveModle> modleList, GetLivedata getLivedata) {
        this.context = context;
        this.modleList = modleList;
        this.getLivedata = getLivedata;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(context).inflate(R.layout.football_live_item,parent,false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final FbLiveModle modle=modleList.get(position);

        // A holder reused from position 1 still holds its ad: every row starts without one.
        holder.adsContainer.setVisibility(View.GONE);
        holder.startapppnativeLayout.removeAllViews();
        holder.native_ad_container.removeAllViews();
        // Only the second row requests an ad; its match data is still bound below like any other
        // row's.
        if (position==1){
            // The stored network name picks the branch. A name that matches none of the three
            // leaves the row with its ad views cleared and hidden by the reset above.
            String adsName = new AdsPref(context).getString();
            if (adsName.equals("admob")){
                // A new Cover is made on every bind of position 1 and added to the layout that was
                // just cleared, so the layout holds at most one. The ad area turns visible only
                // once the banner reports an ad.
                final Cover cover = new Cover(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                holder.startapppnativeLayout.addView(cover,params);
                cover.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        holder.adsContainer.setVisibility(View.VISIBLE);
                        holder.startapppnativeLayout.setVisibility(View.VISIBLE);

                    }

                    // On failure nothing changes, so the ad area keeps the hidden state set at the
                    // start of the bind.
                    @Override
                    public void onFailedToReceiveAd(View view) {

                    }

                    @Override
                    public void onImpression(View view) {

                    }

                    @Override
                    public void onClick(View view) {

                    }
                });
            }else if (adsName.equals("startapp")){
                // Same placement as the branch above: a centred Cover in the cleared layout, shown
                // only once an ad is received.
                final Cover cover = new Cover(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                holder.startapppnativeLayout.addView(cover,params);
                cover.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        holder.adsContainer.setVisibility(View.VISIBLE);
                        holder.startapppnativeLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {

                    }

                    @Override
                    public void onImpression(View view) {

                    }

                    @Override
                    public void onClick(View view) {

                    }
                });

            }else if (adsName.equals("facebook")){
                // Each bind of position 1 starts a new native request; the views are filled later,
                // from the load callback.
                ShowFannative(holder);
            }

        }
        // HT anywhere in the time gives the fixed label. Any other value gets a suffix, so "67" is
        // shown as "67 Minute". A null time throws on contains.
        if (modle.getTime().contains("HT")){
            holder.minutetv.setText("Half Time");
        }else {
            holder.minutetv.setText(Html.fromHtml(modle.getTime()+" Minute"));
        }
        holder.seriesNameDescTv.setText(Html.fromHtml(modle.getName()));
        holder.team1NameTv.setText(Html.fromHtml(modle.getTeam1()));
        holder.team2NameTv.setText(Html.fromHtml(modle.getTeam2()));
        holder.team1Score.setText(Html.fromHtml(modle.getTeam1_result()));
        holder.team2Score.setText(Html.fromHtml(modle.getTeam2_result()));


        // Visibility is toggled on this holder and the row noted in hidden, so a holder reused for
        // another position shows that row's state.
        boolean isHidden = hidden.contains(modle.getUrl());
        holder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind and capture this row's model, so a recycled holder
        // acts for the match it now shows.
        holder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden.add(modle.getUrl());
                holder.container.setVisibility(View.GONE);
                holder.hide.setVisibility(View.GONE);
                holder.unhide.setVisibility(View.VISIBLE);
            }
        });
        holder.unhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden.remove(modle.getUrl());
                holder.container.setVisibility(View.VISIBLE);
                holder.unhide.setVisibility(View.GONE);
                holder.hide.setVisibility(View.VISIBLE);
            }
        });

        // The whole row view is the tap target, and the callback gets only the match url.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLivedata.getdata(modle.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modleList.size();
    }
    /**
     * Finds the row's views once per holder, the ad containers included; bind resets those
     * containers to hidden for every row.
     */
    public class  MyViewHolder extends  RecyclerView.ViewHolder{
        TextView seriesNameDescTv,team1NameTv,team1Score,team2NameTv,team2Score,minutetv,minute;
        ImageView hide,unhide;
        RelativeLayout container,titlename,adsContainer;
        NativeAdLayout native_ad_container;
        RelativeLayout startapppnativeLayout;

        ScrollView fannativ;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titlename=itemView.findViewById(R.id.titlename);
            seriesNameDescTv=itemView.findViewById(R.id.seriesNameDescTv);
            hide=itemView.findViewById(R.id.hide);
            unhide=itemView.findViewById(R.id.unhide);
            team1NameTv=itemView.findViewById(R.id.team1NameTv);
            team1Score=itemView.findViewById(R.id.team1Score);
            team2NameTv=itemView.findViewById(R.id.team2NameTv);
            team2Score=itemView.findViewById(R.id.team2Score);
            minutetv=itemView.findViewById(R.id.minutetv);
            container=itemView.findViewById(R.id.container);
            adsContainer=itemView.findViewById(R.id.adsContainer);
            fannativ=itemView.findViewById(R.id.fannativ);
            native_ad_container = itemView.findViewById(R.id.native_ad_container);
            startapppnativeLayout=itemView.findViewById(R.id.startapppnativeLayout);
        }
    }
    /**
     * Implemented by the owning screen; getdata runs from a row's click listener on the main
     * thread.
     */
    public interface  GetLivedata{
        void getdata(String url);
    }

    /**
     * Initializes the Audience Network SDK on every call, then starts an asynchronous load of a
     * native ad for the placement id in the Fan_native string resource. The holder is kept so the
     * listener can fill it when the ad arrives.
     */
    private void ShowFannative(final MyViewHolder holder) {
        AudienceNetworkAds.initialize(context);
        nativeAd = new NativeAd(context, context.getString(R.string.Fan_native));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged, and the ad area stays hidden as set at bind time.
                Log.d("FanAdsLoad","native error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A listener from an earlier call can still fire after the field has been
                // replaced. Only the ad currently held is inflated, and only into a holder that
                // still shows position 1.
                if (nativeAd == null || nativeAd != ad || holder.getAdapterPosition() != 1) {
                    return;
                }
                // The ad area is made visible only after this puts the ad's layout into the
                // holder's native container.
                inflateAd(nativeAd,holder.native_ad_container,holder);
                holder.adsContainer.setVisibility(View.VISIBLE);
                holder.fannativ.setVisibility(View.VISIBLE);
                holder.native_ad_container.setVisibility(View.VISIBLE);
                Log.d("FanAdsLoad","native loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config. The load is asynchronous, so this call
        // returns before any callback runs.
        nativeAd.loadAd(
                nativeAd
                        .buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Puts a newly inflated ad layout in the given container in place of any earlier one, then
     * binds the ad's content and click targets to it.
     */
    private void inflateAd(NativeAd nativeAd,NativeAdLayout nativeAdLayout,final MyViewHolder holder) {

        // Detaches the ad from any views it was registered with before, so it ends up bound to the
        // new layout alone.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added after the container is cleared, so the container
        // ends up holding only this layout.
        adView = (LinearLayout) inflater.inflate(R.layout.fan_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        // Found from the whole row rather than from adView. The AdOptionsView is put back at index
        // 0 after the container is cleared, so repeated inflations do not stack copies.
        LinearLayout adChoicesContainer = holder.itemView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE instead of GONE keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as click targets; the body,
        // social context and sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the ad to its layout and hands the media and icon views to the SDK, which fills
        // them with the ad's images.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
