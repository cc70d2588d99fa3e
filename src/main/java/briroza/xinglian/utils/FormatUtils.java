/*
 * Turns timestamps, numbers, strings and model objects into display text, and parses some text
 * back. Each date method builds a new SimpleDateFormat with the default locale and time zone, and
 * all but formatMonthDay map a non-positive time to an empty string. The number and string helpers
 * put either a "- - " placeholder or an empty string in place of zero or empty values. The find
 * helpers look up model entries by description, and the desc/key helpers guard against null model
 * objects. The parse helpers treat empty input as zero but let malformed text throw.
 */
package briroza.xinglian.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import briroza.xinglian.logic.model.home.inquiry.ReleaseCargoType;
import briroza.xinglian.logic.model.home.inquiry.SpecialType;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;
import briroza.xinglian.logic.model.order.Evaluate;
import briroza.xinglian.logic.model.order.OverviewOrderAppStatus;
import briroza.xinglian.logic.model.order.wayview.StationServiceOfferType;
import briroza.xinglian.logic.model.persion.BalanceType;
import briroza.xinglian.logic.model.persion.ContractStatus;
import briroza.xinglian.logic.model.persion.CustomerSettlementStatus;

/**
 * 格式化工具类
 */
public class FormatUtils {


    /**
     * Unlike formatMonthDayOrEmpty, there is no guard here: a time of 0 is formatted as the epoch
     * date in the device time zone.
     */
    public static String formatMonthDay(long time) {
        SimpleDateFormat advanceDate = new SimpleDateFormat("MM/dd");
        return advanceDate.format(new Date(time));
    }

