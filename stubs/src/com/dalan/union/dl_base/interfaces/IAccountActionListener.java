// Stand-in for the aggregator host's account listener: told when the account logs out without a
// logout callback.
package com.dalan.union.dl_base.interfaces;

public interface IAccountActionListener {

    void onAccountLogout();
}
