/*
 * Checks that PathDataEvaluator morphs matching path nodes by linear interpolation, writing into
 * one result array that it reuses. It also checks that paths whose commands differ are rejected.
 */
package pathanim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathDataEvaluatorTest {
    private final PathDataNode[] start = PathParser.createNodesFromPathData("M0,0 L10,10");
    private final PathDataNode[] end = PathParser.createNodesFromPathData("M10,20 L30,50");

    @Test
    public void interpolatesIntoOneReusedResult() {
        PathDataEvaluator evaluator = new PathDataEvaluator();
        PathDataNode[] half = evaluator.evaluate(0.5f, start, end);
        // At 0.5, M0,0 to M10,20 gives 5,10, and L10,10 to L30,50 gives 20,30.
        assertArrayEquals(new float[]{5, 10}, half[0].mParams, 0f);
        assertArrayEquals(new float[]{20, 30}, half[1].mParams, 0f);
        assertArrayEquals(new float[]{0, 0}, start[0].mParams, 0f);

        // The second call returns the same array and overwrites it, so the earlier result now
        // holds the end values.
        assertSame(half, evaluator.evaluate(1f, start, end));
        assertArrayEquals(new float[]{30, 50}, half[1].mParams, 0f);
    }

    @Test
    public void incompatiblePathDataThrows() {
        // A cubic C node cannot pair with the L node of start.
        PathDataNode[] curve = PathParser.createNodesFromPathData("M0,0 C1,1 2,2 3,3");
        assertThrows(IllegalArgumentException.class, () -> new PathDataEvaluator().evaluate(0.5f, start, curve));
    }
}
