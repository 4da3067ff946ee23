/*
 * Carries an EventType code over EventBus, with optional payload fields that subscribers choose by
 * the type.
 */
package event;

public class EventMessage {
    private final int type;
    private int intValue;
    private int intValue2;
    private String stringValue;

    /**
     * Only the type is set, so the ints stay 0 and stringValue stays null.
     */
    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, int intValue) {
        this(type, intValue, 0, null);
    }

    /**
     * Used for payloads such as WeChat's auth code; both int fields are 0.
     */
    public EventMessage(int type, String stringValue) {
        this(type, 0, 0, stringValue);
    }

    public EventMessage(int type, int intValue, int intValue2) {
        this(type, intValue, intValue2, null);
    }

    /**
     * All other constructors delegate here except the type-only one.
     */
    public EventMessage(int type, int intValue, int intValue2, String stringValue) {
        this.type = type;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.stringValue = stringValue;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public String getStringValue() {
        return stringValue;
    }
}
