/*
 * Shows the question and answer passed in the intent as "qst" and "ans", and its send button posts
 * both as form fields to Constants.url through a Volley queue. The screen calls finish right after
 * queueing, so it closes without waiting for the reply. The reply comes back later on the main
 * thread and only raises a toast: a non-empty body thanks the user, an empty body asks them to try
 * again, and a network or HTTP error gives the connection message. The queue is created in
 * onCreate and must exist before postData runs.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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

/**
 * Report screen: shows the question ("qst") and its answer ("ans"), and its button sends both to
 * the form at Constants.url, then closes.
 */
public class Main3Activity extends AppCompatActivity {
    /**
     * Package-visible so a test can replace it after onCreate with a queue that sends to a local
     * server.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        Intent ii = getIntent();
        final String qst = ii.getStringExtra("qst");
        final String ans = ii.getStringExtra("ans");
        ((TextView) findViewById(R.id.repQst)).setText(qst);
        ((TextView) findViewById(R.id.repAns)).setText(ans);

        queue = Volley.newRequestQueue(getApplicationContext());
        Button send = findViewById(R.id.repSend);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData(qst, ans);
                // finish runs straight after queue.add, so the response toast is raised through an
                // activity that is already finishing, and the request is not cancelled by closing
                // the screen.
                finish();
            }
        });
    }

    /**
     * q is the question and a its answer, sent under the form's name and phone fields.
     */
    public void postData(final String q, final String a) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, Constants.url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any non-empty body counts as success, whatever it says; a 200 reply with
                        // an empty body takes the else branch, as the tests show with
                        // FormServer(200, "").
                        if (response.length() > 0) {
                            Toast.makeText(Main3Activity.this, "Thanks for reporting", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(Main3Activity.this, "Try again", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Main3Activity.this, "Error in submiting please check INTERNET or try again", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            // Volley calls getParams when it builds the POST body, so q and a are URL-encoded as
            // form fields at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(Constants.nameField, q);
                params.put(Constants.phoneField, a);
                return params;
            }
        };
        // A 50 second timeout with zero retries means a slow or failing server produces one error
        // toast and never a second submission.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }
}
