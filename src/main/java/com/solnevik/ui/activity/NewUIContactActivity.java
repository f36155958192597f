/*
 * Shows a contact screen. initView looks up views by resource name through UIManager and fills
 * four text views with HTML hints that contain coloured sections. The last hint carries the "wx"
 * preference, or a fixed fallback name when that preference is an empty string. Tapping the
 * contact view copies that same value to the clipboard and, if the copy succeeds, opens a
 * full-screen popup offering to launch another app; the close icon finishes the activity. The
 * popupWindow field is shared between showWXDialog and its cancel handler.
 */
package com.solnevik.ui.activity;

import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnevik.core.res.UIManager;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.anycore.ui.BaseActivity;

/**
 * 联系我们activity
 */

public class NewUIContactActivity extends BaseActivity implements View.OnClickListener {
    private TextView newui_ui_first;
    private TextView newui_ui_second;
    private TextView newui_ui_third;
    private TextView newui_ui_qq;
    private TextView newui_ui_contact;
    private ImageView newui_iv_close;
    /**
     * Created anew by each showWXDialog call; the cancel button dismisses it and sets the field
     * back to null.
     */
    private PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "newui_activity_contact"));
        initView();
        initVariable();
        initListener();
    }

    @Override
    protected void initView() {
        newui_ui_first = (TextView) findViewById(UIManager.getID(this, "newui_ui_first"));
        newui_ui_second = (TextView) findViewById(UIManager.getID(this, "newui_ui_second"));
        newui_ui_third = (TextView) findViewById(UIManager.getID(this, "newui_ui_third"));
        newui_ui_qq = (TextView) findViewById(UIManager.getID(this, "newui_ui_qq"));
        newui_ui_contact = (TextView) findViewById(UIManager.getID(this, "newui_ui_contact"));
        newui_iv_close = (ImageView) findViewById(UIManager.getID(this, "newui_iv_close"));
        String firstHint = "1、为了<font color='#48c997'>避免盗号风险</font>，强烈建议您绑定手机号";
        String secondHint = "2、若忘记密码，可使用绑定手机号<font color='#48c997'>自助处理</font>";
        String thirdHint = "3、游客绑定手机号后，可直接使用手机号<font color='#48c997'>一键登录</font>";
        // The preference is read twice. An empty string selects the fixed fallback name; otherwise
        // the stored value fills the %s inside the coloured brackets.
        String qqHint =String.format("如有其他问题，可关注我们的微信公众号哦~<br/>官方客服唯一指定微信公众号<font color='#48c997'>【%s】</font>",PreferenceUtil.getString(this, "wx").equals("")?"示例客服号":PreferenceUtil.getString(this, "wx"));
        // Html.fromHtml turns the font tags into coloured spans, so the highlighted phrases render
        // in colour instead of showing as raw markup.
        newui_ui_first.setText(Html.fromHtml(firstHint));
        newui_ui_second.setText(Html.fromHtml(secondHint));
        newui_ui_third.setText(Html.fromHtml(thirdHint));
        newui_ui_qq.setText(Html.fromHtml(qqHint));
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initListener() {
        newui_ui_contact.setOnClickListener(this);
        newui_iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to UiUtil first, before the view id is checked.
        UiUtil.onClick(this, v);
        int id = v.getId();
        // Ids are compared against the stored views' own ids, since resource ids are only resolved
        // at runtime through UIManager.
        if (id == newui_ui_contact.getId()) {
            String Number;
            // Same fallback rule as the hint in initView, so the copied value matches what the
            // user reads on screen.
            if(PreferenceUtil.getString(this, "wx").equals("")){
                Number="示例客服号";
            }else{
                Number=PreferenceUtil.getString(this, "wx");
            }
            // The popup only appears when the copy reports success; a failed copy only shows a
            // toast.
            if (UiUtil.copy(this, Number)) {
                UiUtil.showLongToast(this, "已复制到剪切板");
                showWXDialog(Number);
            } else {
                UiUtil.showLongToast(this, "复制失败");
            }
        } else if (id == newui_iv_close.getId()) {
            finish();
        }
    }
    /**
     * Inflates the dialog layout by name, formats wxName into a string resource and wires two
     * buttons: cancel dismisses the popup, and the other launches the app named by the hard-coded
     * component.
     */
    private void showWXDialog(String wxName) {
        View dialogView = LayoutInflater.from(this).inflate(UIManager.getLayout(this, "newui_dialog_to_wx_hint"), null);
        TextView tv_hint = (TextView) dialogView.findViewById(UIManager.getID(this, "tv_newui_ex_hint"));
        String hint = String.format(getResources().getString(UIManager.getString(this, "newui_dialog_to_wx_hint")), wxName);
        tv_hint.setText(hint);
        TextView tv_cancel = (TextView) dialogView.findViewById(UIManager.getID(this, "tv_cancel"));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    // Dismissing and nulling the field means the next showWXDialog call starts
                    // with a new window.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        TextView tv_to_wx = (TextView) dialogView.findViewById(UIManager.getID(this, "tv_to_wx"));
        tv_to_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiUtil.isWeixinAvilible(NewUIContactActivity.this)) {
                    Intent intent = new Intent();
                    // An explicit component with the main action and launcher category opens that
                    // app's start screen; FLAG_ACTIVITY_NEW_TASK puts it in its own task, and
                    // finish() then closes this contact screen.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                    finish();
                } else {
                    UiUtil.showLongToast(NewUIContactActivity.this, "请先安装微信");
                }
            }
        });
        // Full-screen and focusable (last argument true), so it receives touches and key events
        // while shown.
        popupWindow = new PopupWindow(dialogView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        // A background drawable, here fully transparent, is set together with outside-touchable so
        // that touches outside the content can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // newui_ui_first serves only as the anchor that supplies a window token; Gravity.CENTER
        // with zero offsets centres the popup.
        popupWindow.showAtLocation(newui_ui_first, Gravity.CENTER, 0, 0);
    }
}
