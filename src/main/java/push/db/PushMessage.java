/*
 * Mutable holder for one push message, with public fields and no logic; most fields match a column
 * of push_msg_data.
 */
package push.db;

/** One push message as PushMessageStore keeps it (a row of table push_msg_data). */
public final class PushMessage {
    public int pubId;
    public int msgType;
    public int trigCondition;
    public String trigConditionExtra;
    public int preConditionKB;
    public int preConditionNetwork;
    public String startTime;
    public String endTime;
    public int trigDelay;
    public String title;
    public String subTitle;
    public String icon;
    /**
     * There are five separate image fields here, while the table stores images in a single imgList
     * text column.
     */
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public int remindShock;
    public int remindRing;
    public int force;
    public String notiIntent;
}
