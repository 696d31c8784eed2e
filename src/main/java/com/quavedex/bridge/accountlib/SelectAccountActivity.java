/*
 * Reads the calling package and the account type from the starting intent and loads the accounts
 * of that type once. If the remember-me preferences name one of those accounts, it returns that
 * account at once. Otherwise it lists the account names. A tap, a completed sign-in through the
 * authenticator, or a completed self-registration each ends the screen through returnAccount with
 * RESULT_OK. Cancelled or empty results from the child screens are ignored, so the list stays on
 * screen.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Account selection started by BridgeAccountHelper.triggerAccountSelection. Lists the accounts of
 * the requested type, adds one through AccountManager (the authenticator's sign-in screen) or
 * through self-registration, and returns the chosen one as "selected_account". A remembered
 * account (the sign-in's remember-me) is returned at once.
 */
public class SelectAccountActivity extends AppCompatActivity {

    private static final String TAG = "SelectAccountActivity";
    /**
     * These request codes tell onActivityResult which child screen answered.
     */
    private static final int ADD_ACCOUNT_REQUEST = 1;
    private static final int SIGN_UP_REQUEST = 2;

    private String packageName;
    private String accountType;
    /**
     * Fetched once in onCreate and never reloaded, so an account added elsewhere while the screen
     * is open does not appear in the list.
     */
    private Account[] accounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_account);
        setTitle(R.string.title_activity_select_account);
        packageName = getIntent().getStringExtra("requested_package");
        accountType = getIntent().getStringExtra("account_type");
        accounts = AccountManager.get(this).getAccountsByType(accountType);

        // Checked before the list is filled, so a remembered account ends the screen without the
        // user choosing.
        Account remembered = getRememberedAccount();
        if (remembered != null) {
            returnAccount(remembered);
            return;
        }

        // The names are built in the same order as accounts, so list position n is accounts[n] in
        // the click handler.
        List<String> names = new ArrayList<>();
        for (Account account : accounts) {
            names.add(account.name);
        }
        ListView accountList = (ListView) findViewById(R.id.selectAccountList);
        accountList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAccount(accounts[position]);
            }
        });
        findViewById(R.id.selectAccountAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAccount();
            }
        });
        findViewById(R.id.selectAccountSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectAccountActivity.this, SelfRegistrationActivity.class);
                // The sign-up screen gets the same package and account type. It must answer with
                // its own selected_account extra, which onActivityResult passes on unchanged.
                intent.putExtra("requested_package", packageName);
                intent.putExtra("account_type", accountType);
                startActivityForResult(intent, SIGN_UP_REQUEST);
            }
        });
    }

    private Account getRememberedAccount() {
        SharedPreferences rememberMe = getSharedPreferences(getString(R.string.shared_remember_me), Context.MODE_PRIVATE);
        // Only a status of exactly 1 counts, and a missing status reads as 0. The stored name must
        // also match a loaded account, so a remembered account that has been removed from the
        // device gives null and the list is shown.
        if (rememberMe.getInt(getString(R.string.remember_me_status), 0) == 1) {
            String name = rememberMe.getString(getString(R.string.account_name), null);
            for (Account account : accounts) {
                if (account.name.equals(name)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * The authenticator answers with its sign-in screen, started here so that its result (the new
     * account) comes back to this screen.
     */
    private void addAccount() {
        // The options array carries the calling package and this screen's tag to the
        // authenticator. Any failure while reading the answer or starting the sign-in is only
        // logged, which leaves the list on screen.
        AccountManager.get(this).addAccount(accountType, Constants.AUTHTOKEN_TYPE_FULL_ACCESS,
                new String[]{packageName, TAG}, null, null, new AccountManagerCallback<Bundle>() {
                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        try {
                            Intent signIn = future.getResult().getParcelable(AccountManager.KEY_INTENT);
                            startActivityForResult(signIn, ADD_ACCOUNT_REQUEST);
                        } catch (Exception e) {
                            Log.e(TAG, "addAccount: ", e);
                        }
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or dataless result returns here, so the user can pick again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == ADD_ACCOUNT_REQUEST) {
            // The account is rebuilt from the name and type extras that the sign-in screen
            // returns, not looked up in accounts.
            returnAccount(new Account(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME),
                    data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)));
        } else if (requestCode == SIGN_UP_REQUEST) {
            returnAccount((Account) data.getParcelableExtra("selected_account"));
        }
    }

    private void returnAccount(Account account) {
        Intent result = new Intent();
        // Account is Parcelable, so the caller reads it back from this extra key.
        result.putExtra("selected_account", account);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
