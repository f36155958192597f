/*
 * Shows the most recent QQ and WeChat one-tap login accounts saved in AnyUserDao, and lets the
 * user log in with one, pick another from a drop-down list, switch to the other login screen, or
 * open customer service. initView finds the views, inflates one shared popup layout and calls
 * initData, which loads two account lists and fills each row from its first entry. Every login
 * path ends in the hosting AnyShowBYLoginNewUiActivity's HashToByLogin with an account and its
 * hashcode, so the fragment must be attached to that activity. The drop-down popup is rebuilt on
 * each open around the same popView, and any open popup is dismissed before another action runs.
 */
package com.solnevik.anycore.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.db.AnyUserDao;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.ResourceUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 功能：应用宝一键登录的界面
 *
 */

public class AnyYybAccountLoginFragment extends AnyBaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for every resource-name lookup, so views can only be found after
     * the fragment is attached.
     */
    protected Context mContext;
    private View view;

    private TextView toByLoginUI,tvAnyTokefu;

    private RelativeLayout ll_login_QQ;//显示最近的一条登录QQ账号
    private RelativeLayout ll_login_WX;//显示最近的一条登录微信账号
    private List<UserInfo> yybQQListAccount;
    private List<UserInfo> yybWXListAccount;

    private ImageView iv_any_qq_drop;
    private ImageView iv_any_wx_drop;
    private TextView tvQQAccountHint,tvWXAccountHint;//点击登录，也相当于点击昵称的登录


    private UserInfo latestQQInfo;
    private UserInfo lastestWXInfo;


    private TextView tvQQNickname;
    private TextView tvWXNickname;

    /**
     * The nickname TextView the current popup was opened from; the list adapter writes the chosen
     * nickname into it, so it must be a TextView.
     */
    View anchor;


    /**
     * Inflated once in initView and reused by every popup that showPop creates.
     */
    private View popView;
    AnyByApiNewUIAccountPop accountPop;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layouts and ids are resolved by name at runtime through ResourceUtils instead of through
        // R constants.
        view = inflater.inflate(ResourceUtils.getLayoutId(mContext, "any_yyb_loginaccount_fragment"), container, false);

        return view;
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initView() {

        toByLoginUI = (TextView)view.findViewById(ResourceUtils.getId(mContext,"tvAnyToBYLogin"));

        toByLoginUI.setOnClickListener(this);


        tvAnyTokefu = (TextView)view.findViewById(ResourceUtils.getId(mContext,"tvAnyTokefu"));

        tvAnyTokefu.setOnClickListener(this);


        ll_login_QQ = (RelativeLayout) view.findViewById(ResourceUtils.getId(mContext,"ll_login_QQ"));
        // Both rows start hidden; initData shows a row only when its account list is non-empty.
        ll_login_QQ.setVisibility(View.GONE);

        ll_login_WX = (RelativeLayout)view.findViewById(ResourceUtils.getId(mContext,"ll_login_WX"));
        ll_login_WX.setVisibility(View.GONE);

        iv_any_qq_drop = (ImageView) view.findViewById(ResourceUtils.getId(mContext,"iv_any_qq_drop"));
        iv_any_wx_drop = (ImageView) view.findViewById(ResourceUtils.getId(mContext,"iv_any_wx_drop"));

        tvQQAccountHint = (TextView) view.findViewById(ResourceUtils.getId(mContext,"tv_QQ_accountHint"));
        tvWXAccountHint = (TextView) view.findViewById(ResourceUtils.getId(mContext,"tv_WX_accountHint"));


        tvQQNickname = (TextView) view.findViewById(ResourceUtils.getId(mContext,"tv_yyb_newui_qqnickname"));
        tvWXNickname = (TextView) view.findViewById(ResourceUtils.getId(mContext,"tv_yyb_newui_wxnickname"));

        //获取布局文件，通过LayoutInflater.from(mContext)来获取
        popView= LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId(mContext,
                "any_yyb_newui_pop_view"), null);

        iv_any_qq_drop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Closes any popup that is already open before another is built on the same
                // popView.
                if (accountPop != null){

                    accountPop.dismiss();
                }

                showPop(yybQQListAccount,tvQQNickname);
            }
        });

        iv_any_wx_drop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                if (accountPop != null){

                    accountPop.dismiss();
                }

                showPop(yybWXListAccount,tvWXNickname);
            }
        });

        // Must run after all views are found, since it sets row visibility and nickname text.
        initData();
        tvQQNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Null when no QQ account was found, and then the tap does nothing; the hint text
                // below triggers this same login.
                if (latestQQInfo != null){
                    //登录
                    AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
                    activity.HashToByLogin(latestQQInfo.getUserAccount(),latestQQInfo.getHashcode());
                }

            }
        });

        //点击登录txtview，也相当于点击昵称qq登录
        tvQQAccountHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (latestQQInfo != null){
                    //登录
                    AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
                    activity.HashToByLogin(latestQQInfo.getUserAccount(),latestQQInfo.getHashcode());
                }

            }
        });


        tvWXNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lastestWXInfo != null) {
                    //登录
                    AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
                    activity.HashToByLogin(lastestWXInfo.getUserAccount(),lastestWXInfo.getHashcode());
                }

            }
        });


        tvWXAccountHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lastestWXInfo != null) {
                    //登录
                    AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
                    activity.HashToByLogin(lastestWXInfo.getUserAccount(),lastestWXInfo.getHashcode());
                }

            }
        });
    }

    /**
     * Creates a fresh popup on each call, binds the given accounts to its ListView and drops it
     * below the anchor; the anchor is kept so that a tapped entry can update that nickname view.
     */
    private void showPop(List<UserInfo> data, View anchor) {
        this.anchor = anchor;

        accountPop = new AnyByApiNewUIAccountPop(popView,getContext());
        //声明ListView
        ListView lv_account = (ListView) popView.findViewById(ResourceUtils.getId(mContext,"lv_yyb_newUI_account"));

        //声明适配器

        AccountNickNameAdapter adapter = new AccountNickNameAdapter(mContext,android.R.layout.simple_list_item_1,data);

        //适配器绑定listview
        lv_account.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //弹出pop
        accountPop.showAsDropDown(anchor);

    }

    /**
     * Entry 0 of each list is treated as the latest account, and its nickname is shown when
     * non-empty, otherwise its account name; e.g. an entry with nickname "" and account "a1" shows
     * "a1". If either list is empty, the activity's back view is set INVISIBLE, so one missing
     * provider is enough to hide it.
     */
    private void initData() {

        AnyUserDao dao = AnyUserDao.getInstance(mContext);

        // The list for mark 1 fills the QQ row and the list for mark 0 fills the WeChat row;
        // size() is called directly, so the DAO must return a list rather than null.
        yybQQListAccount = dao.findUserYYBAccountByMark(1);

        if (yybQQListAccount.size() > 0){
            ll_login_QQ .setVisibility(View.VISIBLE);
            //表示最近一条登录账号 是应用宝的qq一键登录
            latestQQInfo = yybQQListAccount.get(0);

            //如何显示昵称，如果昵称为空，就赋值为账号名

            if (!TextUtils.isEmpty(yybQQListAccount.get(0).getNickname())){

                tvQQNickname.setText(yybQQListAccount.get(0).getNickname());
            }else {

                tvQQNickname.setText(yybQQListAccount.get(0).getUserAccount());
            }

        } else {
            //没有qq的账号，就隐藏标题
            AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
            activity.setBackViewShow(View.INVISIBLE);
        }

        LogUtil.e("TAG==QQ==size==" + yybQQListAccount.size());

        yybWXListAccount = dao.findUserYYBAccountByMark(0);

        if (yybWXListAccount.size() > 0){
            ll_login_WX.setVisibility(View.VISIBLE);
            lastestWXInfo = yybWXListAccount.get(0);

            if (!TextUtils.isEmpty(yybWXListAccount.get(0).getNickname())){

                tvWXNickname.setText(yybWXListAccount.get(0).getNickname());
            }else {

                tvWXNickname.setText(yybWXListAccount.get(0).getUserAccount());
            }

        } else {
            AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
            activity.setBackViewShow(View.INVISIBLE);
        }

        LogUtil.e("TAG==WX==size==" + yybWXListAccount.size());

    }

    @Override
    protected void initListener() {

    }

    /**
     * Ids are compared against runtime lookups because the resource ids are not compile-time
     * constants here, which is why this is an if-chain and not a switch.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == ResourceUtils.getId(mContext,"tvAnyToBYLogin")) {

            if (accountPop != null) {

                accountPop.dismiss();
            }

            AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
            activity.invokeByLoginUI();

        } else if (viewId == ResourceUtils.getId(mContext, "tvAnyTokefu")) {

            if (accountPop != null) {

                accountPop.dismiss();
            }

            //此处是启动界面的方法 invoke
            try {
                // Loads InvokeUi by name and calls its invokeKFFragment on a new instance;
                // renaming that class or method breaks this without notice, since any exception is
                // only printed and nothing opens.
                Class<?> clazz = Class.forName("com.solnevik.anycore.ui.InvokeUi");
                Method method = clazz.getDeclaredMethod("invokeKFFragment", Context.class);
                method.invoke(clazz.newInstance(), mContext);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Each row is inflated fresh, without reusing convertView, and shows the nickname only when
     * both nickname and hashcode are non-empty, otherwise the account name; initData, by contrast,
     * checks the nickname alone.
     */
    public class AccountNickNameAdapter extends ArrayAdapter {

        public AccountNickNameAdapter(Context context, int resource, List<UserInfo> objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            final UserInfo userInfo = (UserInfo) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(mContext,"any_yyb_newui_account_item"),null);
            final TextView nickname =(TextView) view.findViewById(ResourceUtils.getId(getContext(),"tv_any_newui_nickname"));

            if (!TextUtils.isEmpty(userInfo.getNickname())
                    && !TextUtils.isEmpty(userInfo.getHashcode())){

                nickname.setText(userInfo.getNickname());
            } else {

                nickname.setText(userInfo.getUserAccount());
            }

            // Tapping a row copies its shown text into the anchor view, logs in with that row's
            // account and hashcode, then closes the popup.
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //点击昵称 让昵称显示到锚点控件上
                    //然后跳转到秘钥登录

                    ((TextView)anchor).setText(nickname.getText().toString());

                    AnyShowBYLoginNewUiActivity activity = (AnyShowBYLoginNewUiActivity) getActivity();
                    activity.HashToByLogin(userInfo.getUserAccount(),userInfo.getHashcode());

                    accountPop.dismiss();
                }
            });


            return view;
        }
    }
}
