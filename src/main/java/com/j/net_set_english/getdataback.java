package com.j.net_set_english;

/**
 * Decodes nothing: decryptIt hands its text back unchanged, and the shipped question bank holds
 * plain text.
 */
public class getdataback {
    public String decryptIt(String value) {
        return value;
    }
}
