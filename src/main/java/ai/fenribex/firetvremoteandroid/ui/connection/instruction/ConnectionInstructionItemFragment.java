/*
 * Shows one connection-instruction image whose drawable resource id travels in the fragment
 * arguments. Companion.newInstance stores the id in a Bundle, and setupView reads it back and sets
 * it on the image view once a binding exists.
 */
package ai.fenribex.firetvremoteandroid.ui.connection.instruction;

import ai.fenribex.firetvremoteandroid.base.BaseFragment;
import ai.fenribex.firetvremoteandroid.databinding.ItemDeviceConnectionInstructionBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ConnectionInstructionItemFragment extends BaseFragment<ItemDeviceConnectionInstructionBinding> {

	public static final Companion Companion = new Companion();

	private static final String EXTRA_CONNECTION_INSTRUCTION_RESOURCE = "EXTRA_CONNECTION_INSTRUCTION_RESOURCE";

	public ConnectionInstructionItemFragment() {
		super(ItemDeviceConnectionInstructionBinding.class);
	}

	@Override
	public void setupView(@Nullable Bundle savedInstanceState) {
		final var imageRes = getArguments();
		// Without arguments nothing is shown; a bundle lacking the key yields 0, which is passed
		// on to setImageResource.
		if (imageRes == null) return;
		var binding = getBinding();
		if (binding != null) {
			binding.ivContent.setImageResource(imageRes.getInt(EXTRA_CONNECTION_INSTRUCTION_RESOURCE, 0));
		}
	}

	/**
	 * Holds the factory, so callers pass the resource id through arguments rather than through
	 * constructor parameters.
	 */
	public static final class Companion {

		private Companion() {
		}

		public final ConnectionInstructionItemFragment newInstance(int resource) {
			final var args = new Bundle();
			args.putInt(EXTRA_CONNECTION_INSTRUCTION_RESOURCE, resource);
			final var fragment = new ConnectionInstructionItemFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}
}
