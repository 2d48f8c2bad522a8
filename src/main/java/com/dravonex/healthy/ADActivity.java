/*
 * Activity that plays one rewarded video and grants a reward when the ad SDK verifies it. onCreate
 * reads an exercise id and a reward type from the intent, then requests the ad; once it is cached
 * the ad is bound to listeners, shown and its field cleared. A verified reward runs one of four
 * actions chosen by the type: adding the id to the stored exercise set, consuming or claiming a
 * reward on the server, or adding the id to the stored project set. Closing, finishing, skipping
 * or failing the video finishes the activity.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Set;

public final class ADActivity extends BaseActivityMVC {
    private TTAdNative adNative;
    /**
     * The ad whose listeners are attached; null until bindRewardAd runs and set back to null right
     * after the ad is shown.
     */
    private TTRewardVideoAd rewardVideoAd;

    private String exerciseId = "";
    /**
     * Values outside 0 to 3 make dispatchReward do nothing.
     */
    private int rewardType = 3;// 0: saveExerciseId, 1: consumeReward, 2: rewardFromServer, 3: rewardLocally

    public final void bindRewardAd(TTRewardVideoAd ad) {
        // Only the first ad is bound: onRewardVideoAdLoad and onRewardVideoCached may both call
        // this, and the second call returns here while the field is still set.
        if (rewardVideoAd != null) {
            return;
        }
        rewardVideoAd = ad;
        if (ad != null) {
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("TAG", "Callback --> rewardVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("TAG", "Callback --> onAdVideoBarClick ");
                }

                @Override
                public void onAdClose() {
                    Log.d("TAG", "Callback --> onAdClose ");
                    ADActivity.this.finish();
                }

                @Override
                public void onVideoComplete() {
                    Log.d("TAG", "Callback --> onVideoComplete ");
                    ADActivity.this.finish();
                }

                @Override
                public void onVideoError() {
                    Log.d("TAG", "Callback --> onVideoError ");
                    ADActivity.this.finish();
                }

                @Override
                public void onRewardVerify(boolean z, int i, String s, int i1, String s1) {
                    Log.d("TAG", "Callback --> onRewardVerify ");
                    // The reward is dispatched only when the first flag is true; otherwise the
                    // callback just logs.
                    if (z) {
                        ADActivity.this.dispatchReward();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("TAG", "Callback --> onSkippedVideo ");
                    ADActivity.this.finish();
                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {

                }
            });
        }
    }

    public final void loadRewardVideo() {
        // Requests a vertically oriented rewarded video for a fixed slot id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("949446341")
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String message) {
                // A failed load is only logged and the activity stays open.
                Log.d("TAG", "onError" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                bindRewardAd(ad);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                bindRewardAd(ad);
                // Shows the ad bound to this activity; if an earlier ad was already bound, that
                // one is shown rather than the cached one passed in.
                if (getRewardVideoAd(ADActivity.this)!=null){
                    getRewardVideoAd(ADActivity.this).showRewardVideoAd(ADActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
                // Cleared after showing so the same ad is not shown again and a later bind can
                // attach a new one.
                setRewardVideoAd(ADActivity.this, null);
            }

        });
    }

    public final void saveExerciseId() {
        AppPreferences.Companion companion = AppPreferences.Companion;
        Set<String> list = companion.getInstance().getExerciseList();
        // If no set is stored, this stays null, the id is not added and null is written back.
        Set<String> mutableList = (Set<String>)null;
        if(list != null) {
            mutableList = CollectionsKt.toMutableSet(list);
        }
        if (mutableList != null) {
            mutableList.add(this.exerciseId);
        }
        AppPreferences prefs = companion.getInstance();
        prefs.setExerciseList(mutableList);
    }

    /**
     * For example rewardType 2, read from the intent extra, claims the reward on the server.
     */
    public final void dispatchReward() {
        if (rewardType == 0) {
            saveExerciseId();
        } else if (rewardType == 1) {
            consumeReward();
        } else if (rewardType == 2) {
            rewardFromServer();
        } else if (rewardType == 3) {
            rewardLocally();
        }
    }


    // 本地领取
    public final void rewardLocally() {
        // Same copy, add and write-back as saveExerciseId, but on the project set and after a
        // toast.
        Toast.makeText(this, "获得奖励", Toast.LENGTH_SHORT).show();
        AppPreferences.Companion companion = AppPreferences.Companion;
        Set<String> list = companion.getInstance().getProjectList();
        Set<String> mutableList = (Set<String>)null;
        if(list != null) {
            mutableList = CollectionsKt.toMutableSet(list);
        }
        if (mutableList != null) {
            mutableList.add(this.exerciseId);
        }
        AppPreferences prefs = companion.getInstance();
        prefs.setProjectList(mutableList);
    }
    // 服务端领取
    public final void rewardFromServer() {
        // Shows the progress dialog; a true result finishes the activity, a false one keeps it
        // open, and any error shows its message and finishes.
        addDisposable(NetManager.Companion.getInstance().getService().reward(AppPreferences.Companion.getInstance().getId()),
                new BaseYObserver<BaseBean<Boolean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Boolean> o) {
                        if (o.data) {
                            Toast.makeText(ADActivity.this, "获得奖励成功", Toast.LENGTH_SHORT).show();
                            ADActivity.this.finish();
                        } else {
                            Toast.makeText(ADActivity.this, "获得奖励失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(ADActivity.this, msg, Toast.LENGTH_SHORT).show();
                        ADActivity.this.finish();
                    }
                });
    }

    public final void consumeReward() {
        // No progress dialog here, and neither success nor error finishes the activity.
        addDisposable(NetManager.Companion.getInstance().getService()
                        .consumeV2(AppPreferences.Companion.getInstance().getId(),true),
                new BaseYObserver<BaseBean<Boolean>>(this) {

                    @Override
                    public void onSuccess(BaseBean<Boolean> o) {
                        Toast.makeText(ADActivity.this, "获得奖励成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(ADActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Created once the activity is attached, before loadRewardVideo uses it.
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The key matches the one Launcher.start writes; changing either side alone loses the id.
        String i = this.getIntent().getStringExtra("intnet_exercise");
        if (i != null) {
            this.exerciseId = i;
        }

        // Defaults to 3, the local reward, when the extra is absent.
        this.rewardType = this.getIntent().getIntExtra("intent_type", 3);
        Log.d("TAG", "type:" + this.rewardType);
        this.loadRewardVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference so the ad object is not held after the activity ends.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    /**
     * Static accessors used from the SDK listener to read and clear the bound ad.
     */
    public static final TTRewardVideoAd getRewardVideoAd(ADActivity activity) {
        return activity.rewardVideoAd;
    }

    public static final void setRewardVideoAd(ADActivity activity, TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Puts both extras under the keys onCreate reads.
         */
        public final void start(Context context, String exercise_id, int type) {
            Intent intent = new Intent(context, ADActivity.class);
            intent.putExtra("intnet_exercise", exercise_id);
            intent.putExtra("intent_type", type);
            context.startActivity(intent);
        }

        /**
         * Public entry to the private no-argument constructor; Companion is built through it.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ADActivity.Launcher Companion = new ADActivity.Launcher((DefaultConstructorMarker)null);

}
