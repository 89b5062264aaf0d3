/*
 * Stand-in for com.luseen:autolinklibrary (not served by any registry): a TextView that finds the
 * links of the added modes in its text, shows them as links (ClickableSpan: link colour, underline)
 * and reports taps to its listener.
 */
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;

public class AutoLinkTextView extends TextView {
    private final Set<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            modes.add(mode);
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setAutoLinkText(String text) {
        if (text == null || !modes.contains(AutoLinkMode.MODE_URL)) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new LinkSpan(matcher.group()), matcher.start(), matcher.end(), 0);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final class LinkSpan extends ClickableSpan {
        private final String matchedText;

        LinkSpan(String matchedText) {
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onAutoLinkTextClick(AutoLinkMode.MODE_URL, matchedText);
            }
        }
    }
}
