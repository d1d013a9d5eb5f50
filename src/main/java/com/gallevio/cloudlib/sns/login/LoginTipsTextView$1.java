package com.gallevio.cloudlib.sns.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.gallevio.cloudlib.CloudManager;

/**
 * EULA link span, drawn like the surrounding text.
 */
final class LoginTipsTextView$1 extends ClickableSpan {
	final LoginTipsTextView textView;

	LoginTipsTextView$1(LoginTipsTextView view) {
		super();
		textView = view;
	}

	@Override
	public final void onClick(View widget) {
		// Opens whatever EULA activity class CloudManager supplies.
		textView.getContext().startActivity(new Intent(textView.getContext(), CloudManager.getInstance().getEULAClass()));
	}
	
	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setColor(textView.getCurrentTextColor());
	}
	

}
