/*
 * Shows the home page as a list of banners from BannersAdapter, with an optional card above it
 * that offers to install, update or open a companion app packaged inside this one. When this
 * build's APPLICATION_ID appears in CONTAINER_APP_IDS, onCreateView starts
 * EmbeddedAppActionUpdater and registers PackageEventReceiver. The updater reads the companion's
 * installed version code off the UI thread, then picks an EmbeddedAppAction and fills the card,
 * inflating it from its ViewStub the first time. Package broadcasts for the companion rerun the
 * updater. The updater and the card's click handler share mCard and embeddedAppAction.
 */
package com.pririrex.dashboard.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pririrex.dashboard.BuildConfig;
import com.pririrex.dashboard.MainActivity;
import com.pririrex.dashboard.R;
import com.pririrex.dashboard.adapters.BannersAdapter;
import com.pririrex.dashboard.fragments.base.BasePageFragment;
import com.pririrex.libs.embedded_apk_installer.activities.ActivityEmbeddedApkInstaller;

/**
 * Acts as BannersAdapter's click listener, so banner taps arrive in onBannerClick.
 */
public class HomeBannersFragment extends BasePageFragment implements BannersAdapter.BannersClickListener {

    /**
     * Package ids of builds that host a companion; the card and the package receiver are set up
     * only when APPLICATION_ID is listed here.
     */
    private static final String[] CONTAINER_APP_IDS = {};

    /**
     * Action the card performs on click; it stays null until EmbeddedAppActionUpdater's
     * onPostExecute sets it, and the click handler ignores taps while it is null.
     */
    private EmbeddedAppAction embeddedAppAction;

