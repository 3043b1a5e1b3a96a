/*
 * Holds a mutable event value made of an int type and any attached object, with a readable text
 * form. It also nests a plain holder of display settings whose fields are all public and are set
 * directly by callers.
 */
package event;

/**
 * the event message: a type and an attached object
 */
public final class EventMsg {
    public int type;
    public Object obj;

    public EventMsg(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Builds text such as EventMsg{type=3, obj=null}; a null obj prints as null through
        // StringBuilder.append.
        final StringBuilder sb = new StringBuilder("EventMsg{");
        sb.append("type=").append(type);
        sb.append(", obj=").append(obj);
        sb.append('}');
        return sb.toString();
    }

    public static final class Params {
        public int type;
        public int level;
        public boolean visible;
        public String label;
        public int width;
        public int height;
        public boolean enabled;

        public Params() {
            type = 0;
            level = 0;
            visible = true;
        }

        public Params(int type, String label, int width, int height, boolean enabled) {
            // the arguments are not used; the fields take fixed defaults
            this.type = -1;
            this.label = null;
            this.width = -1;
            this.height = -1;
            this.enabled = false;
        }
    }
}
