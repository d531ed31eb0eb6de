// Stand-in for DemoDBManager of the Easemob chat demo app (never published): only the members this app calls.
package com.hyphenate.chatuidemo.db;

/**
 * The demo's local contact database; this app keeps no chat data on disk, so there is nothing
 * open to close.
 */
public class DemoDBManager {
    private static final DemoDBManager dbMgr = new DemoDBManager();

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    public void closeDB() {
    }
}
