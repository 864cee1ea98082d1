package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130903571;
        public static int fastScrollHorizontalThumbDrawable = 2130903572;
        public static int fastScrollHorizontalTrackDrawable = 2130903573;
        public static int fastScrollVerticalThumbDrawable = 2130903574;
        public static int fastScrollVerticalTrackDrawable = 2130903575;
        public static int layoutManager = 2130903732;
        public static int recyclerViewStyle = 2130904043;
        public static int reverseLayout = 2130904049;
        public static int spanCount = 2130904107;
        public static int stackFromEnd = 2130904118;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131099806;
        public static int fastscroll_margin = 2131099807;
        public static int fastscroll_minimum_range = 2131099808;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099817;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099818;
        public static int item_touch_helper_swipe_escape_velocity = 2131099819;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131231073;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        static {
            int[] arr = new int[12];
            arr[0] = 16842948;
            arr[1] = 16842987;
            arr[2] = 16842993;
            arr[3] = attr.fastScrollEnabled;
            arr[4] = attr.fastScrollHorizontalThumbDrawable;
            arr[5] = attr.fastScrollHorizontalTrackDrawable;
            arr[6] = attr.fastScrollVerticalThumbDrawable;
            arr[7] = attr.fastScrollVerticalTrackDrawable;
            arr[8] = attr.layoutManager;
            arr[9] = attr.reverseLayout;
            arr[10] = attr.spanCount;
            arr[11] = attr.stackFromEnd;
            RecyclerView = arr;
            RecyclerView_android_orientation = 0;
        }

        private styleable() {
        }
    }
}
