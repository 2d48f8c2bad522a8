/*
 * Holds two lookup tables built once in the constructor. The first maps optotype sizes to keys 1
 * to 23, and the second maps twelve Threshold entries to keys 1 to 12, each pairing a level from
 * 4.0 to 5.1 with a tolerance. Sizes are multiplied by scale when the table is filled, so a later
 * change to scale affects only the fallback size. getOptotypeSize offsets the level by distance
 * before the lookup. getThreshold clamps keys to the table ends, findKeyByLevel maps a level back
 * to its key, and getRatio buckets levels into 2 to 5.
 */
package com.dravonex.healthy;

import java.util.HashMap;
import java.util.function.BiConsumer;

//听力数据单例对象
class AudiometryData {
    static AudiometryData instance = null;
    /**
     * Multiplies every stored size at fill time; the fallback in getOptotypeSize reads it at call
     * time.
     */
    float scale =1f;
    HashMap<Integer, Float> optotypeSizes = new HashMap();

    class Threshold {
        public float level;
        public float tolerance;
    }

    HashMap<Integer, Threshold> thresholds = new HashMap<>();

    private Threshold createThreshold(float level, float tolerance) {
        Threshold threshold = new Threshold();
        threshold.level = level;
        threshold.tolerance = tolerance;
        return threshold;
    }

    public static AudiometryData getInstance() {
        if (instance == null)
            instance = new AudiometryData();
        return instance;
    }

    private AudiometryData() {
        initOptotypeSizes();
        initThresholds();
    }

    /**
     * For example, 3 gives 2, 4 gives 3, 7 gives 4 and 8 or above gives 5; zero and negative
     * levels give 2.
     */
    public int getRatio(int level) {
        if (level <= 3)
            return 2;
        if (level <= 5)
            return 3;
        if (level <= 7)
            return 4;
        return 5;
    }

    /**
     * Distance -1, 0 and 1 shift level by 11, 3 and 2 before lookup; any other value uses level
     * as given. E.g. level 3 with distance 0 reads key 6, which is 23.00 × scale.
     */
    public float getOptotypeSize(int level, int distance) {
        if (distance == -1)
            level = level + 11;
        else if (distance == 0)
            level = level + 3;
        else if (distance == 1)
            level = level + 2;
        else if (optotypeSizes == null)
            initOptotypeSizes();

        // A key outside 1 to 23 falls back to 3.64 × scale, the same size as key 14; for example,
        // level 15 at distance -1 reads key 26.
        if (optotypeSizes.get(level) == null)
            return scale * 3.64f;
        return optotypeSizes.get(level);
    }

    void initOptotypeSizes() {
        optotypeSizes.put(1, scale * 72.72f);
        optotypeSizes.put(2, scale * 57.76f);
        optotypeSizes.put(3, scale * 45.88f);
        optotypeSizes.put(4, scale * 36.45f);
        optotypeSizes.put(5, scale * 28.95f);
        optotypeSizes.put(6, scale * 23.00f);
        optotypeSizes.put(7, scale * 18.27f);
        optotypeSizes.put(8, scale * 14.51f);
        optotypeSizes.put(9, scale * 11.53f);
        optotypeSizes.put(10, scale * 9.16f);
        optotypeSizes.put(11, scale * 7.27f);
        optotypeSizes.put(12, scale * 5.78f);
        optotypeSizes.put(13, scale * 4.59f);
        optotypeSizes.put(14, scale * 3.64f);
        optotypeSizes.put(15, scale * 2.895f);
        optotypeSizes.put(16, scale * 2.3f);
        optotypeSizes.put(17, scale * 1.83f);
        optotypeSizes.put(18, scale * 1.45f);
        optotypeSizes.put(19, scale * 1.15f);
        optotypeSizes.put(20, scale * 0.91f);
        optotypeSizes.put(21, scale * 0.72f);
        optotypeSizes.put(22, scale * 0.57f);
        optotypeSizes.put(23, scale * 0.45f);
    }

    public void initThresholds() {
        thresholds.put(1, createThreshold(4.0f, 0.1f));
        thresholds.put(2, createThreshold(4.1f, 0.12f));
        thresholds.put(3, createThreshold(4.2f, 0.15f));
        thresholds.put(4, createThreshold(4.3f, 0.2f));
        thresholds.put(5, createThreshold(4.4f, 0.25f));
        thresholds.put(6, createThreshold(4.5f, 0.3f));
        thresholds.put(7, createThreshold(4.6f, 0.4f));
        thresholds.put(8, createThreshold(4.7f, 0.5f));
        thresholds.put(9, createThreshold(4.8f, 0.6f));
        thresholds.put(10, createThreshold(4.9f, 0.8f));
        thresholds.put(11, createThreshold(5.0f, 1.0f));
        thresholds.put(12, createThreshold(5.1f, 1.2f));
    }

    /**
     * Floats are compared by exact equality, so 4.5f returns key 6, while 4.55f matches nothing
     * and returns the default 10; the one-element array lets the anonymous class write the result.
     */
    public int findKeyByLevel(final float level){
        final int[] key = {10};
        thresholds.forEach(new BiConsumer<Integer, Threshold>() {
            @Override
            public void accept(Integer integer, Threshold threshold) {
                if(threshold.level==level)
                    key[0] =integer;
            }
        });
        return key[0];
    }

    /**
     * 获得key对应的阈值，越界时取首个或末个
     * @param key
     * @return 对应的阈值
     * */
    public Threshold getThreshold(int key) {
        // Clamping by size assumes keys run contiguously from 1; key 0 gives entry 1 (4.0, 0.1),
        // and key 15 gives entry 12 (5.1, 1.2).
        if(thresholds == null || thresholds.size()<=0)
            initThresholds();
        if (key <= 0)
            return thresholds.get(1);
        else if (key >= thresholds.size())
            return thresholds.get(thresholds.size());
        else
            return thresholds.get(key);
    } 

}
