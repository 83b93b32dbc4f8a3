// Stand-in for the Adjust SDK: onCreate starts no tracking and records nothing.
package com.adjust.sdk;

public class Adjust {

    public static void onCreate(AdjustConfig config) {
    }
}
