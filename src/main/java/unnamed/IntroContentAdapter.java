/*
 * Drives a ViewPager2 from one list of intro models. setItems replaces that list and redraws every
 * page, then the pager sizes itself with getItemCount and builds each page with
 * createFragment(position) from the same list.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.onboarding.IntroContentFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The onboarding pager's pages: one IntroContentFragment per intro model. */
public final class IntroContentAdapter extends FragmentStateAdapter {
    /**
     * The adapter's own ArrayList, so later changes to the caller's list do not reach the pager
     * until setItems runs again.
     */
    private final List<IntroContentFragment.IntroContentModel> items = new ArrayList<>();

    public IntroContentAdapter(FragmentActivity activity) {
        super(activity);
    }

    public final void setItems(List<IntroContentFragment.IntroContentModel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return IntroContentFragment.Companion.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
