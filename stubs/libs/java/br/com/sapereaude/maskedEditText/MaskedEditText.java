// Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (egslava MaskedEditText, JCenter only, not served here):
// an EditText with a mask such as "(###) ###-##-##", where '#' takes one typed character and every other character
// is shown as is. Whatever is typed or set is re-laid onto the mask (literals appear as the input reaches them);
// getRawText() returns only the typed characters. Without a mask it is a plain EditText.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private static final char PLACE = '#';

    private String mask;
    private String raw = "";
    private boolean editing;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing || mask == null) return;
                raw = extractRaw(s.toString());
                String formatted = format(raw);
                if (!formatted.equals(s.toString())) {
                    editing = true;
                    s.replace(0, s.length(), formatted);
                    editing = false;
                }
                setSelection(length());
            }
        });
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        String current = getRawText();
        this.mask = mask == null || mask.isEmpty() ? null : mask;
        raw = this.mask == null ? "" : extractRaw(current);
        setText(this.mask == null ? current : format(raw));
    }

    public String getRawText() {
        if (mask == null) {
            CharSequence text = getText();
            return text == null ? "" : text.toString();
        }
        return raw;
    }

    private int places() {
        int n = 0;
        for (int i = 0; i < mask.length(); i++) if (mask.charAt(i) == PLACE) n++;
        return n;
    }

    /** Walks text and mask together: literals that match are skipped, anything else fills the next place. */
    private String extractRaw(String text) {
        StringBuilder out = new StringBuilder();
        int m = 0;
        int max = places();
        for (int i = 0; i < text.length() && out.length() < max; i++) {
            char c = text.charAt(i);
            while (m < mask.length() && mask.charAt(m) != PLACE && mask.charAt(m) != c) m++;
            if (m < mask.length() && mask.charAt(m) != PLACE) {
                m++;
                continue;
            }
            if (Character.isWhitespace(c)) continue;
            out.append(c);
            if (m < mask.length()) m++;
        }
        return out.toString();
    }

    private String format(String rawText) {
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int m = 0; m < mask.length() && r < rawText.length(); m++) {
            char c = mask.charAt(m);
            out.append(c == PLACE ? rawText.charAt(r++) : c);
        }
        return out.toString();
    }
}
