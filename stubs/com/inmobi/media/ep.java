// Stands in for InMobi's internal request callback handed to a viewability tracker (no members called).
package com.inmobi.media;

public interface ep {
}
