/*
 * Shows a horizontal pager of preparation tips for the measurement chosen by an integer type
 * extra, then starts that measurement's screen and closes itself. The tips come from
 * HealthClassifier for that type. The bottom button steps through the pages and, on the last one,
 * replays the top bar's skip click, so both paths end in the type-based routing set up in
 * setupTopBar. Each onStart asks the service for a sign value and keeps it in introduceType, which
 * the rest dialog later formats into its title. The dialog's consume action calls the service
 * again and opens the sound screen only on a true reply.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.hearing.NewListenActivity;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.RetrofitService;
import com.dravonex.healthy.widget.CommonTopBar;

import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;
import app.health.HealthClassifier;
import app.health.Settings2;

import app.ui.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ReadyActivity extends BaseActivityMVC {

    public static final Companion Companion = new Companion();

    /**
     * Created lazily by findCachedView; maps a boxed view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Built in onCreate; fetchSign and requestConsume use it, so both rely on onCreate having run
     * first.
     */
    public RetrofitService service;
    /**
     * Holds the last non-null data from the sign request and stays 0 until one arrives. It is
     * separate from the type extra that picks the tips and the route.
     */
    private int introduceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and every view is wired before super.onCreate is called at the end, so
        // the lookups below depend only on this call.
        setContentView(R.layout.activity_ready);
        service = new NetManager().getService();
        // A missing extra gives 0, which matches no routing branch, so skip then only finishes the
        // activity.
        final int type = getIntent().getIntExtra("intent_introduce_type", 0);

        setupTopBar(type);

        final List<Introduce> items = new ArrayList<Introduce>();
        items.addAll(HealthClassifier.INSTANCE.getReadyTips(this, type));

        // Tips with flag 100 show the rest button when it is enabled. All other tips load an
        // image by resource name instead.
        final BaseQuickAdapter<Introduce, BaseViewHolder> adapter = new BaseQuickAdapter<Introduce, BaseViewHolder>(R.layout.item_introduce, items) {

            @Override
            protected void convert(BaseViewHolder holder, Introduce item) {
                holder.setText(R.id.tvname, item.getName());
                ImageView imageView = holder.getView(R.id.ivtips);
                // A flag-100 tip with the rest button disabled falls into the else branch, so it
                // gets the image path and a hidden button.
                if (item.getFlag() == 100 && Settings2.Companion.isRestButtonEnabled()) {
                    holder.setVisible(R.id.btn_rest, true);
                    holder.getView(R.id.btn_rest).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            showRestDialog();
                        }
                    });
                } else {
                    // A null or empty resource name leaves the image view as it is; getImageResId
                    // is asked only for names that are set.
                    if (!TextUtils.isEmpty(item.getResourceName())) {
                        Glide.with(ReadyActivity.this).load(item.getImageResId(getResources())).into(imageView);
                    }
                    // The button is hidden explicitly because a reused holder may still show it
                    // from an earlier flag-100 tip.
                    holder.setVisible(R.id.btn_rest, false);
                }

            }
        };
        ViewPager2 viewPager = (ViewPager2) findCachedView(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Compares with the last index. With three tips, positions 0 and 1 show i_read and
                // position 2 shows i_see. With no tips the bound is -1, so any position counts as
                // last.
                if (position >= adapter.getItemCount() - 1) {
                    Button btnRead = (Button) findCachedView(R.id.btnRead);
                    btnRead.setText(getString(R.string.i_see));
                } else {
                    Button btnRead = (Button) findCachedView(R.id.btnRead);
                    btnRead.setText(getString(R.string.i_read));
                }

            }
        });
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((Button) findCachedView(R.id.btnRead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewPager2 viewPager = (ViewPager2) findCachedView(R.id.viewPager);
                // Uses the same last-page test as the page callback. On the last page the skip
                // view's click is replayed so the routing in setupTopBar runs; otherwise the pager
                // moves one page on with smooth scrolling.
                if (viewPager.getCurrentItem() >= adapter.getItemCount() - 1) {
                    CommonTopBar commontopbar = (CommonTopBar) findCachedView(R.id.commontopbar);
                    commontopbar.findViewById(R.id.tv_right).performClick();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }

            }
        });

        super.onCreate(savedInstanceState);
    }

    public final int getIntroduceType() {
        return this.introduceType;
    }

    public final void setIntroduceType(int introduceType) {
        this.introduceType = introduceType;
    }

    private final void setupTopBar(final int type) {
        CommonTopBar commontopbar = (CommonTopBar) findCachedView(R.id.commontopbar);
        TextView tvLeft = commontopbar.findViewById(R.id.tv_left);
        tvLeft.setVisibility(View.VISIBLE);
        commontopbar.setTitleTextResource("");
        TextView tvRight = commontopbar.findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(this.getString(R.string.tip_skip));
        // Only types 3 and 6 show the handler row, which opens FixValueActivitiy with the same
        // type and closes this screen without going through the skip routing.
        if (type == 3 || type == 6) {
            RelativeLayout handlerLayout = (RelativeLayout) findCachedView(R.id.rl_hanldler);
            handlerLayout.setVisibility(View.VISIBLE);
            handlerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FixValueActivitiy.Companion.launch(it.getContext(), type);
                    ReadyActivity.this.finish();
                }
            });
        }

        // Routes by type: 1 VisionLoadingActivity, 2 NewListenActivity, 11 VisionSoundActivity, 4
        // VisionWeaknessActivity, 3 WaveHeartRateActivity, 5 blood pressure or wave screen, 6
        // MyO2Activity. Every click finishes this activity, even when no branch starts a screen.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                    if (type == 1) {
                        VisionLoadingActivity.companion.launch(ReadyActivity.this, 0, false);
                    } else if (type == 2) {
                        Intent intent = new Intent(ReadyActivity.this, NewListenActivity.class);
                        ReadyActivity.this.startActivity(intent);
                    } else if (type == 11) {
                        Intent intent = new Intent(ReadyActivity.this, VisionSoundActivity.class);
                        ReadyActivity.this.startActivity(intent);
                    } else if (type == 4) {
                        Intent intent = new Intent(ReadyActivity.this, VisionWeaknessActivity.class);
                        ReadyActivity.this.startActivity(intent);
                    } else if (type == 3) {
                        // Type 3 starts a screen only at level 0; at any other level the click
                        // just finishes this activity.
                        if (Settings2.Companion.getLevel() == 0) {
                            Intent intent = new Intent(ReadyActivity.this, WaveHeartRateActivity.class);
                            // Passes wave type 0 here, while the type-5 branch passes 1 to the
                            // same screen.
                            intent.putExtra("intent_wave_type", 0);
                            ReadyActivity.this.startActivity(intent);
                        }
                    } else if (type == 5) {
                        Intent intent;
                        // Min count 5 chooses the wave screen and any other value
                        // BloodPressureV4Activity. The count is read again for each comparison.
                        if (Settings2.Companion.getMinCount() == 0) {
                            intent = new Intent(ReadyActivity.this, BloodPressureV4Activity.class);
                            ReadyActivity.this.startActivity(intent);
                        } else if (Settings2.Companion.getMinCount() == 4) {
                            intent = new Intent(ReadyActivity.this, BloodPressureV4Activity.class);
                            ReadyActivity.this.startActivity(intent);
                        } else if (Settings2.Companion.getMinCount() == 5) {
                            intent = new Intent(ReadyActivity.this, WaveHeartRateActivity.class);
                            intent.putExtra("intent_wave_type", 1);
                            ReadyActivity.this.startActivity(intent);
                        } else {
                            intent = new Intent(ReadyActivity.this, BloodPressureV4Activity.class);
                            ReadyActivity.this.startActivity(intent);
                        }
                    } else if (type == 6) {
                        Intent intent = new Intent(ReadyActivity.this, MyO2Activity.class);
                        ReadyActivity.this.startActivity(intent);
                    }

                ReadyActivity.this.finish();
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so introduceType is refreshed each time the
        // activity becomes visible again.
        fetchSign();
        super.onStart();
    }

    public final void fetchSign() {
        // Neither a reply with null data nor an error changes introduceType, so the dialog keeps
        // the previous value, which starts at 0.
        addDisposable(service.sign(AppPreferences.Companion.getInstance().getId()), new BaseYObserver<BaseBean<Integer>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Integer> o) {
                Integer data = o.data;
                if (data == null) {
                    return;
                }
                setIntroduceType(data);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public final void showRestDialog() {
        // The dialog sits at the bottom at 95% width with a very light dim.
        DialogBuilder.Companion.create(this.getSupportFragmentManager()).setLayoutRes(R.layout.layout_rest).setGravity(Gravity.BOTTOM).setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(new DialogViewBinder() {
            @Override
            public void bind(ViewHolder holder, final BaseDialog<?> dialog) {
                String format = getString(R.string.tip_sound_rest);

                // The format string gets exactly one argument, introduceType; Arrays.copyOf on a
                // one-element array yields another one-element array holding the same value.
                String title = String.format(format, Arrays.copyOf(new Object[]{getIntroduceType()}, 1));
                DialogViewHelper.setText(holder, R.id.title, title);
                TextView tvAD = (TextView) holder.findView(R.id.adButton);
                // The extra action is visible and clickable only when isExtraAdEnabled is set.
                if (!Settings2.Companion.isExtraAdEnabled()) {
                    tvAD.setVisibility(View.GONE);
                } else {
                    tvAD.setVisibility(View.VISIBLE);
                    DialogViewHelper.setOnClickListener(holder, R.id.adButton, new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            Intent intent = new Intent(clickedView.getContext(), ADActivity.class);
                            ReadyActivity.this.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                }

                DialogViewHelper.setOnClickListener(holder, R.id.tv_consume, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed at once without waiting for the consume reply;
                        // the result appears later as a new screen or a toast.
                        requestConsume();
                        dialog.dismiss();
                    }
                });
                // Cancel only dismisses the dialog.
                DialogViewHelper.setOnClickListener(holder, R.id.tv_cancel, new DismissClickListener(dialog));
            }
        }).show();
    }

    /**
     * Sends a consume request for the current user id. Only a reply whose data is exactly
     * Boolean.TRUE opens VisionSoundActivity. A null reply, null data or false shows
     * tip_sound_no_rest, and a failure shows the error text as given.
     */
    public final void requestConsume() {

        addDisposable(service.consume(AppPreferences.Companion.getInstance().getId()), new BaseYObserver<BaseBean<Boolean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Boolean> o) {
                Boolean data = o != null ? o.data : null;

                if (Boolean.TRUE.equals(data)) {
                    Intent intent = new Intent(ReadyActivity.this, VisionSoundActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ReadyActivity.this, getString(R.string.tip_sound_no_rest), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ReadyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Immutable value type for one tip page: display name, flag and the name of a mipmap image.
     * equals and hashCode use all three fields and handle nulls.
     */
    public static final class Introduce {
        private final String name;
        private final int flag;
        private final String resourceName;

        public final String getName() {
            return this.name;
        }

        public final int getFlag() {
            return this.flag;
        }

        public int getImageResId(Resources resource) {
            // getIdentifier returns 0 when no mipmap with that name exists in the given package,
            // and that 0 is what the adapter then passes to Glide.
            int resId = resource.getIdentifier(this.resourceName, "mipmap", "com.dravonex.healthy");
            Log.d("TAG23", "Introduce" + resId);
            return resId;
        }

        public final String getResourceName() {
            return this.resourceName;
        }

        public Introduce(String name, int flag, String resourceName) {
            this.name = name;
            this.flag = flag;
            this.resourceName = resourceName;
        }

        @Override
        public String toString() {
            return "Introduce(name=" + this.name + ", flag=" + this.flag + ", resourcename=" + this.resourceName + ")";
        }

        @Override
        public int hashCode() {
            String nameValue = this.name;
            // Combines the fields with a 31 multiplier and counts a null field as 0. For a null
            // name, flag 2 and a null resource name: (0*31+2)*31+0 = 62.
            int result = (nameValue != null ? nameValue.hashCode() : 0) * 31 + this.flag;
            String resourceValue = this.resourceName;
            return result * 31 + (resourceValue != null ? resourceValue.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            // The labelled block lets the identical-reference case and the all-fields-equal case
            // both reach the single return true. Everything else, including null and other
            // classes, returns false.
            same: {
                if (this != other) {
                    if (other instanceof Introduce) {
                        Introduce that = (Introduce) other;
                        if (Objects.equals(this.name, that.name) && this.flag == that.flag && Objects.equals(this.resourceName, that.resourceName)) {
                            break same;
                        }
                    }

                    return false;
                }
            }

            return true;
        }
    }


    /**
     * Looks a view up once and reuses it from the map afterwards. A null result is stored too, but
     * a stored null reads back as null and triggers a fresh findViewById, so missing views are
     * looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /** The form Kotlin callers use; the field and the class both named Companion hide the other. */
    public static void start(Context context, int type) {
        Companion.start(context, type);
    }

    public static final class Companion {
        /**
         * The extra key must match the one onCreate reads; the type picks both the tips and the
         * skip route.
         */
        public final void start(Context context, int type) {
            Intent intent = new Intent(context, ReadyActivity.class);
            intent.putExtra("intent_introduce_type", type);
            context.startActivity(intent);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
