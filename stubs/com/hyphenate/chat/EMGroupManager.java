// Stand-in for the Hyphenate (Easemob) chat SDK 3.x: only the members this app calls.
package com.hyphenate.chat;

/**
 * The app uses no chat groups.
 */
public class EMGroupManager {
    /** There are no groups to load. */
    public void loadAllGroups() {
    }
}
