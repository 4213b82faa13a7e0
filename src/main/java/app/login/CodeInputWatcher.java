/*
 * Moves focus between the four code boxes of ChildLoginFragment as the user types. After any
 * change, a box holding at least one character passes focus to the next box, and an emptied box
 * passes it to the previous one. The position comes from the box's Integer tag, and the soft
 * keyboard is set to stay visible after each move.
 */
package app.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import com.beltato.util.CLog;

public class CodeInputWatcher implements TextWatcher {

    public CodeInputWatcher(ChildLoginFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        CLog.d("文字改变:" + s);

        // A non-empty box means a character was entered; an empty one means it was deleted.
        if (s.length() >= 1) {

            // Tag 2 becomes 3, which is still in range, so focus goes to the last box. Tag 3
            // becomes 4, and focus does not move.
            Integer index = (Integer) editText.getTag();
            index += 1;

            if (index <= 3) {
                // performClick runs the target box's click handling before focus is requested.
                fragment.codeInputs[index].performClick();

                Activity activity = fragment.getActivity();
                EditText nextInput = fragment.codeInputs[index];
                // Focusability is set explicitly so that the requestFocus call can take effect.
                nextInput.setFocusable(true);
                nextInput.setFocusableInTouchMode(true);
                nextInput.requestFocus();

                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

        } else {

            Integer index = (Integer) editText.getTag();
            index -= 1;

            // From the first box, tag 0 becomes -1 and focus stays where it is.
            if (index >= 0) {
                fragment.codeInputs[index].performClick();
                Activity activity = fragment.getActivity();
                EditText previousInput = fragment.codeInputs[index];
                previousInput.setFocusable(true);
                previousInput.setFocusableInTouchMode(true);
                previousInput.requestFocus();

                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * 当前外部的ChildLoginFragment组件的引用
     */
    public final ChildLoginFragment fragment;

    /**
     * 当前输入框的视图对象
     */
    public final EditText editText;
}
