/*
 * Dialog that relays typing in its edit field to a KeyboardInputListener as it happens. A text
 * watcher compares each new length with currentLength: growth sends text, shrinkage sends a
 * remove-last, and then the length is stored. The delete key and the delete button each trim one
 * char, which the watcher then reports, or they send a remove-last directly when the field is
 * already empty. The IME done action submits the whole text and dismisses; onDismiss detaches the
 * watcher before clearing the field and resets currentLength.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import ai.fenribex.firetvremoteandroid.base.BaseDialogFragment;
import ai.fenribex.firetvremoteandroid.databinding.KeyboardInputViewBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppUtils;
import unnamed.KeyboardInputListener;
import unnamed.ViewExtensionsKt;

public final class KeyboardInputView extends BaseDialogFragment<KeyboardInputViewBinding> {

	private final KeyboardInputListener listener;

	/**
	 * When true, only the newest char is sent per growth; otherwise the whole current text is
	 * sent.
	 */
	private final boolean singleCharMode;

	@Nullable
	private TextWatcher textWatcher;

	/**
	 * Length seen at the last watcher callback, used as the baseline for deciding whether the text
	 * grew or shrank.
	 */
	private int currentLength;

	public KeyboardInputView(@NonNull KeyboardInputListener listener, boolean singleCharMode) {
		super(false, KeyboardInputViewBinding.class);
		this.listener = listener;
		this.singleCharMode = singleCharMode;
	}

	/**
	 * Example: with "ab", setText("a") makes the watcher see 1 < 2 and send one remove-last, and
	 * the cursor moves to the end. An empty field cannot shrink, so the remove-last is sent
	 * directly.
	 */
	private void deleteLastChar(EditText inputEditText) {
		Editable editable = inputEditText.getText();
		var originText = editable != null ? editable.toString() : "";
		if (originText.isEmpty()) {
			notifyRemoveLast();
		} else {
			var newStr = originText.substring(0, originText.length() - 1);
			inputEditText.setText(newStr);
			inputEditText.setSelection(newStr.length());
		}
	}

	private void notifyRemoveLast() {
		listener.removeLast();
	}

	private void notifySendText(String c) {
		listener.sendText(c);
	}

	@Override
	public void setupView(@Nullable Bundle savedInstanceState) {
		var binding = getBinding();
		if (binding == null) return;

		final var watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				var newLength = s != null ? s.length() : 0;
				// Example: currentLength 2 and text "abc" sends "c" in single-char mode, or "abc"
				// otherwise; a paste of several chars still counts as one growth.
				if (newLength > currentLength) {
					AppUtils.logEvent("sendText");
					if (s != null) {
						var newStr = s.charAt(s.length() - 1);
						notifySendText(singleCharMode ? String.valueOf(newStr) : s.toString());
					}
				} else if (newLength < currentLength) {
					AppUtils.logEvent("backSpace");
					notifyRemoveLast();
				}
				// Stored on every call, equal lengths included, so the next comparison starts from
				// the current text.
				currentLength = newLength;
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		binding.inputEditText.addTextChangedListener(watcher);
		textWatcher = watcher;

		// Delete is consumed here on key down only, so the default handling does not drop a
		// second char.
		binding.inputEditText.setOnKeyListener((v, keyCode, event) -> {
			if(keyCode == KeyEvent.KEYCODE_DEL) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					deleteLastChar(binding.inputEditText);
				}
				return true;
			}
			return false;
		});

		binding.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					listener.submitText(String.valueOf(binding.inputEditText.getText()));
					dismiss();
					return true;
				}
				return false;
			}
		});
		binding.deleteButton.setOnClickListener(v -> {
			deleteLastChar(binding.inputEditText);
		});
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		var binding = getBinding();
		if (binding != null) {
			// Removed before the field is cleared below, so the clearing does not report a
			// backspace to the listener.
			binding.inputEditText.removeTextChangedListener(textWatcher);
		}
		textWatcher = null;
		binding = getBinding();
		if (binding != null) {
			binding.inputEditText.setText("");
		}
		// Reset to match the emptied field, so the next input is measured from zero.
		currentLength = 0;
		super.onDismiss(dialog);
	}

	@Override
	public void onResume() {
		super.onResume();
		var context = getContext();
		if (context == null) return;
		var dialog = getDialog();
		if (dialog != null) {
			ViewExtensionsKt.styleShortDialog(dialog, context);
		}
	}

	public final int getCurrentLength() {
		return currentLength;
	}

	public final void setCurrentLength(int currentLength) {
		this.currentLength = currentLength;
	}
}
