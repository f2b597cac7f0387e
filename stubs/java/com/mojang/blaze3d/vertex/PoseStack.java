// Stand-in for Minecraft, not its code: see README.md.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Blaze3D's PoseStack, kept in 2D: a translation and a scale per entry; depth is dropped. */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[] { 0, 0, 1, 1 });
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = stack.peek();
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = stack.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    /** Where local point (x, y) lands, and the scale there: "X,Y scale SXxSY". */
    public String describe(int x, int y) {
        float[] p = stack.peek();
        return num(p[0] + p[2] * x) + "," + num(p[1] + p[3] * y) + " scale " + num(p[2]) + "x" + num(p[3]);
    }

    private static String num(float f) {
        String s = Float.toString(f);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
