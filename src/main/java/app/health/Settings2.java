package app.health;

// Settings kept in static fields, also reachable through the companion.
public final class Settings2 {

    /**
     * All settings are plain static fields held only in memory. Nothing in this class saves or
     * loads them.
     */
    private static boolean firstSwitch;
    private static boolean secondSwitch;
    private static boolean thirdSwitch;
    private static boolean fourthSwitch;
    private static boolean fifthSwitch;
    private static boolean sixthSwitch;
    private static boolean seventhSwitch;
    private static boolean eighthSwitch;
    private static boolean ninthSwitch;
    private static boolean tenthSwitch;
    private static boolean eleventhSwitch;
    private static boolean twelfthSwitch;
    private static boolean thirteenthSwitch;
    /**
     * thirdValue has no initializer, so it starts at 0. Every switch starts false.
     */
    private static int thirdValue;
    /**
     * This is the only Companion instance, because its constructor is private. Reading or writing
     * through it touches the same static fields as the static methods.
     */
    public static final Settings2.Companion Companion = new Settings2.Companion();
    /**
     * These defaults hold until the matching setter runs.
     */
    private static int firstValue = 10;
    private static int secondValue = 5;
    private static int fourthValue = 7;
    private static int fifthValue = 18;
    private static int sixthValue = 50;
    private static int seventhValue = 99;

    /**
     * Setters store the value exactly as given, with no range check. Negative or zero ints are
     * kept, and no listener is told of the change.
     */
    public static final void setThirdValue(int value) {
        thirdValue = value;
    }

    public static final void setNinthSwitch(boolean value) {
        ninthSwitch = value;
    }

    public static final void setTenthSwitch(boolean value) {
        tenthSwitch = value;
    }

    public static final void setSeventhSwitch(boolean value) {
        seventhSwitch = value;
    }

    public static final void setFirstSwitch(boolean value) {
        firstSwitch = value;
    }

    public static final void setSecondSwitch(boolean value) {
        secondSwitch = value;
    }

    public static final void setFourthSwitch(boolean value) {
        fourthSwitch = value;
    }

    public static final void setEighthSwitch(boolean value) {
        eighthSwitch = value;
    }

    public static final void setThirdSwitch(boolean value) {
        thirdSwitch = value;
    }

    public static final void setEleventhSwitch(boolean value) {
        eleventhSwitch = value;
    }

    public static final void setTwelfthSwitch(boolean value) {
        twelfthSwitch = value;
    }

    /**
     * Getters return the current static value. They never fall back to a default once a setter has
     * run.
     */
    public static final int getFirstValue() {
        return firstValue;
    }

    public static final int getFourthValue() {
        return fourthValue;
    }

    public static final int getFifthValue() {
        return fifthValue;
    }

    public static final int getSixthValue() {
        return sixthValue;
    }

    public static final int getSeventhValue() {
        return seventhValue;
    }

    public static final int getSecondValue() {
        return secondValue;
    }

    public static final boolean isThirteenthSwitch() {
        return thirteenthSwitch;
    }

    public static final int getThirdValue() {
        return thirdValue;
    }

    public static final boolean isNinthSwitch() {
        return ninthSwitch;
    }

    public static final boolean isTenthSwitch() {
        return tenthSwitch;
    }

    public static final boolean isSeventhSwitch() {
        return seventhSwitch;
    }

    public static final boolean isFirstSwitch() {
        return firstSwitch;
    }

    public static final boolean isSecondSwitch() {
        return secondSwitch;
    }

    public static final boolean isFourthSwitch() {
        return fourthSwitch;
    }

    public static final boolean isEighthSwitch() {
        return eighthSwitch;
    }

    public static final boolean isSixthSwitch() {
        return sixthSwitch;
    }

    public static final boolean isThirdSwitch() {
        return thirdSwitch;
    }

    public static final boolean isEleventhSwitch() {
        return eleventhSwitch;
    }

    public static final boolean isFifthSwitch() {
        return fifthSwitch;
    }

