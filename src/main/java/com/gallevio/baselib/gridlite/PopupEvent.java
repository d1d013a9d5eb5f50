/*
 * Reports a user's answer to a popup. Each send method translates the caller's answer code into an
 * act byte under a fixed popup type: send(int, int) uses type 3, send(int) uses type 1 and
 * send2(int) uses type 2. An answer with no matching case leaves act at 0, and then nothing is
 * reported.
 */
package com.gallevio.baselib.gridlite;

public final class PopupEvent extends GridliteEvent {

    private final byte popupType;

    /**
     * the act of popups, used to indicate clicking which popup happen
     */
    private final byte act;

    private PopupEvent(byte popupType, byte act) {
        this.popupType = popupType;
        this.act = act;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "popuptype=" + this.popupType + "&act=" + this.act;
    }

    /**
     * Example: answer 2 gives act 24 and reports popuptype=3&act=24. Answer 5 matches no case and
     * sends nothing.
     */
    public static void send(int popupType, int answer) {
        byte act = 0;

        switch (answer) {
        case 0:
            act = 23;
            break;
        case 1:
            act = 25;
            break;
        case 2:
            act = 24;
            break;
        case 3:
            act = 26;
            break;
        case 4:
            act = 29;
            break;
        case 100:
            act = 27;
            break;
        case 101:
            act = 30;
            break;
        case 102:
            act = 28;
            break;
        case -100:
            act = 21;
            break;
        case -1:
            act = 22;
            break;
        }

        // 0 marks an unmapped answer, so 0 is never sent as an act value.
        if (act != 0) {
            PopupEvent event = new PopupEvent((byte) 3, act);
            event.report();
        }
    }

    /**
     * Only the four codes from -100 to -103 are mapped. For example, -102 becomes act 3 and is
     * reported under popup type 1.
     */
    public static void send(int answer) {
        byte act = 0;

        switch (answer) {
        case -100:
            act = 2;
            break;
        case -101:
            act = 4;
            break;
        case -102:
            act = 3;
            break;
        case -103:
            act = 5;
            break;
        }

        if (act != 0) {
            PopupEvent event = new PopupEvent((byte) 1, act);
            event.report();
        }
    }

    /**
     * -101 and -102 have no case here, unlike in send(int), so those answers are dropped. -104
     * maps to 12.
     */
    public static void send2(int answer) {
        byte act = 0;

        switch (answer) {
        case -100:
            act = 11;
            break;
        case -103:
            act = 14;
            break;
        case -104:
            act = 12;
            break;
        case -105:
            act = 13;
            break;
        }

        if (act != 0) {
            PopupEvent event = new PopupEvent((byte) 2, act);
            event.report();
        }
    }

    private static final String EVENT_NAME = "gridlite_popup_android";
}
