/*
 * An EditText that draws with the DIN font asset in fake bold and strips leading zeros as the user
 * types. After each change, a text that starts with "0" loses its first character.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.vallelia.library.utils.StringUtil;

public class NumEditText extends AppCompatEditText {

    public NumEditText(Context context) {
        super(context);
        init(context);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private String previousText;
    private void init(Context context) {
        Typeface tfm = Typeface.createFromAsset(context.getAssets(), "DINOT-CONDMEDIUM.OTF");
        this.getPaint().setFakeBoldText(true);//设置是否为粗体文字
        this.setTypeface(tfm);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
                // Keeps the text as it was before each change.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {

                // setText re-enters this watcher, so zeros are removed one per pass: "007" becomes
                // "07", then "7", and a lone "0" becomes empty.
                if (StringUtil.isValidString(getText().toString())  && getText().toString().startsWith("0")){
                    if (getText().toString().length()>1){
                        setText(getText().toString().substring(1,getText().toString().length()));
                    }else {
                        setText("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {}


        });
    }

}
