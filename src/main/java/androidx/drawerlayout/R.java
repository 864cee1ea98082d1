package androidx.drawerlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int drawerLayoutStyle = 2130903507;
        public static int elevation = 2130903516;

        private attr() {
        }
    }

    public static final class dimen {
        public static int def_drawer_elevation = 2131099755;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int[] DrawerLayout;
        public static int DrawerLayout_elevation;

        static {
            int[] arr = new int[1];
            arr[0] = attr.elevation;
            DrawerLayout = arr;
            DrawerLayout_elevation = 0;
        }

        private styleable() {
        }
    }
}
