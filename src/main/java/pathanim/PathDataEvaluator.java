/*
 * Interpolates vector path data for animators between two node arrays that can morph. It returns
 * the same result array on every call, updated in place, so a caller keeping it sees it change on
 * the next evaluate.
 */
package pathanim;

import androidx.core.graphics.PathParser;

import android.animation.TypeEvaluator;

public class PathDataEvaluator implements TypeEvaluator<PathParser.PathDataNode[]> {
    public PathParser.PathDataNode[] result;

    @Override
    public PathParser.PathDataNode[] evaluate(float fraction, PathParser.PathDataNode[] startPathData, PathParser.PathDataNode[] endPathData) {

        if (!PathParser.canMorph(startPathData, endPathData))
            throw new IllegalArgumentException("Can't interpolate between " +
                    "two incompatible pathData");
        // The result is rebuilt as a deep copy of the start when it is null or shaped unlike the
        // start, for example on the first call.
        if (!PathParser.canMorph(result, startPathData))
            result = PathParser.deepCopyNodes(startPathData);

        // Fraction 0 gives the start nodes and 1 the end nodes, node by node.
        for (int i = 0; i < startPathData.length; i++)
            result[i].interpolatePathDataNode(
                    startPathData[i],
                    endPathData[i],
                    fraction
            );

        return result;
    }
}
