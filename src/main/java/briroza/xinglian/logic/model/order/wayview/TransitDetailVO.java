package briroza.xinglian.logic.model.order.wayview;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.inquiry.StationType;

/**
 * The tracking of an order in transit: its stations in route order, each with the services done
 * there.
 */
public class TransitDetailVO extends BasicModel {
    private List<StationIO> stationList;

    public List<StationIO> getStationList() {
        return stationList;
    }

    /**
     * One station of the route. Same JSON as PlanVO.StationIO, but its serviceTransportList holds
     * tracked services instead of offered ones.
     */
    public static class StationIO {
        private StationType type;// "origin", "destination" or an intermediate station
        private long arrivalTime;// negative while not yet known
        private String originName;
        private List<ServiceTransportIO> serviceTransportList;

        public StationType getType() {
            return type;
        }

        public long getArrivalTime() {
            return arrivalTime;
        }

        public String getOriginName() {
            return originName;
        }

        public List<ServiceTransportIO> getServiceTransportList() {
            return serviceTransportList;
        }
    }
}
