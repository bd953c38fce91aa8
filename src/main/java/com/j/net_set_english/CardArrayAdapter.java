package com.j.net_set_english;

/**
 * Only the type of the unused card list fields in MainActivity and papsel.
 */
public class CardArrayAdapter {
}
