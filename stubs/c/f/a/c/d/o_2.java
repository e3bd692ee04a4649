package c.f.a.c.d;

/**
 * Stand-in for an item class known only by its short name. Its builder starts from the item it is
 * given and builds a new, separate item holding the same values.
 */
public class o_2 implements Cloneable {

    public static class a_2 {
        private final o_2 source;

        public a_2(o_2 source) {
            this.source = source;
        }

        public a_2 b() {
            return this;
        }

        public o_2 a() {
            try {
                return (o_2) source.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
