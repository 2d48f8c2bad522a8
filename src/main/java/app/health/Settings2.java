/*
 * Holds app-wide switches and numeric limits as static fields. They are read and written through
 * static getters and setters, and also through one Companion instance whose methods only forward
 * to those statics. Because every field is static, all callers in the process share one copy, and
 * a write from any caller is seen by later reads everywhere.
 */
package app.health;

// Settings kept in static fields, also reachable through the companion.
public final class Settings2 {

    /**
     * All settings are plain static fields held only in memory. Nothing in this class saves or
     * loads them. The switches still named by letter (B, C, D, G, I, K, L) are read and set as
     * isFlagX and setFlagX; isAdEnabled reads extraAdEnabled.
     */
    public static boolean extraAdEnabled;
    /**
     * In each switch name, the ordinal matches the letter's place in the alphabet, so secondSwitch
     * is flag B, seventhSwitch is flag G and twelfthSwitch is flag L.
     */
    private static boolean secondSwitch;
    private static boolean thirdSwitch;
    private static boolean fourthSwitch;
    /**
     * Has a getter on both paths but no setter anywhere in this class.
     */
    private static boolean restButtonEnabled;
    /**
     * Only a getter is offered, so this public field changes only through direct writes to it.
     */
    public static boolean splashAdEnabled;
    private static boolean seventhSwitch;
    private static boolean coinShown;
    private static boolean ninthSwitch;
    /**
     * This public field can be written directly or through its setter; both change the same value.
     */
    public static boolean interstitialAdEnabled;
    private static boolean eleventhSwitch;
    private static boolean twelfthSwitch;
    public static boolean fullscreenAdEnabled;
    /**
     * level has no initializer, so it starts at 0. Every switch starts false.
     */
    private static int level;
    /**
     * The Companion constructor is private, so this is its only instance, and both field names
     * refer to it.
     */
    public static final Settings2.Companion Companion = new Settings2.Companion();
    public static final Settings2.Companion companion = Companion;
    /**
     * Starts at 10. It is public, so writing the field directly has the same effect as
     * setAiRewardCount.
     */
    public static int aiRewardCount = 10;
    /**
     * These limits start at nonzero values; getPageSize, for example, returns 7 until setPageSize
     * is called.
     */
    private static int minCount = 5;
    private static int pageSize = 7;
    private static int timeout = 18;
    private static int threshold = 50;
    /**
     * No setter exists for maxValue on either path, so getMaxValue returns 99 unless code in this
     * class assigns it.
     */
    private static int maxValue = 99;

    /**
     * Like every setter here, this stores the value without any range check, so zero and negative
     * numbers are kept as given.
     */
    public static final void setAiRewardCount(int value) {
        aiRewardCount = value;
    }

    public static final void setFlagI(boolean value) {
        ninthSwitch = value;
    }

    public static final void setInterstitialAdEnabled(boolean value) {
        interstitialAdEnabled = value;
    }

    public static final void setFlagG(boolean value) {
        seventhSwitch = value;
    }

    public static final void setExtraAdEnabled(boolean value) {
        extraAdEnabled = value;
    }

    public static final void setFlagB(boolean value) {
        secondSwitch = value;
    }

    public static final void setFlagD(boolean value) {
        fourthSwitch = value;
    }

