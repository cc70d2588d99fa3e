/*
 * Mutable holder that pairs a service tag with a percentage, its display text and an ordered
 * string map. Nothing here computes or checks values.
 */
package briroza.xinglian.logic.model.order.wayview;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服务运输临时数据实体
 */
public class ServiceTransportTempIO {
	private String service;// "TALLY"；"STEVEDORING"；
	/**
	 * Boxed, so it stays null until set, and nothing keeps it in step with percents.
	 */
	private Double percent;// 百分比
	private String percents;// 百分比显示
	/**
	 * Starts empty and keeps insertion order; setWayview replaces the reference rather than
	 * copying entries.
	 */
	Map<String, String> wayview = new LinkedHashMap<>();// 运输信息

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Double getPercent() {
		return percent;
	}

	public void setPercent(Double percent) {
		this.percent = percent;
	}

	public String getPercents() {
		return percents;
	}

	public void setPercents(String percents) {
		this.percents = percents;
	}

	public Map<String, String> getWayview() {
		return wayview;
	}

	public void setWayview(Map<String, String> wayview) {
		this.wayview = wayview;
	}

}
