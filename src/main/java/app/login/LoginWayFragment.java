/*
 * Parent login screen. It offers either phone-number login with an SMS code or QQ/WeChat buttons,
 * plus links to the user agreement and the privacy policy. onCreateView looks up each required
 * child view, throws an exception naming the first one it cannot find, and packs them into a
 * LoginWayBinding. The click listeners in this package read the views through that public binding.
 * A boolean manifest meta-data flag decides which of the two login sections is shown.
 */
package app.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.LoginWayBinding;
import com.beltato.gamecloud.R;
import com.beltato.util.view.EndTimeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginWayFragment extends Fragment {

    public LoginWayFragment() {
    }

    /**
     * Assigned only after every view lookup succeeds. The listeners are attached after that point,
     * so it is non-null whenever they can fire.
     */
    public LoginWayBinding binding;

    /**
     * Accepts an 11-digit mobile number starting 13–19, or a landline number. A landline has a
     * 0-prefixed area code (three digits starting 01/02 followed by 8 digits, or four digits
     * starting 03–09 followed by 7–8 digits), an optional hyphen and an optional
     * hyphen-plus-1–4-digit extension. For example, 13800000000 and 010-12345678 match, but
     * 12800000000 does not.
     */
    public static boolean isValidPhone(String str)  //判断手机号码格式
    {
        Pattern pattern1 = Pattern.compile("((^(13|14|15|16|17|18|19)[0-9]{9}$)" +

                "|(^0[1,2]{1}\\d{1}-?\\d{8}$)" +

                "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)" +

                "|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)" +

                "|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))");


        // matches() requires the whole string to fit one alternative; each alternative is also
        // anchored with ^ and $.
        Matcher matcher1 = pattern1.matcher(str);
        return matcher1.matches();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent. The root must be a LinearLayout, because it is cast to one
        // when the binding is built.
        View mRoot = LayoutInflater.from(getContext()).inflate(R.layout.fragment_loginway, null, false);

        //缺少的子视图的ID名，用于异常信息
        String missingId;
        // Labeled block. Each lookup that returns null records a name and breaks out to the throw
        // below; getting through all lookups returns the view instead. The checks run in a fixed
        // order, so only the first missing view is reported.
        findViews:
        {
            TextView proButton = mRoot.findViewById(R.id.btn_pro);
            if (proButton == null) {
                missingId = "btnPro";
                break findViews;
            }
            Button qqButton = mRoot.findViewById(R.id.btn_qq);
            if (qqButton == null) {
                missingId = "btnQq";
                break findViews;
            }
            TextView userButton = mRoot.findViewById(R.id.btn_user);
            if (userButton == null) {
                missingId = "btnUser";
                break findViews;
            }
            Button wechatButton = mRoot.findViewById(R.id.btn_wechat);
            if (wechatButton == null) {
                missingId = "btnWechat";
                break findViews;
            }
            EditText authCodeInput = mRoot.findViewById(R.id.et_auth_code);
            if (authCodeInput == null) {
                missingId = "etAuthCode";
                break findViews;
            }
            EditText phoneInput = mRoot.findViewById(R.id.et_phone_num);
            if (phoneInput == null) {
                missingId = "etPhoneNum";
                break findViews;
            }
            EndTimeView endTimeView = mRoot.findViewById(R.id.evt_get_code);
            if (endTimeView == null) {
                missingId = "evtGetCode";
                break findViews;
            }
            LinearLayout phoneLoginLayout = mRoot.findViewById(R.id.ly_phone_login_way);
            if (phoneLoginLayout == null) {
                missingId = "lyPhoneLoginWay";
                break findViews;
            }
            LinearLayout thirdLoginLayout = mRoot.findViewById(R.id.ly_third_login_way);
            if (thirdLoginLayout == null) {
                missingId = "lyThirdLoginWay";
                break findViews;
            }
            TextView loginDecView = mRoot.findViewById(R.id.tv_login_dec);
            if (loginDecView == null) {
                missingId = "tvLoginDec";
                break findViews;
            }
            TextView clearView = mRoot.findViewById(R.id.tv_phone_clear);
            if (clearView == null) {
                missingId = "tvPhoneClear";
                break findViews;
            }
            TextView submitView = mRoot.findViewById(R.id.tv_phone_login);
            if (submitView == null) {
                missingId = "tvPhoneLogin";
                break findViews;
            }

            // All twelve child views are non-null at this point.
            binding = new LoginWayBinding(
                    (LinearLayout) mRoot, proButton, qqButton, userButton, wechatButton,
                    authCodeInput, phoneInput, endTimeView, phoneLoginLayout, thirdLoginLayout,
                    loginDecView, clearView, submitView
            );

            // Listeners are attached only after binding is assigned, since they reach the views
            // through fragment.binding.
            binding.wechatButton.setOnClickListener(new WechatLoginClickListener(this));
            binding.qqButton.setOnClickListener(new QqLoginClickListener(this));
            binding.userButton.setOnClickListener(new UserAgreementClickListener(this));
            binding.proButton.setOnClickListener(new PrivacyPolicyClickListener(this));
            binding.endTimeView.setOnClickListener(new SendCodeClickListener(this));
            binding.submitView.setOnClickListener(new SubmitClickListener(this));

            // The clear control starts hidden; nothing in this method shows it again.
            binding.clearView.setVisibility(View.GONE);
            binding.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
            binding.clearView.setOnClickListener(new ClearInputClickListener(this));

            // getActivity() is used here, so the fragment must be attached when its view is
            // created. A NameNotFoundException from the lookup is ignored, and both sections then
            // keep their layout-defined visibility.
            try {
                ApplicationInfo info = getActivity().getPackageManager().
                        getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);

                // Bundle.getBoolean returns false when the ISVEST key is absent, which selects the
                // third-party login section.
                boolean isVest = info.metaData.getBoolean("ISVEST");

                // Exactly one section is shown: true shows phone login, and false shows the
                // QQ/WeChat buttons.
                if (isVest) {
                    binding.phoneLoginLayout.setVisibility(View.VISIBLE);
                    binding.thirdLoginLayout.setVisibility(View.GONE);
                } else {
                    binding.phoneLoginLayout.setVisibility(View.GONE);
                    binding.thirdLoginLayout.setVisibility(View.VISIBLE);
                }
            } catch (PackageManager.NameNotFoundException e) {

            }

            return binding.root;
        }
        // Reached only through a break, so missingId is always assigned. For example, a layout
        // without tv_phone_clear fails with the name tvPhoneClear.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