    /**
     * Stores the value read by isCoinShown.
     */
    public static final void setCoinShown(boolean value) {
        coinShown = value;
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
     * Returns 0 until setLevel is called.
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

    /**
     * Reads the same public field that setFullscreenAdEnabled writes.
     */
    public static final boolean isFullscreenAdEnabled() {
        return fullscreenAdEnabled;
    }

    public static final int getAiRewardCount() {
        return aiRewardCount;
    }

    public static final boolean isFlagI() {
        return ninthSwitch;
    }

    public static final boolean isInterstitialAdEnabled() {
        return interstitialAdEnabled;
    }

    public static final boolean isFlagG() {
        return seventhSwitch;
    }

    public static final boolean isExtraAdEnabled() {
        return extraAdEnabled;
    }

    public static final boolean isFlagB() {
        return secondSwitch;
    }

    public static final boolean isFlagD() {
        return fourthSwitch;
    }

    public static final boolean isCoinShown() {
        return coinShown;
    }

    /**
     * Reads splashAdEnabled, which no method in this class writes.
     */
    public static final boolean isSplashAdEnabled() {
        return splashAdEnabled;
    }

    public static final boolean isFlagC() {
        return thirdSwitch;
    }

    public static final boolean isFlagK() {
        return eleventhSwitch;
    }

    public static final boolean isRestButtonEnabled() {
        return restButtonEnabled;
    }

    public static final boolean isFlagL() {
        return twelfthSwitch;
    }

    /**
     * Any int is accepted, including negatives, and it replaces the previous level outright.
     */
    public static final void setLevel(int value) {
        level = value;
    }

    public static final void setPageSize(int value) {
        pageSize = value;
    }

    /**
     * Replaces the starting value of 18 with no bounds check.
     */
    public static final void setTimeout(int value) {
        timeout = value;
    }

    public static final void setThreshold(int value) {
        threshold = value;
    }

    public static final void setMinCount(int value) {
        minCount = value;
    }

    public static final void setFullscreenAdEnabled(boolean value) {
        fullscreenAdEnabled = value;
    }

    /**
     * Holds no state of its own. Each method calls the static member of the same name, except
     * isAdEnabled, so a change made through either path is the same write.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void setAiRewardCount(int value) {
            Settings2.setAiRewardCount(value);
        }

        public final void setFlagI(boolean value) {
            Settings2.setFlagI(value);
        }

        public final void setInterstitialAdEnabled(boolean value) {
            Settings2.setInterstitialAdEnabled(value);
        }

        public final void setFlagG(boolean value) {
            Settings2.setFlagG(value);
        }

        public final void setExtraAdEnabled(boolean value) {
            Settings2.setExtraAdEnabled(value);
        }

        public final void setFlagB(boolean value) {
            Settings2.setFlagB(value);
        }

        public final void setFlagD(boolean value) {
            Settings2.setFlagD(value);
        }

        public final void setCoinShown(boolean value) {
            Settings2.setCoinShown(value);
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

        public final boolean isFullscreenAdEnabled() {
            return Settings2.isFullscreenAdEnabled();
        }

        public final int getAiRewardCount() {
            return Settings2.getAiRewardCount();
        }

        public final boolean isFlagI() {
            return Settings2.isFlagI();
        }

        public final boolean isInterstitialAdEnabled() {
            return Settings2.isInterstitialAdEnabled();
        }

        public final boolean isFlagG() {
            return Settings2.isFlagG();
        }

        public final boolean isExtraAdEnabled() {
            return Settings2.isExtraAdEnabled();
        }

        /**
         * A second name for isExtraAdEnabled; both return the same field.
         */
        public final boolean isAdEnabled() {
            return Settings2.isExtraAdEnabled();
        }

        public final boolean isFlagB() {
            return Settings2.isFlagB();
        }

        public final boolean isFlagD() {
            return Settings2.isFlagD();
        }

        public final boolean isCoinShown() {
            return Settings2.isCoinShown();
        }

        public final boolean isSplashAdEnabled() {
            return Settings2.isSplashAdEnabled();
        }

        public final boolean isFlagC() {
            return Settings2.isFlagC();
        }

        public final boolean isFlagK() {
            return Settings2.isFlagK();
        }

        /**
         * This value can be read through the companion but not set, because no setter exists on
         * either path.
         */
        public final boolean isRestButtonEnabled() {
            return Settings2.isRestButtonEnabled();
        }

        public final boolean isFlagL() {
            return Settings2.isFlagL();
        }

        /**
         * Forwards to the static setter, so the new level is visible through getLevel on both
         * paths.
         */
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

        public final void setFullscreenAdEnabled(boolean value) {
            Settings2.setFullscreenAdEnabled(value);
        }
    }
}
