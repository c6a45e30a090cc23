// Stand-in for input-mask-android (com.redmadrobot.inputmask), which no registry here serves: only
// the members this app calls (installOn and ValueListener, AskPhoneDialogFragment.kt), written from
// its callers. It formats for real: in a mask such as "+7 ([000]) [000]-[0000]" the characters
// outside brackets are inserted as they are, and inside brackets 0 = required digit,
// 9 = optional digit, A / a = required / optional letter, _ / - = required / optional letter or
// digit. A backslash outside brackets makes the next character a literal.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextWatcher that rewrites its EditText's text into the mask after every edit and reports the
 * result to a {@link ValueListener}.
 */
public class MaskedTextChangedListener implements TextWatcher {

    /** Receives the state of the field after each edit. */
    public interface ValueListener {
        /**
         * @param maskFilled     true when every required slot of the mask holds a character
         * @param extractedValue the characters typed into the slots, without the mask's literals
         * @param formattedValue the text as shown, literals included
         */
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    /**
     * Puts a listener for the mask on the field and returns it.
     */
    public static MaskedTextChangedListener installOn(EditText editText, String format,
                                                      ValueListener valueListener) {
        MaskedTextChangedListener listener =
                new MaskedTextChangedListener(format, editText, valueListener);
        editText.addTextChangedListener(listener);
        return listener;
    }

    private final List<Element> mask;
    private final EditText field;
    private final ValueListener valueListener;

    private boolean reformatting;
    private boolean deleting;
    private int rawCaret = -1;

    private MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.mask = parse(format);
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (reformatting) {
            return;
        }
        // A pure removal is a deletion: the literals after the last slot are then not added back,
        // so the user can erase through them.
        deleting = before > 0 && count == 0;
        rawCaret = start + count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (reformatting) {
            return;
        }
        String raw = s.toString();
        int caret = rawCaret < 0 || rawCaret > raw.length() ? raw.length() : rawCaret;
        Result result = apply(raw, caret, !deleting);
        reformatting = true;
        try {
            if (!result.formatted.contentEquals(s)) {
                s.replace(0, s.length(), result.formatted);
            }
            Selection.setSelection(s, Math.min(result.caret, s.length()));
        } finally {
            reformatting = false;
            rawCaret = -1;
            deleting = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(result.filled, result.extracted, result.formatted);
        }
    }

    // ---- the mask ----

    private static final int LITERAL = 0;
    private static final int DIGIT = 1;
    private static final int LETTER = 2;
    private static final int ALPHANUMERIC = 3;

    private static final class Element {
        final int kind;
        final boolean required;
        final char literal;

        Element(int kind, boolean required, char literal) {
            this.kind = kind;
            this.required = required;
            this.literal = literal;
        }

        boolean accepts(char c) {
            switch (kind) {
                case DIGIT:
                    return Character.isDigit(c);
                case LETTER:
                    return Character.isLetter(c);
                case ALPHANUMERIC:
                    return Character.isLetterOrDigit(c);
                default:
                    return false;
            }
        }
    }

    private static List<Element> parse(String format) {
        List<Element> elements = new ArrayList<>();
        boolean inSlots = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (!inSlots) {
                if (c == '[') {
                    inSlots = true;
                } else if (c == '\\' && i + 1 < format.length()) {
                    elements.add(new Element(LITERAL, true, format.charAt(++i)));
                } else {
                    elements.add(new Element(LITERAL, true, c));
                }
                continue;
            }
            switch (c) {
                case ']':
                    inSlots = false;
                    break;
                case '0':
                    elements.add(new Element(DIGIT, true, c));
                    break;
                case '9':
                    elements.add(new Element(DIGIT, false, c));
                    break;
                case 'A':
                    elements.add(new Element(LETTER, true, c));
                    break;
                case 'a':
                    elements.add(new Element(LETTER, false, c));
                    break;
                case '_':
                    elements.add(new Element(ALPHANUMERIC, true, c));
                    break;
                case '-':
                    elements.add(new Element(ALPHANUMERIC, false, c));
                    break;
                default:
                    // Any other character inside brackets stands for itself.
                    elements.add(new Element(LITERAL, true, c));
                    break;
            }
        }
        if (inSlots) {
            throw new IllegalArgumentException("Unclosed '[' in mask: " + format);
        }
        return elements;
    }

    private static final class Result {
        final String formatted;
        final String extracted;
        final boolean filled;
        final int caret;

        Result(String formatted, String extracted, boolean filled, int caret) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.filled = filled;
            this.caret = caret;
        }
    }

    /**
     * Lays the raw text into the mask. Literals in the raw text are kept when they stand where
     * the mask has them; characters a required slot cannot take are dropped; characters left over
     * once the mask is full are dropped. With autocomplete, the literals following the last filled
     * slot are shown too.
     */
    private Result apply(String raw, int caret, boolean autocomplete) {
        StringBuilder out = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder pendingLiterals = new StringBuilder();
        List<Integer> slotPositions = new ArrayList<>();
        int slotsBeforeCaret = 0;
        int requiredTotal = 0;
        int requiredFilled = 0;
        for (Element element : mask) {
            if (element.kind != LITERAL && element.required) {
                requiredTotal++;
            }
        }

        int i = 0;
        for (Element element : mask) {
            if (element.kind == LITERAL) {
                if (i < raw.length() && raw.charAt(i) == element.literal) {
                    i++;
                }
                pendingLiterals.append(element.literal);
                continue;
            }
            if (element.required) {
                while (i < raw.length() && !element.accepts(raw.charAt(i))) {
                    i++;
                }
            } else if (i < raw.length() && !element.accepts(raw.charAt(i))) {
                // An optional slot is left empty rather than dropping input for it.
                continue;
            }
            if (i >= raw.length()) {
                // Input used up: the rest of the mask stays empty.
                break;
            }
            out.append(pendingLiterals);
            pendingLiterals.setLength(0);
            slotPositions.add(out.length());
            out.append(raw.charAt(i));
            extracted.append(raw.charAt(i));
            if (i < caret) {
                slotsBeforeCaret++;
            }
            if (element.required) {
                requiredFilled++;
            }
            i++;
        }
        if (autocomplete && raw.length() > 0) {
            out.append(pendingLiterals);
        }

        int newCaret;
        if (slotsBeforeCaret >= slotPositions.size()) {
            newCaret = out.length();
        } else if (slotsBeforeCaret == 0) {
            newCaret = slotPositions.get(0);
        } else {
            newCaret = slotPositions.get(slotsBeforeCaret - 1) + 1;
        }
        return new Result(out.toString(), extracted.toString(), requiredFilled == requiredTotal,
                newCaret);
    }
}
