/*
 * Declares the callback through which a verification-code input reports its whole code and each
 * raw text edit.
 */
package cn.velrerel.ido.ui.devicebind.view;

public abstract interface VerificationAction{

    public static abstract interface OnVerificationCodeChangedListener
    {
        public abstract void onCodeChanged(CharSequence s);

        public abstract void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
