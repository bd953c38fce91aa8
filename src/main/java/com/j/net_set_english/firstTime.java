/*
 * Runs on first launch to collect an e-mail address. Accepting needs a valid address and an
 * available network; then the address and a fixed tag are posted to a form endpoint through
 * Volley, the "isFirstRun" flag that MainActivity reads is set to false, a share chooser with the
 * app's store link opens, and the activity finishes. Back is ignored, so accepting is the only way
 * out.
 */
package com.j.net_set_english;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class firstTime extends AppCompatActivity {
    getconn connectivity;
    /**
     * The queue is made in onCreate, and postData1 adds to it, so postData1 works only after
     * onCreate.
     */
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time);
        ImageButton acpt=findViewById(R.id.acept);
        final EditText vemail=findViewById(R.id.editText);

        queue = Volley.newRequestQueue(getApplicationContext());
        connectivity=new getconn();
        acpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is checked first; if either check fails, the toast below is all that
                // happens.
                if((isValidEmail(vemail.getText().toString()))&&(connectivity.isNetworkAvailable(firstTime.this)))
                {
                    // The request is asynchronous, so the flag is written and the activity closes
                    // without waiting for its result.
                    postData1(vemail.getText().toString(),"UGNETEn");
                    SharedPreferences.Editor editor = getSharedPreferences("EnPREFERENCE", MODE_PRIVATE).edit();
                    // commit writes synchronously, so the flag is stored before the chooser opens.
                    editor.putBoolean("isFirstRun", false).commit();
                    ShareCompat.IntentBuilder.from(firstTime.this)
                            .setType("text/plain")
                            .setChooserTitle("UGC/CBSE NET / SET English Literature previouse year papers with solution")
                            .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                            .startChooser();
                    firstTime.this.finish();

                }
                else{

                    Toast.makeText(getApplicationContext(),"Please enter Valid e-mail address and Turn On Data Connection",Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

    /**
     * email is the entered address and tag is the fixed tag passed by the caller. Both are sent as
     * form fields.
     */
    public void postData1(final String email, final String tag) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/formResponse",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any non-empty response body counts as success.
                        if(response.length()>0) {

                            Toast.makeText(firstTime.this,"Thanks for accepting",Toast.LENGTH_LONG).show();                        }
                        else{
                            Toast.makeText(firstTime.this,"Try again",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts, network failures and HTTP errors all come here.
                        Toast.makeText(firstTime.this,"Error in submiting please check INTERNET or try again",Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String>  params = new HashMap<String, String>();


                // The form field keys come from Constants.
                params.put(Constants.nameField, email);
                params.put(Constants.phoneField, tag);

                return params;
            }
        };
        // 50000 ms timeout with 0 retries, so each submission is attempted only once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }
    /**
     * Empty on purpose per the overview: Back does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
