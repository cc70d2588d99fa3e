/*
 * Maps a ServiceTransportIO onto a ServiceTransportTempIO of display strings: the percent with up
 * to two decimals plus "%", and the service type's description or a dash placeholder.
 */
package briroza.xinglian.utils;

import java.util.LinkedHashMap;

import briroza.xinglian.logic.model.order.wayview.ServiceTransportIO;
import briroza.xinglian.logic.model.order.wayview.ServiceTransportTempIO;

public class ServiceTransportConverter {

    public static ServiceTransportTempIO convert(ServiceTransportIO serviceTransport) {

        // Always an empty, insertion-ordered map; nothing from the source is copied into it.
        LinkedHashMap<String, String> wayview = new LinkedHashMap<>();

        ServiceTransportTempIO s = new ServiceTransportTempIO();
        // For example, 12.5 gives "12.5%" and 30.0 gives "30%".
        s.setPercents(FormatUtils.formatNumber(serviceTransport.getPercent()) + "%");
        // A null service, or one with a null description, yields an empty string and so the "- - "
        // placeholder.
        s.setService(FormatUtils.stringOrDash(FormatUtils.stationServiceOfferTypeDesc(serviceTransport.getService())));
        s.setWayview(wayview);

        return s;
    }
}
