/*
 * Feeds ViewPager2 one page per stored Integer: setImages replaces the list, getItemCount sizes
 * the pager from it, and createFragment builds the page for a position.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.connection.instruction.ConnectionInstructionItemFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the 4-step connection instructions, one ConnectionInstructionItemFragment per image.
 */
public final class ConnectionInstructionAdapter extends FragmentStateAdapter {
    /**
     * Owned copy, empty until setImages, so the pager shows no pages before then.
     */
    private final List<Integer> images = new ArrayList<>();

    public ConnectionInstructionAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setImages(List<Integer> images) {
        // Clearing and copying means later edits to the caller's list leave the pages alone;
        // notifyDataSetChanged then rebuilds them.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ConnectionInstructionItemFragment.Companion.newInstance(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
