/*
 * Builds a fragment component: fragment binds the fragment and returns this builder for chaining;
 * build narrows the result to FragmentComponentBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Hilt-generated builder of a fragment's component. */
public interface FragmentComponentFactory extends FragmentComponentBuilder {
    @Override
    FragmentComponentFactory fragment(Fragment fragment);

    @Override
    FragmentComponentBase build();
}
