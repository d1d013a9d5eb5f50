package com.gallevio.cloudlib.sns.login;

import android.view.View;

final class LoginTipsTextView$3 implements View.OnLongClickListener {
	final LoginTipsTextView textView;

	LoginTipsTextView$3(LoginTipsTextView view) {
		textView = view;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Returning true consumes the long press, so nothing else handles it.
		return true;
	}
}
