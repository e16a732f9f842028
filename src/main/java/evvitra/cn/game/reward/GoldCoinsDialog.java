/*
 * Shows a coin reward amount in a dialog with a transparent window background, closed by its
 * confirm button; the constructor stores the text first and then builds the content.
 */
package evvitra.cn.game.reward;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import evvitra.cn.game.R;

public class GoldCoinsDialog extends Dialog {

    private TextView moneyView;
    private String money;

    public GoldCoinsDialog(@NonNull Context context, String money) {
        super(context);
        this.money = money;
        // money must be assigned before this call because setContentLayout writes it into the text
        // view.
        setContentLayout(R.layout.get_gold_coins_dialog_layout);
    }

    @CallSuper
    public void setContentLayout(int layoutResID) {
        setContentView(layoutResID);
        moneyView = findViewById(R.id.evvitra_money);
        moneyView.setText(money);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
