/*
 * Describes one ad for impression reporting: its id, its source rate and a list of positions kept
 * in first-seen order. addPosition skips a value already present by equals, so repeats never
 * duplicate.
 */
package nativesdk.ad.common.analytics;

import java.util.ArrayList;
import java.util.List;

public final class ExAdInfo {
    public String adId = null;
    public String sourceRate = null;
    private List<String> positions = new ArrayList<>();

    public ExAdInfo(){

    }

    public ExAdInfo(String adId, String sourceRate, String position) {
        this.adId = adId;
        this.sourceRate = sourceRate;
        addPosition(position);
    }

    public final List<String> getPositions(){
        return this.positions;
    }

    public final void addPosition(String newPos) {
        if(!positions.contains(newPos)) {
            positions.add(newPos);
        }
    }
}
