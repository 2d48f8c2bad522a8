package app.health;

// Settings kept in static fields, also reachable through the companion.
public final class Settings2 {

    /**
     * All settings are plain static fields held only in memory. Nothing in this class saves or
     * loads them. The switches are flags A..M in order; flags A, F, J and M are also the extra,
     * splash, interstitial and fullscreen ad flags, and isAdEnabled is flag A.
     */
    public static boolean extraAdEnabled;
    private static boolean secondSwitch;
    private static boolean thirdSwitch;
    private static boolean fourthSwitch;
    private static boolean fifthSwitch;
    public static boolean splashAdEnabled;
    private static boolean seventhSwitch;
    private static boolean eighthSwitch;
    private static boolean ninthSwitch;
    public static boolean interstitialAdEnabled;
    private static boolean eleventhSwitch;
    private static boolean twelfthSwitch;
    public static boolean fullscreenAdEnabled;
    /**
     * level has no initializer, so it starts at 0. Every switch starts false.
     */
    private static int level;
    /**
     * This is the only Companion instance, because its constructor is private. Reading or writing
     * through it touches the same static fields as the static methods.
     */
    public static final Settings2.Companion Companion = new Settings2.Companion();
    public static final Settings2.Companion companion = Companion;
    /**
     * These defaults hold until the matching setter runs.
     */
    public static int maxCount = 10;
    private static int minCount = 5;
    private static int pageSize = 7;
    private static int timeout = 18;
    private static int threshold = 50;
    private static int maxValue = 99;

    /**
     * Setters store the value exactly as given, with no range check. Negative or zero ints are
     * kept, and no listener is told of the change.
     */
    public static final void setMaxCount(int value) {
        maxCount = value;
    }

    public static final void setFlagI(boolean value) {
        ninthSwitch = value;
    }

    public static final void setFlagJ(boolean value) {
        interstitialAdEnabled = value;
    }

    public static final void setFlagG(boolean value) {
        seventhSwitch = value;
    }

    public static final void setFlagA(boolean value) {
        extraAdEnabled = value;
    }

    public static final void setFlagB(boolean value) {
        secondSwitch = value;
    }

    public static final void setFlagD(boolean value) {
        fourthSwitch = value;
    }

    public static final void setFlagH(boolean value) {
        eighthSwitch = value;
    }

    public static final void setFlagC(boolean value) {
        thirdSwitch = value;
    }

    public static final void setFlagK(boolean value) {
        eleventhSwitch = value;
    }

    public static final void setFlagL(boolean value) {
        twelfthSwitch = value;
    }

    /**
     * Getters return the current static value. They never fall back to a default once a setter has
     * run.
     */
    public static final int getLevel() {
        return level;
    }

    public static final int getPageSize() {
        return pageSize;
    }

    public static final int getTimeout() {
        return timeout;
    }

    public static final int getThreshold() {
        return threshold;
    }

    public static final int getMaxValue() {
        return maxValue;
    }

    public static final int getMinCount() {
        return minCount;
    }

    public static final boolean isFlagM() {
        return fullscreenAdEnabled;
    }

    public static final int getMaxCount() {
        return maxCount;
    }

    public static final boolean isFlagI() {
        return ninthSwitch;
    }

    public static final boolean isFlagJ() {
        return interstitialAdEnabled;
    }

    public static final boolean isFlagG() {
        return seventhSwitch;
    }

    public static final boolean isFlagA() {
        return extraAdEnabled;
    }

    public static final boolean isFlagB() {
        return secondSwitch;
    }

    public static final boolean isFlagD() {
        return fourthSwitch;
    }

    public static final boolean isFlagH() {
        return eighthSwitch;
    }

    public static final boolean isFlagF() {
        return splashAdEnabled;
    }

    public static final boolean isFlagC() {
        return thirdSwitch;
    }

    public static final boolean isFlagK() {
        return eleventhSwitch;
    }

