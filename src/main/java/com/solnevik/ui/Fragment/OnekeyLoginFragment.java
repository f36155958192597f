/*
 * Shows the account stored for quick login and lets the user pick another saved account from a
 * drop-down before entering the game. chooseAccount loads the saved users from UserDao ordered by
 * time and fills a PopupWindow list through AccountAdapter, and onItemClick copies the picked name
 * back into the account field. login sends that name to AccountManager. On success the result goes
 * to the activity's callback; on failure the name is stored in userAccount, the host activity
 * switches to its login tab, and the error is forwarded. The isPopupWindowShow flag mirrors the
 * popup's state and is reset at every place this code dismisses the popup.
 */
package com.solnevik.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.ui.activity.NewUIFindPswActivity;
import com.solnevik.ui.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 一键登录的Fragment
 * <p/>
 */
public class OnekeyLoginFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View view;
    private Context mContext;

    /**
     * Callback from FragmentContainerActivity; both branches of login end by handing it the
     * result.
     */
    private UnionCallBack<LoginResponse> mUnionCallBack;
    private TextView resetPasswordTv;
    private TextView accountEtx;
    private LinearLayout accountLlyt;
    private ImageView chooseAccountIv;
    private ListView accountLv;
    private Button enterGameBtn;
    private PopupWindow popupWindow;

    /**
     * A boxed Boolean that starts false and is true only between showing the popup in
     * chooseAccount and one of the dismiss paths, so a second tap on the account row closes the
     * list instead of opening another one.
     */
    private Boolean isPopupWindowShow = false;
    /**
     * Reloaded from UserDao each time the popup opens; AccountAdapter reads this field directly,
     * so it always shows the latest load.
     */
    private List<UserInfo> userInfos;
    private UserDao userDao;
    private AccountManager mAccountManager;

    /**
     * Holds the account name recorded through setUserAccount in login's failure branch; it starts
     * as an empty string.
     */
    private String userAccount = "";

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(UIManager.getLayout(mContext, "zk_fragment_one_key_login"), container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initVariable() {
        resetPasswordTv = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_reset_password"));
        accountEtx = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tx_one_key_login_account"));
        chooseAccountIv = (ImageView) view.findViewById(UIManager.getID(mContext, "dalan_iv_choose_account"));
        enterGameBtn = (Button) view.findViewById(UIManager.getID(mContext, "dalan_btn_enter_game"));
        accountLlyt = (LinearLayout) view.findViewById(UIManager.getID(mContext, "dalan_llyt_one_key_login_account"));

        userDao = UserDao.getInstance(getActivity());
        mAccountManager = new AccountManager();
        // This cast throws ClassCastException if the host is not FragmentContainerActivity;
        // login's failure branch casts mContext the same way.
        mUnionCallBack = ((FragmentContainerActivity) getActivity()).getUnionCallBack();
    }

    @Override
    protected void initView() {
        // The field starts with whatever UserDao.findPassword returns for the key "cur", and this
        // text is what login later sends as the account.
        accountEtx.setText(userDao.findPassword("cur"));
        // The reset-password link gets a click listener in initListener, but it is hidden here, so
        // the click cannot happen unless something shows it.
        resetPasswordTv.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        resetPasswordTv.setOnClickListener(this);
        // A tap anywhere on the account row, not only on the arrow image, toggles the drop-down.
        accountLlyt.setOnClickListener(this);
        enterGameBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == resetPasswordTv.getId()) {
            startActivity(new Intent(getActivity(), NewUIFindPswActivity.class));
        } else if (id == accountLlyt.getId()) {
            chooseAccount();
        } else if (id == enterGameBtn.getId()) {
            login();
        }
    }


    /**
     * 登录
     */
    private void login() {
        final UserInfo userInfo = new UserInfo();
        // The account is the displayed text: either the stored current account or the one picked
        // from the list.
        userInfo.setUserAccount(accountEtx.getText().toString());
        // A fixed placeholder goes in place of the password; AccountManager.login sends the
        // password saved for the chosen account instead.
        userInfo.setPassword("★★★★★★");
        mAccountManager.login(getActivity(), userInfo, new UnionCallBack<LoginResponse>() {
            @Override
            public String onSuccess(LoginResponse loginResponse) {
                // Success passes through unchanged; this fragment adds no handling of its own.
                mUnionCallBack.onSuccess(loginResponse);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                // mContext comes from onAttach and is cast to the host activity, which also
                // supplies getLoginTabRbtn.
                final FragmentContainerActivity activity = ((FragmentContainerActivity) mContext);
                setUserAccount(userInfo.getUserAccount());//记录用户名
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The switch goes through the activity's own click handler with its login
                        // tab button, and it is posted to the UI thread because it changes views.
                        activity.onClick(activity.getLoginTabRbtn());
                    }
                });//切换到login的Fragment
                // The failure is forwarded right after the tab switch is posted, so the caller may
                // see the failure before the switch has run.
                mUnionCallBack.onFailure(msg);
            }
        });
    }


    /**
     * 选择账号，下拉框出现账号列表
     */
    private void chooseAccount() {
        if (null != popupWindow && isPopupWindowShow) {//如果下拉框显示了，则隐藏
            isPopupWindowShow = false;
            popupWindow.dismiss();
        } else {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard so it does not cover the list that opens below the row.
            imm.hideSoftInputFromWindow(accountLlyt.getWindowToken(), 0);

            // The query runs on every open, so accounts saved since the last open appear in the
            // list.
            userInfos = userDao.findAllByTimeOrder();

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // This local view hides the field of the same name; it is the popup's content, not the
            // fragment's root view.
            View view = inflater.inflate(UIManager.getLayout(mContext, "zk_lv_account"), null);
            accountLv = (ListView) view.findViewById(UIManager.getID(mContext, "zk_lv_account"));
            accountLv.setVerticalScrollBarEnabled(false);
            AccountAdapter adapter = new AccountAdapter();
            accountLv.setAdapter(adapter);
            accountLv.setOnItemClickListener(this);

            double num;
            // The height is the row height plus 2 px per visible row. With fewer than four
            // accounts, every row fits; otherwise 3.5 rows show and the rest scroll. For example,
            // with a row 40 px high, 2 accounts give 40*2+2*2 = 84 px and 6 accounts give 40*3.5+7
            // = 147 px; no saved accounts give a height of 0.
            if (userInfos.size() < 4) {
                num = userInfos.size();
            } else {
                num = 3.5;
            }
            //显示下拉框
            popupWindow = new PopupWindow(view, accountLlyt.getWidth(), (int) (accountLlyt.getHeight() * num + 2 * num));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            //计算下拉框的位置
            int[] location = new int[2];
            // Screen coordinates of the row; the popup is placed at the row's left edge and 1 px
            // above its bottom, so the popup overlaps the row's bottom edge by one pixel.
            accountLlyt.getLocationOnScreen(location);

            popupWindow.showAtLocation(accountLlyt, Gravity.LEFT | Gravity.TOP,
                    location[0], location[1] + accountLlyt.getHeight() - 1);
            isPopupWindowShow = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name is read from the tapped row's TextView, not looked up in userInfos by position.
        TextView itemTV = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_item"));
        accountEtx.setText(itemTV.getText());
        // This dismisses the popup built by the latest chooseAccount, since only that popup's list
        // has this listener attached.
        popupWindow.dismiss();
        isPopupWindowShow = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding needs handling: an open popup is a separate window and would otherwise stay
        // on screen after the fragment is hidden.
        if (hidden) {
            if (null != popupWindow) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    isPopupWindowShow = false;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        LogUtil.d("onDestroyView");

        //通过反射将mChildFragmentManager置空
        try {
            // Reflection sets the support Fragment's private mChildFragmentManager field to null
            // before super.onDestroyView. If the field is missing or cannot be accessed, the
            // checked exception is wrapped in a RuntimeException, and view teardown fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // super runs after the field is cleared, so the base class's teardown sees the null field.
        super.onDestroyView();
    }

    /**
     * Adapter over the userInfos field that shows one account name per row; it keeps no list of
     * its own.
     */
    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The field is read at call time; chooseAccount assigns userInfos before it sets the
            // adapter, so the field is not null while the list is shown.
            return userInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Each item is the account string, and each item id is simply the position.
            return userInfos.get(position).getUserAccount();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused; each row gets
            // the selector background, looked up by name through UIManager.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(UIManager.getLayout(mContext, "zk_tv_lv_account"), null);
            TextView itemTV = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_item"));
            itemTV.setText(userInfos.get(position).getUserAccount());
            view.setBackgroundResource(UIManager.getDrawable(mContext, "zk_selector_lv_item_account"));
            return view;
        }
    }
}
