package com.solmeza.multi.nativeprotocol;

/**
 * 旧版协议库的单例 (the old native protocol layer's entry point). ProtocolUtils keeps it in a field; commands now
 * go through BLEManager, so it holds nothing else.
 */
public class Protocol {

    private static Protocol instance;

    private Protocol() {
    }

    public static synchronized Protocol getInstance() {
        if (instance == null) {
            instance = new Protocol();
        }
        return instance;
    }
}
