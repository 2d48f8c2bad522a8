/*
 * Checks HealthClassifier at values on either side of its boundaries: blood pressure classes 0 to
 * 5 from systolic and diastolic, heart rate classes 0 to 2, and oxygen as a text label.
 */
package app.health;
import static org.junit.Assert.assertEquals;
import org.junit.Test;
public class HealthClassifierTest {
    private final HealthClassifier classifier = HealthClassifier.INSTANCE;
    @Test
    public void classesChangeAtTheBoundsTheClassifierDraws() {
        // 181 over 70 is class 5 and 180 over 70 is class 4, so that bound lies between them.
        assertEquals(5, classifier.classifyBloodPressure(181, 70));
        assertEquals(4, classifier.classifyBloodPressure(180, 70));
        assertEquals(3, classifier.classifyBloodPressure(139, 70));
        assertEquals(2, classifier.classifyBloodPressure(129, 79));
        assertEquals(1, classifier.classifyBloodPressure(119, 79));
        assertEquals(0, classifier.classifyBloodPressure(89, 70));
        // 60 is still class 0, while 61 moves to class 1 and 101 to class 2.
        assertEquals(0, classifier.classifyHeartRate(60));
        assertEquals(1, classifier.classifyHeartRate(61));
        assertEquals(2, classifier.classifyHeartRate(101));
        // 94 is the lowest value labelled 正常; 93.9 falls below it.
        assertEquals("正常", classifier.classifyOxygen(94));
        assertEquals("偏低", classifier.classifyOxygen(93.9f));
    }
}
