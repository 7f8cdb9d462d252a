package com.baijiayun.playback.ppt.animppt;

import java.io.Serializable;

/**
 * Stand-in for the playback SDK's page change: the document shown and the offset in ms into it.
 */
public class LPAnimChangeModel implements Serializable {
    public String docId;
    public int offsetTimeStampMs;
}