    public static final boolean isFlagE() {
        return fifthSwitch;
    }

    public static final boolean isFlagL() {
        return twelfthSwitch;
    }

    public static final void setLevel(int value) {
        level = value;
    }

    public static final void setPageSize(int value) {
        pageSize = value;
    }

    public static final void setTimeout(int value) {
        timeout = value;
    }

    public static final void setThreshold(int value) {
        threshold = value;
    }

    public static final void setMinCount(int value) {
        minCount = value;
    }

    public static final void setFlagM(boolean value) {
        fullscreenAdEnabled = value;
    }

    /**
     * Holds no state of its own. Each method forwards to the static method of the same name, so
     * the two access paths cannot disagree.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwarding means a later rule added to a static setter also applies here without
         * changes.
         */
        public final void setMaxCount(int value) {
            Settings2.setMaxCount(value);
        }

        public final void setFlagI(boolean value) {
            Settings2.setFlagI(value);
        }

        public final void setFlagJ(boolean value) {
            Settings2.setFlagJ(value);
        }

        public final void setFlagG(boolean value) {
            Settings2.setFlagG(value);
        }

        public final void setFlagA(boolean value) {
            Settings2.setFlagA(value);
        }

        public final void setFlagB(boolean value) {
            Settings2.setFlagB(value);
        }

        public final void setFlagD(boolean value) {
            Settings2.setFlagD(value);
        }

        public final void setFlagH(boolean value) {
            Settings2.setFlagH(value);
        }

        public final void setFlagC(boolean value) {
            Settings2.setFlagC(value);
        }

        public final void setFlagK(boolean value) {
            Settings2.setFlagK(value);
        }

        public final void setFlagL(boolean value) {
            Settings2.setFlagL(value);
        }

        public final int getLevel() {
            return Settings2.getLevel();
        }

        public final int getPageSize() {
            return Settings2.getPageSize();
        }

        public final int getTimeout() {
            return Settings2.getTimeout();
        }

        public final int getThreshold() {
            return Settings2.getThreshold();
        }

        public final int getMaxValue() {
            return Settings2.getMaxValue();
        }

        public final int getMinCount() {
            return Settings2.getMinCount();
        }

        public final boolean isFlagM() {
            return Settings2.isFlagM();
        }

        public final int getMaxCount() {
            return Settings2.getMaxCount();
        }

        public final boolean isFlagI() {
            return Settings2.isFlagI();
        }

        public final boolean isFlagJ() {
            return Settings2.isFlagJ();
        }

        public final boolean isFlagG() {
            return Settings2.isFlagG();
        }

        public final boolean isFlagA() {
            return Settings2.isFlagA();
        }

        public final boolean isAdEnabled() {
            return Settings2.isFlagA();
        }

        public final boolean isFlagB() {
            return Settings2.isFlagB();
        }

        public final boolean isFlagD() {
            return Settings2.isFlagD();
        }

        public final boolean isFlagH() {
            return Settings2.isFlagH();
        }

        public final boolean isFlagF() {
            return Settings2.isFlagF();
        }

        public final boolean isFlagC() {
            return Settings2.isFlagC();
        }

        public final boolean isFlagK() {
            return Settings2.isFlagK();
        }

        public final boolean isFlagE() {
            return Settings2.isFlagE();
        }

        public final boolean isFlagL() {
            return Settings2.isFlagL();
        }

        public final void setLevel(int value) {
            Settings2.setLevel(value);
        }

        public final void setPageSize(int value) {
            Settings2.setPageSize(value);
        }

        public final void setTimeout(int value) {
            Settings2.setTimeout(value);
        }

        public final void setThreshold(int value) {
            Settings2.setThreshold(value);
        }

        public final void setMinCount(int value) {
            Settings2.setMinCount(value);
        }

        public final void setFlagM(boolean value) {
            Settings2.setFlagM(value);
        }
    }
}
