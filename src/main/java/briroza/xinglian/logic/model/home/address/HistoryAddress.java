package briroza.xinglian.logic.model.home.address;

/**
 * An address the user used in an earlier booking or inquiry. It has the address book's fields;
 * its addressType stays null.
 */
public class HistoryAddress extends EmployeeAddressVO {
}