    public static String formatDate(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDate = new SimpleDateFormat("yyyy-MM-dd");
            return advanceDate.format(new Date(time));
        }
    }

    public static String formatDateSlash(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDate = new SimpleDateFormat("yyyy/MM/dd");
            return advanceDate.format(new Date(time));
        }
    }

    /**
     * Two spaces separate the compact date from the 24-hour time, the same layout as
     * formatDateTime.
     */
    public static String formatDateTimeCompact(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDateTime = new SimpleDateFormat("yyyyMMdd  HH:mm");
            return advanceDateTime.format(new Date(time));
        }
    }


    public static String formatDateTime(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDateTime = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            return advanceDateTime.format(new Date(time));
        }
    }

    public static String formatMonthDayOrEmpty(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDate = new SimpleDateFormat("MM/dd");
            return advanceDate.format(new Date(time));
        }
    }

    public static String formatDashMonthDay(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat advanceDate = new SimpleDateFormat("MM-dd");
            return advanceDate.format(new Date(time));
        }
    }

    /**
     * Zero means no value and shows the dash placeholder with the unit kept: (0, "kg") gives "- -
     * kg" and (5, "kg") gives "5kg".
     */
    public static String intWithUnitOrDash(int value, String unit) {
        if (value == 0) return "- - " + unit;
        return value + unit;
    }

    public static String numberWithUnitOrDash(Double value, String unit) {
        // The comparison unboxes value, so a null Double throws NullPointerException; callers must
        // pass a number.
        if (0 == value) return "- - " + unit;

        // "#.##" keeps at most two decimals and drops trailing zeros: 2.0 gives "2" and 3.456
        // gives "3.46" under DecimalFormat's default half-even rounding.
        return new DecimalFormat("#.##").format(value) + unit;
    }

    public static String stringOrDash(String value) {
        // Whatever StringUtils.isEmpty treats as empty becomes the dash placeholder; any other
        // string passes through unchanged.
        if (StringUtils.isEmpty(value)) return "- - ";
        return value;
    }

    public static String stringWithUnitOrDash(String value, String unit) {
        if (StringUtils.isEmpty(value)) return "- - " + unit;
        return value + unit;
    }

    public static String stringOrEmpty(String value) {
        if (StringUtils.isEmpty(value)) return "";
        return value;
    }

    public static String stringWithUnitOrEmpty(String value, String unit) {
        if (StringUtils.isEmpty(value)) return "";
        return value + unit;
    }

    public static String intWithUnitOrEmpty(int value, String unit) {
        if (value == 0) return "";
        return value + unit;
    }

    public static String numberWithUnitOrEmpty(Double value, String unit) {
        // Same unboxing rule as numberWithUnitOrDash: zero gives an empty string instead of a
        // placeholder, and null throws.
        if (0 == value) return "";
        return new DecimalFormat("#.##").format(value) + unit;
    }

    public static String formatNumberOrEmpty(Double value) {
        if (0 == value) return "";
        return new DecimalFormat("#.##").format(value).toString();
    }

    public static String intOrEmpty(int value) {
        if (value == 0) return "";
        return value + "";
    }

    /**
     * No zero check here, so 0.0 formats as "0"; a null value is not guarded.
     */
    public static String formatNumber(Double value) {
        return new DecimalFormat("#.##").format(value).toString();
    }

    /**
     * Returns null when str cannot be parsed as yyyy-MM-dd; the stack trace is printed and no
     * exception reaches the caller.
     */
    public static Date parseDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Long parseTimeMillis(String str) {
        // Depends on parseDate succeeding: unparseable text gives null there, and calling getTime
        // on it throws NullPointerException.
        return parseDate(str).getTime();
    }

    public static String daysBetween(long begin, long end) {
        Date beginDate = new Date(begin);
        Date endDate = new Date(end);
        // Whole days by integer division, plus one so that both ends count: equal times give "1",
        // an end 48 hours later gives "3", and 36 hours gives "2" because partial days are
        // dropped.
        long time = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000L);
        return String.valueOf(time + 1);
    }

    public static Double parseDouble(String str) {
        if (StringUtils.isEmpty(str)) return 0.0;
        // Empty input maps to 0.0; any other text must be a valid number, or Double.valueOf throws
        // NumberFormatException.
        return Double.valueOf(str);
    }

    public static Integer parseInteger(String str) {
        if (StringUtils.isEmpty(str)) return 0;
        return Integer.valueOf(str);
    }

    /**
     * Linear scan for the first entry whose description equals desc. With no match, or an empty
     * list, a new default Spec is returned instead of null. Every entry scanned needs a non-null
     * description, since getDesc() is the receiver of equals.
     */
    public static Spec findSpecByDesc(List<Spec> specs, String desc) {
        Spec temp = new Spec();
        for (int i = 0; i < specs.size(); i++) {
            if (specs.get(i).getDesc().equals(desc)) {
                temp = specs.get(i);
                break;
            }
        }

        return temp;
    }

    /**
     * Same first-match lookup as findSpecByDesc; an unmatched desc gives a fresh BoxType.
     */
    public static BoxType findBoxTypeByDesc(List<BoxType> boxTypes, String desc) {
        BoxType temp = new BoxType();
        for (int i = 0; i < boxTypes.size(); i++) {
            if (boxTypes.get(i).getDesc().equals(desc)) {
                temp = boxTypes.get(i);
                break;
            }
        }

        return temp;
    }

    public static TransportType findTransportTypeByDesc(List<TransportType> transportTypes, String desc) {
        TransportType temp = new TransportType();
        for (int i = 0; i < transportTypes.size(); i++) {
            if (transportTypes.get(i).getDesc().equals(desc)) {
                temp = transportTypes.get(i);
                break;
            }
        }

        return temp;
    }

    public static TransportClause findTransportClauseByDesc(List<TransportClause> transportClauses, String desc) {
        TransportClause temp = new TransportClause();
        for (int i = 0; i < transportClauses.size(); i++) {
            if (transportClauses.get(i).getDesc().equals(desc)) {
                temp = transportClauses.get(i);
                break;
            }
        }

        return temp;
    }

    /**
     * Same first-match rule; every entry scanned must have a non-null description.
     */
    public static SpecialType findSpecialTypeByDesc(List<SpecialType> specialTypes, String desc) {
        SpecialType temp = new SpecialType();
        for (int i = 0; i < specialTypes.size(); i++) {
            if (specialTypes.get(i).getDesc().equals(desc)) {
                temp = specialTypes.get(i);
                break;
            }
        }

        return temp;
    }

    public static ReleaseCargoType findReleaseCargoTypeByDesc(List<ReleaseCargoType> releaseCargoTypes, String desc) {
        ReleaseCargoType temp = new ReleaseCargoType();
        for (int i = 0; i < releaseCargoTypes.size(); i++) {
            if (releaseCargoTypes.get(i).getDesc().equals(desc)) {
                temp = releaseCargoTypes.get(i);
                break;
            }
        }

        return temp;
    }

    /**
     * Only the object is null-checked, so a clause with a null description returns null.
     * boxTypeDesc and the later helpers instead turn a null description into an empty string.
     */
    public static String transportClauseDesc(TransportClause transportClause) {
        if (transportClause != null) {
            return transportClause.getDesc();
        }

        return "";
    }

    public static String transportTypeDesc(TransportType transportType) {
        if (transportType != null) {
            return transportType.getDesc();
        }

        return "";
    }

    public static String boxTypeDesc(BoxType boxType) {
        if (boxType != null) {
            return boxType.getDesc() == null ? "" : boxType.getDesc();
        }
        return "";
    }

    public static String specDesc(Spec spec) {
        if (spec != null) {
            return spec.getDesc() == null ? "" : spec.getDesc();
        }
        return "";
    }

    public static String specialTypeDesc(SpecialType specialType) {
        if (specialType != null) {
            return specialType.getDesc() == null ? "" : specialType.getDesc();
        }
        return "";
    }

    public static String releaseCargoTypeDesc(ReleaseCargoType releaseCargoType) {
        if (releaseCargoType != null) {
            return releaseCargoType.getDesc() == null ? "" : releaseCargoType.getDesc();
        }

        return "";
    }


    public static String stationServiceOfferTypeDesc(StationServiceOfferType s) {
        if (s != null) {
            return s.getDesc() == null ? "" : s.getDesc();
        }
        return "";
    }

    /**
     * A null status gives an empty string for both the desc and the key lookups; a non-null status
     * returns its getDesc or getKey value unchanged.
     */
    public static String customerSettlementStatusDesc(CustomerSettlementStatus status) {
        if (status != null) {
            return status.getDesc();
        }
        return "";
    }

    public static String customerSettlementStatusKey(CustomerSettlementStatus status) {
        if (status != null) {
            return status.getKey();
        }
        return "";
    }

    public static String contractStatusDesc(ContractStatus status) {
        if (status != null) {
            return status.getDesc();
        }
        return "";
    }

    public static String contractStatusKey(ContractStatus status) {
        if (status != null) {
            return status.getKey();
        }
        return "";

    }

    public static String balanceTypeDesc(BalanceType balanceType) {

        if (balanceType != null) {
            return balanceType.getDesc();
        }

        return "";
    }

    public static String overviewOrderAppStatusDesc(OverviewOrderAppStatus status) {
        if (status != null) {
            return status.getDesc();
        }
        return "";
    }

    /**
     * The desc and key helpers for Evaluate follow the same rule: a null object gives "" and a
     * present one is passed through as is.
     */
    public static String evaluateDesc(Evaluate evaluate) {
        if (evaluate != null) {
            return evaluate.getDesc();
        }
        return "";
    }

    public static String evaluateKey(Evaluate evaluate) {
        if (evaluate != null) {
            return evaluate.getKey();
        }
        return "";
    }
}
