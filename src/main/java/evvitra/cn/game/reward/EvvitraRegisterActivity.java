/*
 * Lets the user enter a phone number, request an SMS code, and submit the number and code to the
 * server to register or log in. onCreate binds the views and then attaches each listener in turn.
 * The get-code button and its countdown share secondsLeft and the button's label, which together
 * decide whether a new code request may be sent. On a successful verification the user info is
 * saved and handed back to the caller through the activity result.
 */
package evvitra.cn.game.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class EvvitraRegisterActivity extends Activity {
    private static final String TAG = EvvitraRegisterActivity.class.getName();
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private ImageView clearPhoneButton;
    private ImageView backButton;
    private TextView registerButton;
    private TextView loginButton;
    private TextView phoneStatusText;
    private String placeholder = "";
    /**
     * Passed to both requests, and it picks the register or login wording in the messages.
     */
    private boolean isRegister = true;
    /**
     * Remaining countdown seconds; 0 before the first code request and again after a countdown
     * ends.
     */
    private int secondsLeft;

    /**
     * Eleven digits: a 1, then one of 3 to 8, then nine more. 13812345678 matches; 12812345678 and
     * 1381234567 do not.
     */
    public String phonePattern = "^1[345678]\\d{9}$";
    /**
     * Exactly four digits.
     */
    public String codePattern = "^\\d{4}$";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_register);
        bindViews();
        watchPhoneInput();
        bindClearButton();
        bindGetCodeButton();
        bindRegisterButton();
    }

    private void bindViews() {
        backButton = findViewById(R.id.back_btn);
        phoneEdit = findViewById(R.id.phone_edt);
        clearPhoneButton = findViewById(R.id.clear_phone_btn);
        codeEdit = findViewById(R.id.code_edt);
        getCodeButton = findViewById(R.id.get_code_btn);
        registerButton = findViewById(R.id.register_btn);
        loginButton = findViewById(R.id.login_btn);
        phoneStatusText = findViewById(R.id.tv_status_phone);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void watchPhoneInput() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // An empty field makes the clear button INVISIBLE, so it still keeps its space in
                // the layout.
                if (phone.length() > 0) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void bindClearButton() {
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText("");
            }
        });
    }

    private void bindGetCodeButton() {
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks taps during the countdown. At secondsLeft 60, the first second, the tap
                // gets past this check, but the label check below then fails because the button
                // already shows the countdown, so nothing is sent.
                if (secondsLeft > 0 && secondsLeft < 60) {
                    return;
                }
                String phone = phoneEdit.getText().toString().trim();
                boolean isPhone = Pattern.matches(phonePattern, phone);
                AppUtil.log(TAG, "phoneIsOk:" + isPhone);
                if ("获取验证码".equals(getCodeButton.getText().toString())) {
                    if (!isPhone) {
                        Toast.makeText(EvvitraRegisterActivity.this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Disabled while the request is in flight and re-enabled in both callbacks, so
                    // repeated taps cannot send duplicate requests.
                    getCodeButton.setEnabled(false);
                    GameHttpUtils.requestSmsCode(phone, isRegister, new EvvitraNetCallBack<EvvitraGameUserInfo>() {
                        @Override
                        public void onSuccess(EvvitraGameUserInfo result) {
                            handleSendCodeResult(result);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            getCodeButton.setEnabled(true);
                        }

                        private void handleSendCodeResult(@NonNull EvvitraGameUserInfo result) {
                            getCodeButton.setEnabled(true);
                            // Only code 0 starts the countdown; any other code just re-enables the
                            // button with no message.
                            if (result.getCode() == 0) {
                                startCountdown(getCodeButton);
                                Toast.makeText(EvvitraRegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                AppUtil.log(TAG, "验证码已发送");
                            }
                        }
                    });
                }
            }
        });
    }

    private void bindRegisterButton() {
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Both fields are trimmed before matching. The phone is checked first, so a bad
                // phone number is reported even when the code is also bad.
                boolean isPhone = Pattern.matches(phonePattern, phone);
                boolean isCode = Pattern.matches(codePattern, code);
                if (!isPhone) {
                    Toast.makeText(EvvitraRegisterActivity.this, "请正确输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isCode) {
                    Toast.makeText(EvvitraRegisterActivity.this, "请正确输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                GameHttpUtils.verifySmsCode(phone, code, isRegister, new EvvitraNetCallBack<EvvitraGameUserInfo>() {
                    @Override
                    public void onSuccess(EvvitraGameUserInfo result) {
                        handleLoginResult(result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(EvvitraRegisterActivity.this, (isRegister ? "注册" : "登录") + "失败请重试", Toast.LENGTH_SHORT).show();
                    }

                    private void handleLoginResult(@NonNull EvvitraGameUserInfo result) {
                        // The caller gets the user on its own intent under "evvitraGameUserInfo"
                        // with result code 1001, and must test for 1001.
                        if (result.getCode() == 0) {
                            EvvitraGameUtil.saveUserInfo(getApplicationContext(), result);
                            AppUtil.log(TAG, (isRegister ? "注册" : "登录") + "成功");
                            Intent intent = getIntent();
                            intent.putExtra("evvitraGameUserInfo", result);
                            setResult(1001, intent);
                            finish();
                        } else if (result.getCode() == 201 || result.getCode() == 202) {
                            Toast.makeText(EvvitraRegisterActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EvvitraRegisterActivity.this, (isRegister ? "注册" : "登录") + "失败请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    // Counts down from 60 once a second on the button text, then restores the original label.
    private void startCountdown(View view) {
        TextView textView = (TextView) view;
        // The original label marks a fresh start and sets 60; any countdown label means a tick and
        // subtracts one. Trace: 60, 59, and so on down to 1 one second apart, then at 0 the
        // original label returns, so the next call restarts at 60.
        if ("获取验证码".equals(textView.getText().toString())) {
            secondsLeft = 60;
        } else {
            secondsLeft--;
        }
        if (secondsLeft == 0) {
            textView.setText("获取验证码");
        } else {
            textView.setText("剩余" + secondsLeft + "s获取");
            // Each tick posts the next one on the view one second later; the chain stops only when
            // secondsLeft reaches 0.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown(view);
                }
            }, 1000);
        }
    }
}
