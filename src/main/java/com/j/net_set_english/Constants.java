/*
 * Holds the form field keys and the submission address as shared static string constants.
 */
package com.j.net_set_english;

public class Constants {
    public static final String phoneField = "entry.914666887";
    public static final String nameField = "entry.1972422991";
    public static final String url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/formResponse";
}
