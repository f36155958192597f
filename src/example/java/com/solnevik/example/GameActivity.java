package com.solnevik.example;

import android.app.Activity;
import android.os.Bundle;

import com.cysarel.solnevik.SolneVikChannelAPI;
import com.dalan.union.dl_base.interfaces.IAccountActionListener;
import com.dalan.union.dl_base.interfaces.IDispatcherCb;

import org.json.JSONObject;

/**
 * The game's side of the aggregator host: it loads the plug-in, forwards the Activity's
 * lifecycle, calls init and, once init reports 0, login. Every answer is printed.
 */
public class GameActivity extends Activity {
    private SolneVikChannelAPI channel;
    private boolean started;
    /**
     * Written by the callback and polled by the test thread, hence volatile; zero means init has
     * not answered yet.
     */
    volatile int answers;

    private final IDispatcherCb printer = new IDispatcherCb() {
        @Override
        public void onFinished(int code, JSONObject data) {
            System.out.println("code " + code + ", json " + data);
            answers++;
            // started lets login run only once, so the login answer, which also arrives here, does
            // not start another login.
            if (code == 0 && !started) {
                started = true;
                // Posting keeps login on the UI thread whatever thread delivered the answer.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("login");
                        channel.login(GameActivity.this, printer, new IAccountActionListener() {
                            @Override
                            public void onAccountLogout() {
                                System.out.println("logged out");
                            }
                        });
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = new SolneVikChannelAPI();
        channel.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.onStart(this);
        // Skipping init once an answer has arrived keeps a return to the foreground from starting
        // init again.
        if (answers == 0 && !started) {
            System.out.println("init");
            channel.init(this, false, printer);
        }
    }
}
