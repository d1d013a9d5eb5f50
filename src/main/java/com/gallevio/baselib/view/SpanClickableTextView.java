/*
 * Text view that turns a "%s" placeholder in its XML text into a clickable, coloured,
 * non-underlined span showing the sctv_span_text attribute. The constructor builds the span once.
 * The overridden setOnClickListener only stores a listener, and only a click on the span invokes
 * it, with this view as argument.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gallevio.baselib.R;

public class SpanClickableTextView extends TextView {
    private String spanText;

    /**
     * Defaults to the view's current text colour when the attribute is absent.
     */
    int spanColor;

    /**
     * Read at click time, so a listener set after construction still applies.
     */
    View.OnClickListener clickListener;

    public SpanClickableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SpanClickableTextView, defStyleAttr, 0);
        spanText = a.getString(R.styleable.SpanClickableTextView_sctv_span_text);
        spanColor = a.getColor(R.styleable.SpanClickableTextView_sctv_span_color, getCurrentTextColor());
        a.recycle();


        if (getText() == null || spanText == null) {
            return;
        }
        // A regex split with limit 2 cuts at the first "%s" only and keeps a trailing empty part.
        // "Agree to %s" gives ["Agree to ", ""], and "Read %s and %s" leaves the second "%s"
        // inside ss[1].
        String[] ss = getText().toString().split("%s", 2);
        // Without a placeholder the text stays as written, and no span, movement method or
        // long-click handler is installed.
        if (ss.length < 2) {
            return;
        }

        // The text is rebuilt as prefix, span text, then suffix. With "Agree to %s now" and span
        // text "Terms" the result is "Agree to Terms now", with only "Terms" clickable.
        setText(ss[0]);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanText);
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public final void onClick(View view) {
                                               if (clickListener != null) {
                                                   clickListener.onClick(SpanClickableTextView.this);
                                               }
                                           }

                                           @Override
                                           public final void updateDrawState(TextPaint ds) {
                                               super.updateDrawState(ds);
                                               ds.setUnderlineText(false);
                                               ds.setColor(spanColor);
                                           }
                                       },
                0, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.append(spannableStringBuilder);
        this.append(ss[1]);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        setMovementMethod(LinkMovementMethod.getInstance());

        // Hides the background that would mark the span while it is pressed.
        setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Consuming every long press keeps it from reaching the text view's default long-press
        // handling.
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * The listener is never passed to the superclass, so taps outside the span do not call it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }
}
