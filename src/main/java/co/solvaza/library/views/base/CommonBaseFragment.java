/*
 * Base Fragment that inflates its view from either a layout resource id or a ViewBinding built
 * from viewBindingClass. It also keeps named child fragments in a map so they survive recreation.
 * Unlike the dialog base, the restore step runs in onViewCreated, just before setupView and the
 * optional onReady callback. onSaveInstanceState stores each added child fragment under its key.
 * The bus key comes lazily from ThemeIdProvider, and onDestroy unregisters this fragment from
 * RxBus.
 */
package co.solvaza.library.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import unnamed.RxBus;
import kotlin.Unit;
import unnamed.ViewLayoutProvider;

public abstract class CommonBaseFragment<T extends ViewBinding> extends Fragment implements ViewLayoutProvider, BusKeyOwner {
    private final Class<T> viewBindingClass;
    private T binding;

    /**
     * Keys double as Bundle keys for putFragment and getFragment.
     */
    private HashMap<String, MaintainedFragment> maintainedFragments = new HashMap<>();

    private final Lazy themeIdLazy = LazyKt.lazy(ThemeIdProvider.INSTANCE);

    @SuppressWarnings("WeakerAccess")
    public final void maintainFragment(@NonNull String key, @Nullable Fragment f, @NonNull Function0<? extends Fragment> creator) {
        // Replaces an existing entry that has the same key.
        this.maintainedFragments.put(key, new MaintainedFragment(f, creator));
    }


    private final int getThemeId() {
        return ((Number) themeIdLazy.getValue()).intValue();
    }

    @Override
    public int getBusKey() {
        // Computed by RxBus.nextKey() on first call and then cached for this instance.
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

    public CommonBaseFragment(@NonNull Class<T> clazz) {
        super();
        this.viewBindingClass = clazz;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // When the layout id is non-zero, binding stays null and getBinding returns null.
            return View.inflate(getContext(), getLayoutId(), null);
        } else {
            binding = AppUtils.inflate(inflater, viewBindingClass);
            return binding.getRoot();
        }

    }

    @CallSuper
    public void onPrepareChildFragments() {
        // Override this to put maintained fragments
    }

    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, so the fragment stays registered on the bus until
        // its own destroy work has finished.
        RxBus.unregister(this);
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView, so the binding is already null during the superclass
        // teardown.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Set<String> maintainFragmentListKeySet = maintainedFragments.keySet();
        Intrinsics.checkNotNullExpressionValue(maintainFragmentListKeySet, "maintainFragmentList.keys");
        for (String fragmentTag : CollectionsKt.toList(maintainFragmentListKeySet)) {
            // Only added fragments are saved; putFragment throws for a fragment that is not in the
            // child manager.
            if (maintainedFragments.get(fragmentTag) != null && maintainedFragments.get(fragmentTag).getFragment() != null && maintainedFragments.get(fragmentTag).getFragment().isAdded()) {
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                MaintainedFragment maintainedFragment = maintainedFragments.get(fragmentTag);
                Fragment fragment = maintainedFragment != null ? maintainedFragment.getFragment() : null;
                Intrinsics.checkNotNull(fragment);
                childFragmentManager.putFragment(outState, fragmentTag, fragment);
            }
        }
    }

    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        String key = LoadingView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(key, "LoadingView::class.java.simpleName");
        // Runs on each view creation, so the entries are re-registered (replacing same-key
        // entries) every time the view is rebuilt.
        this.maintainFragment(key, null, LoadingViewFactory.INSTANCE);
        this.onPrepareChildFragments();
        Set<String> keySetList = maintainedFragments.keySet();
        Intrinsics.checkNotNullExpressionValue(keySetList, "maintainFragmentList.keys");
        for (String s : CollectionsKt.toList(keySetList)) {
            MaintainedFragment maintainedFragment = maintainedFragments.get(s);
            if (maintainedFragment != null) {
                // With no saved state the empty Bundle makes every lookup return null; after
                // recreation, fragments stored under the same key come back.
                maintainedFragment.setFragment(getChildFragmentManager().getFragment(savedInstanceState == null ? new Bundle() : savedInstanceState, s));
            }
        }

        try {
            // An exception from setupView is logged rather than rethrown, and onReady is then
            // skipped.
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
