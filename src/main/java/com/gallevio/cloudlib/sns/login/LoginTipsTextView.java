/*
 * Builds a centered consent line from a tip string split on "#s", with a bold EULA link after the
 * first piece and a bold privacy-policy link after the second. Each link span opens the activity
 * class that CloudManager returns for it. The view is set up so that the spans receive taps and
 * long presses are swallowed.
 */
package com.gallevio.cloudlib.sns.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.R;

public class LoginTipsTextView extends TextView {
	public LoginTipsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupViews();
	}

	public LoginTipsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setupViews();
	}

	private void setupViews() {
		this.setTextColor(getResources().getColor(R.color.text_dark_description));
		this.setGravity(Gravity.CENTER);
		
		// The limit of 3 keeps at most three pieces, so any further "#s" stays inside the last
		// one. For example, "Agree to #s and #s." yields "Agree to ", " and " and ".", which are
		// shown as piece, EULA link, piece, privacy link, piece. With no marker only texts[0]
		// exists, and both links follow it back to back.
		String [] texts = this.getContext().getString(R.string.login_dialog_agree_tip).split("#s", 3);
		
		this.setText(texts[0]);
		
		SpannableStringBuilder eula = new SpannableStringBuilder(getResources().getString(R.string.sns_eula));

		eula.setSpan(new EulaLinkSpan(this), 0, eula.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		eula.setSpan(new StyleSpan(Typeface.BOLD), 0, eula.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		this.append(eula);
		
		if (texts.length > 1) {
			this.append(texts[1]);
		}
		
		SpannableStringBuilder privacy = new SpannableStringBuilder(getResources().getString(R.string.login_dialog_privacy_policy));

		privacy.setSpan(new PrivacyLinkSpan(this), 0, privacy.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		privacy.setSpan(new StyleSpan(Typeface.BOLD), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		this.append(privacy);
		
		if (texts.length > 2) {
			this.append(texts[2]);
		}
		
		// LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
		// react.
		this.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight hides the colored box a link would otherwise show while pressed.
		this.setHighlightColor(getResources().getColor(android.R.color.transparent));
		this.setOnLongClickListener(new ConsumeLongClickListener(this));
	}

	static final class EulaLinkSpan extends ClickableSpan {
		final LoginTipsTextView textView;

		EulaLinkSpan(LoginTipsTextView view) {
			super();
			textView = view;
		}

		@Override
		public final void onClick(View widget) {
			textView.getContext().startActivity(new Intent(textView.getContext(), CloudManager.getInstance().getEULAClass()));
		}

		@Override
		public final void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Drops the default underline and link color, so the link matches the surrounding text
			// and stands out only through the bold span.
			ds.setUnderlineText(false);
			ds.setColor(textView.getCurrentTextColor());
		}
	}

	static final class PrivacyLinkSpan extends ClickableSpan {
		final LoginTipsTextView textView;

		PrivacyLinkSpan(LoginTipsTextView view) {
			super();
			textView = view;
		}

		@Override
		public final void onClick(View widget) {
			textView.getContext().startActivity(new Intent(textView.getContext(), CloudManager.getInstance().getPrivacyPolicyClass()));
		}

		@Override
		public final void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(textView.getCurrentTextColor());
		}
	}

	static final class ConsumeLongClickListener implements View.OnLongClickListener {
		final LoginTipsTextView textView;

		ConsumeLongClickListener(LoginTipsTextView view) {
			textView = view;
		}

		@Override
		public final boolean onLongClick(View v) {
			// Returning true marks every long press as handled, so no further long-click handling
			// happens.
			return true;
		}
	}
}
