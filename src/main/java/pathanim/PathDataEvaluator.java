package pathanim;

import a.b.k.v;

import android.animation.TypeEvaluator;

public class PathDataEvaluator implements TypeEvaluator<a.g.f.b_2[]> {
    public a.g.f.b_2[] result;

    @Override
    public a.g.f.b_2[] evaluate(float fraction, a.g.f.b_2[] startPathData, a.g.f.b_2[] endPathData) {

        if (!v.a(startPathData, endPathData))
            throw new IllegalArgumentException("Can't interpolate between " +
                    "two incompatible pathData");
        // result is reused across calls and rebuilt from startPathData only when this check fails,
        // so every caller gets back the same array.
        if (!v.a(result, startPathData))
            result = v.a(startPathData);

        for (int i = 0; i < startPathData.length; i++)
            result[i].a(
                    startPathData[i],
                    endPathData[i],
                    fraction
            );

        return result;
    }
}
