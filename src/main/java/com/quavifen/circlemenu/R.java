package com.quavifen.circlemenu;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int firstChildPosition = 0x7f03007b;
        public static final int isRotating = 0x7f030098;
        public static final int name = 0x7f0300af;
        public static final int radius = 0x7f0300c7;
        public static final int speed = 0x7f0300dd;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0c0021;
    }

    public static final class id {
        private id() {}
        public static final int East = 0x7f080002;
        public static final int North = 0x7f080005;
        public static final int South = 0x7f080008;
        public static final int West = 0x7f08000f;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircleImageView = {
                0x7f0300af
        };
        public static final int CircleImageView_name = 0;
        public static final int[] CircleLayout = {
                0x7f03007b, 0x7f030098, 0x7f0300c7, 0x7f0300dd
        };
        public static final int CircleLayout_firstChildPosition = 0;
        public static final int CircleLayout_isRotating = 1;
        public static final int CircleLayout_radius = 2;
        public static final int CircleLayout_speed = 3;
    }
}
