/*
 * Binds a home menu layout in which nine buttons each get a ClickListener carrying an id. onClick
 * switches on that id to open routes or pickers, sign in, sign out, or close the screen. Two
 * variables can be set: a MainTabViewModel (id 13, dirty bit 1) and an AuthManager (id 1, dirty
 * bit 2). executeBindings reads neither of them; it only wires the listeners and shows the menu
 * container when the full-rebind bit 4 is set. Each handler reads viewModel or auth when the click
 * happens, so a click before that variable is set does nothing.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthManager;
import app.auth.LoginCoroutine;
import app.auth.LoginResultListener;
import callback.ClickListener;
import app.picker.ImagePickerConfig;
import app.ui.RennoRelSelector;
import app.ui.MainTabViewModel;
import app.ui.VideoCutSelector;
import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseActivity;
import util.Utils;

import com.lorsavo.pictool.R;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuBinding extends ViewDataBindingBase implements ClickListener.ClickHandler {
    public final Button cardEditor;
    public final Button cardMemes;
    public final Button cardWebp;
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;
    public final ClickListener mCallback16;
    public final ClickListener mCallback17;
    public final ClickListener mCallback18;
    public final ClickListener mCallback19;
    public final ClickListener mCallback20;
    public final ClickListener mCallback21;
    public final ClickListener mCallback22;
    /**
     * Bits: 1 view model, 2 auth manager, 4 full rebind.
     */
    public long mDirtyFlags;
    public final RelativeLayout menuContainer;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 11 tagged views with no extra id table; six of them go to the superclass button
        // fields, and the rest go to the fields set below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[5], (Button) bindings[6], (Button) bindings[4], (Button) bindings[2], (Button) bindings[1]);
        this.mDirtyFlags = -1L;
        this.videoCutButton.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.menuContainer = (RelativeLayout) bindings[10];
        this.menuContainer.setTag(null);
        this.cardEditor = (Button) bindings[7];
        this.cardEditor.setTag(null);
        this.cardMemes = (Button) bindings[8];
        this.cardMemes.setTag(null);
        this.cardWebp = (Button) bindings[9];
        this.cardWebp.setTag(null);
        this.memeButton.setTag(null);
        this.projectButton.setTag(null);
        this.rennoRelButton.setTag(null);
        this.widgetTestButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is its case in onClick: widgetTestButton 1,
        // rennoRelButton 2, videoCutButton 3, projectButton 4, closeButton 5, memeButton 6,
        // cardEditor 7 (sign in), cardMemes 8 (log out), cardWebp 9.
        this.mCallback18 = new ClickListener(this, 2);
        this.mCallback22 = new ClickListener(this, 3);
        this.mCallback16 = new ClickListener(this, 1);
        this.mCallback20 = new ClickListener(this, 9);
        this.mCallback17 = new ClickListener(this, 7);
        this.mCallback21 = new ClickListener(this, 8);
        this.mCallback14 = new ClickListener(this, 5);
        this.mCallback19 = new ClickListener(this, 6);
        this.mCallback15 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that executeBindings tests.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        boolean updated = true;
        // Both variables are stored for onClick only. Setting one raises its property change and
        // schedules a pass, but no view output depends on it.
        if (13 == variableId) {
            this.viewModel = (MainTabViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else if (1 == variableId) {
            this.auth = (AuthManager) value;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            updated = false;
        }
        return updated;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            long rootFlag = flags & 4L;
            dirtyFlags = rootFlag != 0L && rootFlag != 0L ? flags | 8L : flags;
        }
        // Listeners and the container's visibility are applied only on a full rebind; setting a
        // variable by itself leaves the views untouched.
        if ((dirtyFlags & 4) != 0) {
            this.videoCutButton.setOnClickListener(this.mCallback22);
            this.closeButton.setOnClickListener(this.mCallback14);
            this.menuContainer.setVisibility(View.VISIBLE);
            this.cardEditor.setOnClickListener(this.mCallback17);
            this.cardMemes.setOnClickListener(this.mCallback21);
            this.cardWebp.setOnClickListener(this.mCallback20);
            this.memeButton.setOnClickListener(this.mCallback19);
            this.projectButton.setOnClickListener(this.mCallback15);
            this.rennoRelButton.setOnClickListener(this.mCallback18);
            this.widgetTestButton.setOnClickListener(this.mCallback16);
        }
    }

    @Override // app.click.ClickListener.ClickHandler
    public final void onClick(int arg1, View arg2) {
        // These values are shared by the two video picker cases (2 and 3).
        ImagePickerConfig.Mode videoGallery = ImagePickerConfig.Mode.VideoGallery;
        Integer maxCount = 1;
        switch (arg1) {
            case 1: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Navigates to the route path through the host activity found from the root
                    // view's context.
                    t4.a_2.c().b("/test/widget").navigation(Utils.getActivity(context));
                }
                break;
            }
            case 2: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    BaseActivity activity = Utils.getActivity(context);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The picker keeps the activity only through a WeakReference, so the pending
                    // pick does not keep the activity alive.
                    ImagePickerConfig config = new ImagePickerConfig();
                    config.activity = new WeakReference<>(activity);
                    config.mode = videoGallery;
                    config.spanCount = 3;
                    // With maxCount 1 the check passes and one item may be picked; a null or
                    // non-positive count would be stored as null.
                    config.maxCount = maxCount == null || maxCount.intValue() < 1 ? null : maxCount;
                    config.showCamera = true;
                    // Starts the picker; the RennoRelSelector built from this context is handed
                    // the picked video.
                    config.start(new RennoRelSelector(context));
                }
                break;
            }
            case 3: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    BaseActivity activity = Utils.getActivity(context);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    ImagePickerConfig config = new ImagePickerConfig();
                    config.activity = new WeakReference<>(activity);
                    config.mode = videoGallery;
                    config.spanCount = 3;
                    config.maxCount = maxCount == null || maxCount.intValue() < 1 ? null : maxCount;
                    config.showCamera = true;
                    // Same picker setup as case 2; only the selector that receives the result
                    // differs.
                    config.start(new VideoCutSelector(context));
                }
                break;
            }
            case 4: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    t4.a_2.c().b("/editor/project").navigation(Utils.getActivity(context));
                }
                break;
            }
            case 5: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    // Case 5 closes the screen through the view model.
                    view.finishActivity(getRoot().getContext());
                }
                break;
            }
            case 6: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    BaseActivity activity = Utils.getActivity(context);
                    ActivityRequest request = new ActivityRequest<>(activity);
                    // Navigates to the meme route for a result, using the request code of a new
                    // ActivityRequest bound to the host activity.
                    t4.a_2.c().b("/app/meme").navigation(Utils.getActivity(Utils.getActivity(context)), request.requestCode);
                }
                break;
            }
            case 7: {
                AuthManager auth = this.auth;
                if (auth != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(auth);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Not signed in yet: start the FirebaseUI sign-in flow.
                    if (FirebaseAuth.getInstance().f == null) {
                        // Builds a list of two sign-in providers: a password provider and one
                        // taken from a builder's provider id and parameters.
                        AuthUI.IdpConfig[] configs = new AuthUI.IdpConfig[2];
                        Bundle bundle = new Bundle();
                        // The password provider must appear in one of the two known provider sets;
                        // otherwise IllegalArgumentException is thrown.
                        if (!AuthUI.c.contains("password") && !AuthUI.d_4.contains("password")) {
                            throw new IllegalArgumentException("Unknown provider: password");
                        }
                        configs[0] = new AuthUI.IdpConfig("password", bundle);
                        AuthUI.IdpConfig.b_2 builder = new AuthUI.IdpConfig.c_2();
                        String providerId = builder.b;
                        Bundle params = builder.a;
                        configs[1] = new AuthUI.IdpConfig(providerId, params);
                        List list = java.util.Arrays.asList(configs);
                        BaseActivity activity = Utils.getActivity(context);
                        yh.e_2 app = yh.e_2.d();
                        // These two checks only log a warning and do not change the sign-in flow.
                        if (hb.f_2.c) {
                            Log.w("AuthUI",
                                    String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                                    "the TwitterKit SDK", "Twitter",
                                    "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                        }
                        if (hb.f_2.a) {
                            Log.w("AuthUI",
                                    String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                                    "com.firebaseui:firebase-ui-auth-github", "GitHub",
                                    "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                        }
                        // Caches one AuthUI per app instance in an identity map, under the map's
                        // lock, so repeated clicks reuse the same instance.
                        IdentityHashMap<yh.e_2, AuthUI> instances = AuthUI.f;
                        AuthUI ui;
                        synchronized (instances) {
                            ui = instances.get(app);
                            if (ui == null) {
                                ui = new AuthUI(app);
                                instances.put(app, ui);
                            }
                        }
                        ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
                        Set<String> supportedProviders = AuthUI.c;
                        // A list whose only provider is anonymous is rejected with
                        // IllegalStateException.
                        if (list.size() == 1 && ((AuthUI.IdpConfig) list.get(0)).a.equals("anonymous")) {
                            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                        }
                        providers.clear();
                        // IdpConfig equality decides duplicates: a provider listed twice throws
                        // IllegalArgumentException naming its id.
                        for (AuthUI.IdpConfig config : (List<AuthUI.IdpConfig>) list) {
                            if (providers.contains(config)) {
                                String message = "Each provider can only be set once. " + config.a + " was set twice.";
                                throw new IllegalArgumentException(message);
                            }
                            providers.add(config);
                        }
                        // If the list ended up empty, the password provider is used as the
                        // fallback.
                        if (providers.isEmpty()) {
                            Bundle defaultBundle = new Bundle();
                            if (!AuthUI.c.contains("password") && !AuthUI.d_4.contains("password")) {
                                throw new IllegalArgumentException("Unknown provider: password");
                            }
                            providers.add(new AuthUI.IdpConfig("password", defaultBundle));
                        }
                        yh.e_2 contextApp = ui.a;
                        contextApp.a();
                        Context appContext = contextApp.a;
                        yh.e_2 namedApp = ui.a;
                        namedApp.a();
                        String appName = namedApp.b;
                        // The flow parameters carry the app name, the provider list and the
                        // FirebaseUI theme; the remaining arguments are -1, null or false.
                        FlowParameters parameters = new FlowParameters(appName, providers, R.style.FirebaseUI, -1, null,
                                null, false, false, false, false, null, null);
                        int kickoffId = KickoffActivity.B;
                        // Starts the sign-in activity for a result, which LoginResultListener
                        // handles with this auth manager and context. The break then skips the
                        // signed-in branch below.
                        activity.launchForResult(db.c_2.p0(appContext, KickoffActivity.class, parameters), new LoginResultListener(auth, context));
                        break;
                    }
                    // Already signed in: runs LoginCoroutine with the current user in the auth
                    // manager's view model scope instead of showing the sign-in UI.
                    FirebaseUser user = FirebaseAuth.getInstance().f;
                    Intrinsics.checkNotNull(user);
                    coroutines.CoroutineLauncherKt.launch(app.rate.AndroidUtils.getViewModelScope(auth), null, 0, new LoginCoroutine(auth, context, user, null), 3);
                }
                break;
            }
            case 8: {
                AuthManager auth = this.auth;
                if (auth != null) {
                    // Case 8 logs out through the auth manager, using the root view's context.
                    auth.logout(getRoot().getContext());
                }
                break;
            }
            case 9: {
                MainTabViewModel view = this.viewModel;
                if (view != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(view);
                    Intrinsics.checkNotNullParameter(context, "context");
                    t4.a_2.c().b("/test/webp").navigation(Utils.getActivity(context));
                }
                break;
            }
            default:
                break;
        }
    }
}
