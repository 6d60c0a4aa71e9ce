/*
 * An edit text that rejects typed or pasted input when the inserted characters contain no letter
 * or digit. A text watcher saves the text and cursor before each change and restores them
 * afterwards if the check fails, then shows a toast. It also declares an input filter that rejects
 * any insertion matching a set of emoji code-point ranges.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;

import com.vallelia.library.utils.PatternUtils;
import com.vallelia.library.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainsEmojiEditText extends AppCompatEditText{
    private Context context;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        installTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        installTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        installTextWatcher();
    }

    /**
     * Searches the whole source, not only start to end; if any match is found it shows a toast and
     * returns "" so the insertion is dropped, and returning null keeps the source as typed.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern pattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()){
                ToastUtil.showToast(VelreRel.getInstance(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    // Set while the previous text is being restored, so the resulting change is ignored
    private boolean isRestoring;

    /**
     * Saved from getSelectionEnd, which is -1 when the field has no selection; the check below
     * skips restoring in that case.
     */
    private int cursorPosition;
    private String lastText;

    private void installTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While restoring, the snapshot is not updated, so lastText keeps the text from
                // before the rejected change.
                if (!isRestoring) {
                    cursorPosition = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isRestoring) {
                    // count is the number of inserted characters; the end index is capped at the
                    // text length. For example, pasting "!!" gives count 2, and if
                    // PatternUtils.containsLetterOrDigit returns false for "!!" the previous text
                    // is put back and the cursor moves to its end.
                    if (count >= 1) {
                        if (cursorPosition>= 0
                                && !PatternUtils.containsLetterOrDigit(s.subSequence(start, start + count > s.length() ?s.length():start+count).toString())) {
                            // Set before setText because setText fires this watcher again; that
                            // nested call sees the flag, skips the check and clears it.
                            isRestoring = true;
                            setText(lastText);
                            setSelection(lastText.length());
                            ToastUtil.showToast(getContext(), R.string.legel_input);
                        }
                    } else {
                        // Deletions insert nothing (count 0), so they are never checked; the flag
                        // is simply cleared.
                        isRestoring = false;
                    }
                } else {
                    isRestoring = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