    public static final boolean isTwelfthSwitch() {
        return twelfthSwitch;
    }

    public static final void setFirstValue(int value) {
        firstValue = value;
    }

    public static final void setFourthValue(int value) {
        fourthValue = value;
    }

    public static final void setFifthValue(int value) {
        fifthValue = value;
    }

    public static final void setSixthValue(int value) {
        sixthValue = value;
    }

    public static final void setSecondValue(int value) {
        secondValue = value;
    }

    public static final void setThirteenthSwitch(boolean value) {
        thirteenthSwitch = value;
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
        public final void setThirdValue(int value) {
            Settings2.setThirdValue(value);
        }

        public final void setNinthSwitch(boolean value) {
            Settings2.setNinthSwitch(value);
        }

        public final void setTenthSwitch(boolean value) {
            Settings2.setTenthSwitch(value);
        }

        public final void setSeventhSwitch(boolean value) {
            Settings2.setSeventhSwitch(value);
        }

        public final void setFirstSwitch(boolean value) {
            Settings2.setFirstSwitch(value);
        }

        public final void setSecondSwitch(boolean value) {
            Settings2.setSecondSwitch(value);
        }

        public final void setFourthSwitch(boolean value) {
            Settings2.setFourthSwitch(value);
        }

        public final void setEighthSwitch(boolean value) {
            Settings2.setEighthSwitch(value);
        }

        public final void setThirdSwitch(boolean value) {
            Settings2.setThirdSwitch(value);
        }

        public final void setEleventhSwitch(boolean value) {
            Settings2.setEleventhSwitch(value);
        }

        public final void setTwelfthSwitch(boolean value) {
            Settings2.setTwelfthSwitch(value);
        }

        public final int getFirstValue() {
            return Settings2.getFirstValue();
        }

        public final int getFourthValue() {
            return Settings2.getFourthValue();
        }

        public final int getFifthValue() {
            return Settings2.getFifthValue();
        }

        public final int getSixthValue() {
            return Settings2.getSixthValue();
        }

        public final int getSeventhValue() {
            return Settings2.getSeventhValue();
        }

        public final int getSecondValue() {
            return Settings2.getSecondValue();
        }

        public final boolean isThirteenthSwitch() {
            return Settings2.isThirteenthSwitch();
        }

        public final int getThirdValue() {
            return Settings2.getThirdValue();
        }

        public final boolean isNinthSwitch() {
            return Settings2.isNinthSwitch();
        }

        public final boolean isTenthSwitch() {
            return Settings2.isTenthSwitch();
        }

        public final boolean isSeventhSwitch() {
            return Settings2.isSeventhSwitch();
        }

        public final boolean isFirstSwitch() {
            return Settings2.isFirstSwitch();
        }

        public final boolean isSecondSwitch() {
            return Settings2.isSecondSwitch();
        }

        public final boolean isFourthSwitch() {
            return Settings2.isFourthSwitch();
        }

        public final boolean isEighthSwitch() {
            return Settings2.isEighthSwitch();
        }

        public final boolean isSixthSwitch() {
            return Settings2.isSixthSwitch();
        }

        public final boolean isThirdSwitch() {
            return Settings2.isThirdSwitch();
        }

        public final boolean isEleventhSwitch() {
            return Settings2.isEleventhSwitch();
        }

        public final boolean isFifthSwitch() {
            return Settings2.isFifthSwitch();
        }

        public final boolean isTwelfthSwitch() {
            return Settings2.isTwelfthSwitch();
        }

        public final void setFirstValue(int value) {
            Settings2.setFirstValue(value);
        }

        public final void setFourthValue(int value) {
            Settings2.setFourthValue(value);
        }

        public final void setFifthValue(int value) {
            Settings2.setFifthValue(value);
        }

        public final void setSixthValue(int value) {
            Settings2.setSixthValue(value);
        }

        public final void setSecondValue(int value) {
            Settings2.setSecondValue(value);
        }

        public final void setThirteenthSwitch(boolean value) {
            Settings2.setThirteenthSwitch(value);
        }
    }
}