    private RecyclerView mRecyclerView;
    /**
     * Non-null once registered; onCreateView uses it to tell the first view creation from later
     * ones for the same fragment instance, and onDestroy unregisters it.
     */
    private PackageEventReceiver mPackageEventReceiver;
    /**
     * Starts as the ViewStub found in the layout and becomes the inflated card after inflateCard;
     * the code tests instanceof ViewStub to know which one it holds.
     */
    private View mCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_bare, container, false);
        mRecyclerView = ButterKnife.findById(rootView, android.R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        BannersAdapter adapter = new BannersAdapter(getActivity(), this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // if the list of container apps contains ourself, check for embedded apps
        final Activity activity = getActivity();
        // Linear search that stops at the first id equal to APPLICATION_ID.
        boolean containsSelf = false;
        for (String appId : CONTAINER_APP_IDS) {
            if (BuildConfig.APPLICATION_ID.equals(appId)) {
                containsSelf = true;
                break;
            }
        }

        mCard = ButterKnife.findById(rootView, R.id.card);
        View moreApps = ButterKnife.findById(rootView, R.id.moreApps);
        moreApps.setVisibility(View.VISIBLE);

        // First view creation: the card stays hidden until the updater has chosen an action, and
        // only then is it shown.
        if (mPackageEventReceiver == null) {
            mCard.setVisibility(View.GONE);
            if (containsSelf && activity != null) {
                // create and execute the action updater
                new EmbeddedAppActionUpdater().execute();

                // observe package events
                mPackageEventReceiver = new PackageEventReceiver();
                // Package broadcasts carry a package: data URI, so the filter needs that scheme
                // for any of the actions to match.
                IntentFilter filterPackage = new IntentFilter();
                filterPackage.addDataScheme("package");
                for (String action : PACKAGE_EVENT_ACTIONS) {
                    filterPackage.addAction(action);
                }
                // Registered on the activity, so onDestroy must unregister it from that same
                // activity.
                activity.registerReceiver(mPackageEventReceiver, filterPackage);
            }
        } else if (containsSelf && mCard instanceof ViewStub) {
            mCard = inflateCard();
        } else if (containsSelf) {
            mCard.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        final Activity activity = getActivity();
        // The receiver exists only when the container check passed; unregistering here keeps the
        // activity from holding it after the fragment is gone.
        if (mPackageEventReceiver != null && activity != null) {
            activity.unregisterReceiver(mPackageEventReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The casts assume the host activity is MainActivity; the changelog and tutorial checks
        // run on every resume.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).showChangelogIfNecessary(false);
            ((MainActivity)getActivity()).showTutorialIfNecessary();
        }
    }

    @Override
    public void onBannerClick(String uriRadPackPro) {
        // Hands the banner's URI string to whichever app handles ACTION_VIEW for it.
        startActivity(
                new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(uriRadPackPro))
        );
    }

    /**
     * Must be called only while mCard is still the ViewStub, because the cast fails on the
     * inflated view; afterwards mCard holds the inflated view.
     */
    public View inflateCard() {
        // inflate and configure the view
        mCard = ((ViewStub)mCard).inflate();
        // The clickable view is looked up by id inside the inflated layout.
        View card = mCard.findViewById(R.id.card);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Activity activity = getActivity();
                // Taps that come before the updater has chosen an action, or after the fragment
                // has detached, do nothing.
                if (embeddedAppAction == null || activity == null) {
                    return;
                }

                switch (embeddedAppAction) {
                    case INSTALL_MURDERED_OUT_MIDNIGHT:
                    case UPDATE_MURDERED_OUT_MIDNIGHT:
                    case INSTALL_PIPTEC_CLASSIC:
                    case UPDATE_PIPTEC_CLASSIC: {
                        // Install and update both extract the APK from the action's raw resource
                        // and install it, showing its installing text; for example,
                        // UPDATE_PIPTEC_CLASSIC passes its rawIdApkFile and
                        // text__installing_piptec_classic.
                        ActivityEmbeddedApkInstaller.startToExtractAndInstallApkFile(
                                activity,
                                embeddedAppAction.rawIdApkFile,
                                getString(embeddedAppAction.resInstallingText)
                        );
                        break;
                    }

                    case OPEN_MURDERED_OUT_MIDNIGHT:
                    case OPEN_PIPTEC_CLASSIC: {
                        // Uses the companion's launcher intent; after a successful start this
                        // activity finishes, and if no activity is found only the stack trace is
                        // printed.
                        final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(
                                embeddedAppAction.embeddedAppId
                        );
                        try {
                            startActivity(intent);
                            activity.finish();
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                }
            }
        });

        // update recyclerview's top y-pos when the card is laid out
        mCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the margin is set once, from the first measured
                // height.
                mCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
                // Pushes the list down by the card's height so the card does not cover the first
                // banners; the RecyclerView's layout params must be MarginLayoutParams or the cast
                // throws.
                lp.topMargin = mCard.getMeasuredHeight();
                mRecyclerView.setLayoutParams(lp);
            }
        });

        return mCard;
    }

    @Override
    public int getTitle() {
        return R.string.home;
    }

    /**
     * The three package events that can change the companion's installed version, shared by the
     * filter in onCreateView and the check in onReceive.
     */
    private static final String[] PACKAGE_EVENT_ACTIONS = {
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_PACKAGE_REMOVED,
    };

    /**
     * Reruns the updater when the companion app is installed, replaced or removed.
     */
    private class PackageEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            for (String pkgAction : PACKAGE_EVENT_ACTIONS) {
                if (pkgAction.equals(action)) {
                    // For a package: data URI the scheme-specific part is the package name;
                    // package:com.pririrex.piptecclassic gives com.pririrex.piptecclassic.
                    final String packageName = intent.getData().getSchemeSpecificPart();
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }
                    // Only actions whose containerAppId is APP_ID__RAD_PACK_FREE count, matching
                    // the filter in EmbeddedAppActionUpdater; broadcasts for any other package are
                    // ignored.
                    for (EmbeddedAppAction appAction : EmbeddedAppAction.values()) {
                        if (BuildConfig.APP_ID__RAD_PACK_FREE.equals(appAction.containerAppId) && appAction.embeddedAppId.equals(packageName)) {
                            // create and execute the action updater
                            new EmbeddedAppActionUpdater().execute();
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Looks up the companion's version code on a background thread, then updates the card on the
     * UI thread.
     */
    private class EmbeddedAppActionUpdater extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... voids) {
            final Activity activity = getActivity();
            try {
                // The first action hosted by APP_ID__RAD_PACK_FREE decides the result; all three
                // actions of a family share embeddedAppId, so any of them leads to the same
                // lookup.
                for (EmbeddedAppAction action : EmbeddedAppAction.values()) {
                    if (BuildConfig.APP_ID__RAD_PACK_FREE.equals(action.containerAppId)) {
                        if (activity == null) {
                            return -1;
                        }
                        // getPackageInfo throws NameNotFoundException when the companion is not
                        // installed, and the catch turns that into -1.
                        final PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(action.embeddedAppId, 0);
                        return packageInfo.versionCode;
                    }
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                // fall-through to return -1
            }
            // -1 also covers the cases of no matching action and of a detached fragment.
            return -1;
        }

        @Override
        protected void onPostExecute(Integer versionCode) {
            super.onPostExecute(versionCode);

            final Activity activity = getActivity();
            // The result is dropped if the fragment has detached, the activity is closing or the
            // task was cancelled.
            if (activity == null || activity.isFinishing() || isCancelled()) {
                return;
            }

            // decide what the card action should be
            View card = mCard;
            if (card == null) {
                return;
            }

            // Reset so an action from an earlier run is not kept when this run finds no matching
            // action.
            embeddedAppAction = null;
            for (EmbeddedAppAction action : EmbeddedAppAction.values()) {
                if (!BuildConfig.APP_ID__RAD_PACK_FREE.equals(action.containerAppId)) {
                    continue;
                }

                // The companion is compared against this app's own VERSION_CODE of 355: -1 gives
                // the install action, 350 gives update, and 355 or higher gives open.
                if (versionCode <= 0) {
                    // means the embedded app is not installed
                    embeddedAppAction = action.getInstallAction();
                } else if (versionCode < BuildConfig.VERSION_CODE) {
                    // means the embedded app IS installed but it needs to be updated
                    embeddedAppAction = action.getUpdateAction();
                } else {
                    // means the embedded app IS installed AND up to date
                    embeddedAppAction = action.getOpenAction();
                }

                break;
            }

            // The first result inflates the card from its stub; later results reuse the inflated
            // view and only make it visible.
            if (card instanceof ViewStub) {
                card = inflateCard();
            } else {
                card.setVisibility(View.VISIBLE);
            }
            ((TextView) card.findViewById(R.id.title)).setText(embeddedAppAction.resTitle);
            ((TextView) card.findViewById(R.id.subtitle)).setText(embeddedAppAction.resHint);
            ((ImageView) card.findViewById(R.id.icon)).setImageResource(embeddedAppAction.resIcon);
        }
    }

    /**
     * Each companion has three constants that share the container id, companion id, APK resource
     * and installing text; only icon, title and hint differ, and the getters switch between the
     * three.
     */
    private enum EmbeddedAppAction {
        INSTALL_PIPTEC_CLASSIC(
                BuildConfig.APP_ID__PIPTEC__GREEN,
                BuildConfig.APP_ID__PIPTEC__CLASSIC,
                0,
                R.drawable.app_ic_drawer_file_download_dark,
                R.string.text__install_piptec_classic,
                R.string.text__install_hint,
                R.string.text__installing_piptec_classic
        ),
        OPEN_PIPTEC_CLASSIC(
                BuildConfig.APP_ID__PIPTEC__GREEN,
                BuildConfig.APP_ID__PIPTEC__CLASSIC,
                0,
                R.drawable.app_ic_drawer_launch_dark,
                R.string.text__open_piptec_classic,
                R.string.text__open_hint,
                R.string.text__installing_piptec_classic
        ),
        UPDATE_PIPTEC_CLASSIC(
                BuildConfig.APP_ID__PIPTEC__GREEN,
                BuildConfig.APP_ID__PIPTEC__CLASSIC,
                0,
                R.drawable.app_ic_drawer_update_dark,
                R.string.text__update_piptec_classic,
                R.string.text__update_hint,
                R.string.text__installing_piptec_classic
        ),

        INSTALL_MURDERED_OUT_MIDNIGHT(
                BuildConfig.APP_ID__MURDERED_OUT,
                BuildConfig.APP_ID__MURDERED_OUT_MIDNIGHT,
                0,
                R.drawable.app_ic_drawer_file_download_dark,
                R.string.text__install_murdered_out_midnight,
                R.string.text__install_hint,
                R.string.text__installing_murdered_out_midnight
        ),
        OPEN_MURDERED_OUT_MIDNIGHT(
                BuildConfig.APP_ID__MURDERED_OUT,
                BuildConfig.APP_ID__MURDERED_OUT_MIDNIGHT,
                0,
                R.drawable.app_ic_drawer_launch_dark,
                R.string.text__open_murdered_out_midnight,
                R.string.text__open_hint,
                R.string.text__installing_murdered_out_midnight
        ),
        UPDATE_MURDERED_OUT_MIDNIGHT(
                BuildConfig.APP_ID__MURDERED_OUT,
                BuildConfig.APP_ID__MURDERED_OUT_MIDNIGHT,
                0,
                R.drawable.app_ic_drawer_update_dark,
                R.string.text__update_murdered_out_midnight,
                R.string.text__update_hint,
                R.string.text__installing_murdered_out_midnight
        );

        /**
         * Package id of the build that offers this action; the updater and the receiver only use
         * actions whose value is APP_ID__RAD_PACK_FREE.
         */
        public final String containerAppId;
        /**
         * Package whose version is looked up, whose broadcasts are watched and which is launched
         * on open.
         */
        public final String embeddedAppId;
        /**
         * Raw resource handed to the APK installer on install and update clicks.
         */
        public final int rawIdApkFile;
        public final int resIcon;
        public final int resTitle;
        public final int resHint;
        /**
         * String shown while the APK is installing, used by install and update clicks.
         */
        public final int resInstallingText;

        EmbeddedAppAction(
                String containerAppId,
                String embeddedAppId,
                int rawIdApkFile,
                int resIcon,
                int resTitle,
                int resHint,
                int resInstallingText
        ) {
            this.containerAppId = containerAppId;
            this.embeddedAppId = embeddedAppId;
            this.rawIdApkFile = rawIdApkFile;
            this.resIcon = resIcon;
            this.resTitle = resTitle;
            this.resHint = resHint;
            this.resInstallingText = resInstallingText;
        }

        /**
         * Maps any constant of a family to its install variant; every current constant is listed,
         * so the null default is never returned for them.
         */
        public EmbeddedAppAction getInstallAction() {
            switch (this) {
                case INSTALL_MURDERED_OUT_MIDNIGHT:
                case OPEN_MURDERED_OUT_MIDNIGHT:
                case UPDATE_MURDERED_OUT_MIDNIGHT:
                    return INSTALL_MURDERED_OUT_MIDNIGHT;

                case INSTALL_PIPTEC_CLASSIC:
                case OPEN_PIPTEC_CLASSIC:
                case UPDATE_PIPTEC_CLASSIC:
                    return INSTALL_PIPTEC_CLASSIC;

                default:
                    return null;
            }
        }

        /**
         * Maps any constant of a family to its open variant, used when the installed version is at
         * least VERSION_CODE.
         */
        public EmbeddedAppAction getOpenAction() {
            switch (this) {
                case INSTALL_MURDERED_OUT_MIDNIGHT:
                case OPEN_MURDERED_OUT_MIDNIGHT:
                case UPDATE_MURDERED_OUT_MIDNIGHT:
                    return OPEN_MURDERED_OUT_MIDNIGHT;

                case INSTALL_PIPTEC_CLASSIC:
                case OPEN_PIPTEC_CLASSIC:
                case UPDATE_PIPTEC_CLASSIC:
                    return OPEN_PIPTEC_CLASSIC;

                default:
                    return null;
            }
        }

        /**
         * Maps any constant of a family to its update variant, used when the installed version is
         * positive but below VERSION_CODE.
         */
        public EmbeddedAppAction getUpdateAction() {
            switch (this) {
                case INSTALL_MURDERED_OUT_MIDNIGHT:
                case OPEN_MURDERED_OUT_MIDNIGHT:
                case UPDATE_MURDERED_OUT_MIDNIGHT:
                    return UPDATE_MURDERED_OUT_MIDNIGHT;

                case INSTALL_PIPTEC_CLASSIC:
                case OPEN_PIPTEC_CLASSIC:
                case UPDATE_PIPTEC_CLASSIC:
                    return UPDATE_PIPTEC_CLASSIC;

                default:
                    return null;
            }
        }
    }
}
