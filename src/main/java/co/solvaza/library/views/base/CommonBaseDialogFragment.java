/*
 * Base DialogFragment whose content comes from either a layout resource id or a ViewBinding
 * inflated from viewBindingClass. It keeps named child fragments in a map of MaintainedFragment
 * entries. onCreate registers a LoadingView entry, lets subclasses add theirs in
 * onPrepareChildFragments, and then looks each key up in the saved Bundle. onSaveInstanceState
 * writes back only the entries whose fragment is added. The bus key is taken lazily from
 * DialogThemeIdProvider and cached for the life of the instance.
 */
package co.solvaza.library.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.customs.LoadingView;

import java.util.HashMap;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BusKeyOwner;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.MaintainedFragment;
import kotlin.Unit;
import unnamed.ViewLayoutProvider;

public abstract class CommonBaseDialogFragment<T extends ViewBinding> extends DialogFragment implements ViewLayoutProvider, BusKeyOwner {
    /**
     * Makes onCreate apply a translucent, no-title theme; a subclass overrides isTranslucent to
     * return false to keep the default dialog style.
     */
    private final boolean translucent = true;
    private final Class<T> viewBindingClass;
    private T binding;
    /**
     * Keyed by tag; the same keys serve as Bundle keys when fragments are saved and restored.
     */
    private HashMap<String, MaintainedFragment> maintainedFragments = new HashMap<>();
    private final Lazy themeIdLazy = LazyKt.lazy(DialogThemeIdProvider.INSTANCE);

    @SuppressWarnings("WeakerAccess")
    public final void maintainFragment(@NonNull String key, @Nullable Fragment f, @NonNull Function0<? extends Fragment> creator) {
        this.maintainedFragments.put(key, new MaintainedFragment(f, creator));
    }


    private final int getThemeId() {
        return ((Number) themeIdLazy.getValue()).intValue();
    }

    @Override
    public int getBusKey() {
        return getThemeId();
    }

    @Override
    public int getLayoutId() {
        return ViewLayoutProvider.DefaultImpls.getLayoutId(this);
    }

    @Nullable
    public final T getBinding() {
        return binding;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public CommonBaseDialogFragment(@NonNull Class<T> viewBindingClass) {
        super();
        this.viewBindingClass = viewBindingClass;
    }

    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucent()) {
            // setStyle only takes effect before the dialog is created, which is why it is called
            // here in onCreate.
            setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        }

        String key = LoadingView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(key, "LoadingView::class.java.simpleName");
        // The LoadingView entry is registered for every subclass, before any subclass entries.
        this.maintainFragment(key, null, DialogLoadingViewFactory.INSTANCE);
        this.onPrepareChildFragments();
        Set<String> keySetList = maintainedFragments.keySet();
        Intrinsics.checkNotNullExpressionValue(keySetList, "maintainFragmentList.keys");
        for (String s : CollectionsKt.toList(keySetList)) {
            MaintainedFragment maintainedFragment = maintainedFragments.get(s);
            if (maintainedFragment != null) {
                // With no saved state an empty Bundle is used, so every lookup returns null and
                // each entry's fragment is set to null; after recreation, fragments saved under
                // the same key are found again.
                maintainedFragment.setFragment(getChildFragmentManager().getFragment(savedInstanceState == null ? new Bundle() : savedInstanceState, s));
            }
        }
    }

    @CallSuper
    public void onPrepareChildFragments() {
        // Override this to put maintained fragments
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-zero layout id wins, and binding then stays null, so getBinding returns null for
        // such subclasses.
        if (getLayoutId() != 0) {
            return View.inflate(getContext(), getLayoutId(), null);
        } else {
            binding = AppUtils.inflate(inflater, viewBindingClass);
            return binding.getRoot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the destroyed view; getBinding returns null
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Set<String> maintainFragmentListKeySet = maintainedFragments.keySet();
        Intrinsics.checkNotNullExpressionValue(maintainFragmentListKeySet, "maintainFragmentList.keys");
        for (String fragmentTag : CollectionsKt.toList(maintainFragmentListKeySet)) {
            // Only added fragments are saved, because FragmentManager.putFragment throws for a
            // fragment that is not in this manager.
            if (maintainedFragments.get(fragmentTag) != null && maintainedFragments.get(fragmentTag).getFragment() != null && maintainedFragments.get(fragmentTag).getFragment().isAdded()) {
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                MaintainedFragment maintainedFragment = maintainedFragments.get(fragmentTag);
                Fragment fragment = maintainedFragment != null ? maintainedFragment.getFragment() : null;
                Intrinsics.checkNotNull(fragment);
                childFragmentManager.putFragment(outState, fragmentTag, fragment);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        try {
            // A failure in setupView is logged and swallowed, and onReady is then skipped.
            setupView(savedInstanceState);
            if (onReady != null) {
                onReady.invoke();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private Function0<Unit> onReady;


}
