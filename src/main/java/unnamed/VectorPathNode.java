/*
 * Holds the settings of one vector path: name, path data, fill type, fill and stroke values with
 * their alphas, stroke width, cap, join and miter, and trim start, end and offset. The constructor
 * copies its fourteen arguments into public final fields without any checks. equals and hashCode
 * are its only behaviour, and both are built over that same field set.
 */
package unnamed;

import java.util.List;

/**
 * This is an immutable path node with value equality over all fourteen constructor fields.
 */
public final class VectorPathNode
    extends bv5 {
    public final String j;
    /**
     * The constructor keeps the list reference it was given, and equals and hashCode both read
     * that list. A node used as a map key therefore depends on this list not changing afterwards.
     */
    public final List k;
    public final int l;
    public final t30 m;

    public final float n;

    public final t30 o;

    public final float p;

    public final float q;

    public final int r;

    public final int s;

    public final float t;

    public final float u;

    public final float v;

    public final float w;

    /**
     * The parameters map onto fields j to w in order, so pathFillType goes third into l. equals
     * and hashCode still handle l last.
     */
    public VectorPathNode(
        String name, List
        pathData, int pathFillType, t30 fill, float fillAlpha, t30 stroke,
        float strokeAlpha, float strokeWidth, int strokeLineCap, int strokeLineJoin, float
        strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset
    ) {
        this.j = name;
        this.k = pathData;
        this.l = pathFillType;
        this.m = fill;
        this.n = fillAlpha;
        this.o = stroke;
        this.p = strokeAlpha;
        this.q = strokeWidth;
        this.r = strokeLineCap;
        this.s = strokeLineJoin;
        this.t = strokeLineMiter;
        this.u = trimPathStart;
        this.v = trimPathEnd;
        this.w = trimPathOffset;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, even when a float field is NaN.
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            Class ownClass = VectorPathNode.class;
            // The classes must match exactly, so a subclass instance is never equal to a VectorPathNode.
            if (ownClass == clazz) {
                VectorPathNode other = (VectorPathNode) o;
                // Floats are compared with ==, so a NaN field makes two separate instances
                // unequal, while 0.0 and -0.0 compare equal. Name and pathData must be non-null,
                // since both equals and hashCode dereference them.
                if (this.j.equals(other.j) &&
                    pe2.c(this.m, other.m) &&
                    this.n == other.n &&
                    pe2.c(this.o, other.o) &&
                    this.p == other.p &&
                    this.q == other.q &&
                    this.r == other.r &&
                    this.s == other.s &&
                    this.t == other.t &&
                    this.u == other.u &&
                    this.v == other.v &&
                    this.w == other.w &&
                    this.l == other.l &&
                    pe2.c(this.k, other.k)) {
                    return true;
                }
            }
        }

        // This is reached for null, for a different class, or at the first field that differs,
        // because the && chain stops there.
        return false;
    }

    @Override
    public int hashCode() {
        // The same fields as in equals are folded in with multiplier 31, in a different order.
        // Adding a field means updating both methods.
        int result = this.j.hashCode() * 31;

        // With only j and k, the running value is (j.hashCode() * 31 + k.hashCode()) * 31. Any int
        // overflow wraps, so the result is still well defined.
        result = (this.k.hashCode() + result) * 31;
        t30 rhs = this.m;
        // A null fill or stroke contributes 0.
        result = (result + (rhs != null ? rhs.hashCode() : 0)) * 31;
        // Each float and int field is passed to ih1.g or ih1.h along with the running result and
        // 31. Equal nodes feed identical inputs in the same order, so they get equal hashes.
        result = ih1.g(this.n, result, 31);
        rhs = this.o;
        result = (result + (rhs != null ? rhs.hashCode() : 0)) * 31;
        result = ih1.g(this.p, result, 31);
        result = ih1.g(this.q, result, 31);
        result = ih1.h(this.r, result, 31);
        result = ih1.h(this.s, result, 31);
        result = ih1.g(this.t, result, 31);
        result = ih1.g(this.u, result, 31);
        result = ih1.g(this.v, result, 31);
        // Integer.hashCode returns the int unchanged, so a fill type of 1 adds exactly 1 to the
        // final value.
        result = ih1.g(this.w, result, 31);
        // pathFillType is added last, without a final multiply.
        return Integer.hashCode(this.l) + result;
    }
}
