/*
 * Shows a centered, non-fullscreen dialog with a message from its arguments and two debounced tap
 * targets. Companion.newInstance stores the message under ARG_CONTENT; setupView reads it, falling
 * back to an empty string, and wires the close icon and the connect-instruction card. Each tap
 * first runs its optional callback and then dismisses the dialog. onResume centers the window,
 * clears its background and keeps touches outside it from closing it.
 */
package ai.fenribex.firetvremoteandroid.ui.connection.warning;

import ai.fenribex.firetvremoteandroid.databinding.FragmentConnectionFailedBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class ConnectionWarningFragment extends Hilt_ConnectionWarningFragment<FragmentConnectionFailedBinding> {

	public static final Companion Companion = new Companion();

	private static final String ARG_CONTENT = "ARG_CONTENT";

	/**
	 * Not null once setupView has run: a missing bundle or missing key becomes the empty string.
	 */
	private String content = "";

	/**
	 * Run before dismiss when the close icon is tapped; while null, the tap only dismisses.
	 */
	private Function0<Unit> closeAction;

	/**
	 * Run before dismiss when the instruction card is tapped; supplied by the host through
	 * setConnectAction.
	 */
	private Function0<Unit> connectAction;

	public ConnectionWarningFragment() {
		super(false, FragmentConnectionFailedBinding.class);
	}

	@Override
	public void setupView(@Nullable Bundle savedInstanceState) {
		final var arguments = getArguments();
		content = arguments != null ? arguments.getString(ARG_CONTENT) : null;
		if (content == null) {
			content = "";
		}

		var binding = (FragmentConnectionFailedBinding) getBinding();
		if (binding != null) {
			// mask 1: the click flag takes its default value
			ViewExtensionsKt.setDebouncedClickListener$default(binding.icClose, false, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					final var _closeAction = getCloseAction();
					if (_closeAction != null) {
						_closeAction.invoke();
					}
					dismiss();
					return Unit.INSTANCE;
				}
			}, 1, null);
			binding.txtConnectionFailed.setText(content);
			ViewExtensionsKt.setDebouncedClickListener$default(binding.cvConnectInstruction, false, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					final var _connectAction = getConnectAction();
					if (_connectAction != null) {
						_connectAction.invoke();
					}
					dismiss();
					return Unit.INSTANCE;
				}
			}, 1, null);
		}
	}

	public final Function0<Unit> getCloseAction() {
		return closeAction;
	}

	public final Function0<Unit> getConnectAction() {
		return connectAction;
	}

	public final void setConnectAction(Function0<Unit> connectAction) {
		this.connectAction = connectAction;
	}

	public static final class Companion {

		private Companion() {
		}

		public static ConnectionWarningFragment newInstance(String content) {
			final var fragment = new ConnectionWarningFragment();
			final var arguments = new Bundle();
			arguments.putString(ARG_CONTENT, content);
			fragment.setArguments(arguments);
			return fragment;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Window styling is skipped while detached or before a dialog exists.
		if (getContext() == null) {
			return;
		}
		final var dialog = getDialog();
		if (dialog == null) {
			return;
		}
		// Each window change is guarded separately, so a dialog without a window still gets
		// setCanceledOnTouchOutside.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setGravity(Gravity.CENTER);
		}
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.setCanceledOnTouchOutside(false);
	}
}
