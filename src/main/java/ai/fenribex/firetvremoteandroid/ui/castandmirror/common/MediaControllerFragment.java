/*
 * Media controller screen as a fragment: it hands FragmentMediaControllerBinding to BaseFragment
 * through the constructor and adds no setup of its own, so all behaviour comes from BaseFragment
 * and the binding's layout.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.common;

import ai.fenribex.firetvremoteandroid.base.BaseFragment;
import ai.fenribex.firetvremoteandroid.databinding.FragmentMediaControllerBinding;

import android.os.Bundle;

public final class MediaControllerFragment extends BaseFragment<FragmentMediaControllerBinding> {

    public MediaControllerFragment() {
        super(FragmentMediaControllerBinding.class);
    }

    @Override
    public void setupView(Bundle bundle) {
        // Nothing to set up for this screen.
    }
}
