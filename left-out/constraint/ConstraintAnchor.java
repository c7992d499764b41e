/*
 * Links one side of a ConstraintWidget to an anchor on another widget, and holds the margins and
 * the solved position for that link. connect records the target and adds this anchor to the
 * target's dependents set, and reset undoes both, so each anchor knows which anchors point at it.
 * addDependents and hasConnectedDependent walk that reverse set. getMargin picks between margin
 * and goneMargin from the visibility of both owners, and a value stored by resolve reads as 0
 * until it is set.
 */
package constraint;

import app.ui2.ColorUtil;

import support.DependencyHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import core.ConstraintTypes;
import core.ResolutionAnchor;

import solver.SolverState;

public final class ConstraintAnchor {
    /**
     * Anchors whose target is this one; null rather than empty when none point here, and reset
     * sets it back to null once the last one leaves.
     */
    public HashSet dependents;
    /**
     * Integer.MIN_VALUE marks it unset, and getMargin then falls back to margin.
     */
    public int goneMargin;
    public final ConstraintWidget owner;
    public ResolutionAnchor resolutionNode;
    public int resolvedValue;
    public final int type;
    public ConstraintAnchor target;
    public boolean resolved;
    public int margin;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int i) {
        this.dependents = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = constraintWidget;
        this.type = i;
    }

    /**
     * Runs DependencyHelper.updateConstraint on the owner of each anchor targeting this one, in
     * HashSet iteration order; does nothing while dependents is null.
     */
    public final void addDependents(int i, SolverState solverState, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                DependencyHelper.updateConstraint(((ConstraintAnchor) it.next()).owner, i, arrayList, solverState);
            }
        }
    }

    /**
     * Passes the unset gone-margin sentinel and false, so the validity check still applies.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i) {
        connect(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * A null target clears the link through reset and still reports success; z skips
     * isValidConnection, so any pairing is accepted when it is true.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int i, int i2, boolean z) {
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (!z && !isValidConnection(constraintAnchor)) {
            return false;
        } else {
            this.target = constraintAnchor;
            // The dependents set is created lazily on the first incoming link.
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.margin = i;
            this.goneMargin = i2;
            return true;
        }
    }

    /**
     * Resets an existing node instead of allocating a new one, so code holding that node keeps the
     * same object.
     */
    public final void ensureResolutionNode() {
        ResolutionAnchor anchor = this.resolutionNode;
        if (anchor == null) {
            this.resolutionNode = new ResolutionAnchor(1);
        } else {
            anchor.reset();
        }
    }

    /**
     * Example: with margin 8 and goneMargin 16, a target whose owner has visibility 8 gives 16 and
     * any other target gives 8, while an owner whose own visibility is 8 gives 0 regardless.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.goneMargin;
        if (i == Integer.MIN_VALUE) {
            return this.margin;
        }
        ConstraintAnchor constraintAnchor = this.target;
        return (constraintAnchor != null && constraintAnchor.owner.visibility == 8) ? i : this.margin;
    }

    /**
     * Picks the owner's anchor on the opposite side, by the ordinal of type: left and right, top
     * and bottom. Ordinals 0 and 5 to 8 have none, and any other ordinal throws AssertionError.
     */
    public final ConstraintAnchor getTargetAnchor() {
        int index = ConstraintTypes.ordinal(this.type);
        if (index == 1) {
            return this.owner.right;
        }
        if (index == 2) {
            return this.owner.bottom;
        }
        if (index == 3) {
            return this.owner.left;
        }
        if (index == 4) {
            return this.owner.top;
        }
        if (index == 0 || index == 5 || index == 6 || index == 7 || index == 8) {
            return null;
        }
        throw new AssertionError(ColorUtil.anchorTypeName(this.type));
    }

    /**
     * Reads 0 until resolve is called, and again after reset.
     */
    public final int getResolvedValue() {
        if (this.resolved) {
            return this.resolvedValue;
        }
        return 0;
    }

    /**
     * True if any dependent's owner has a connected anchor, where that anchor is the one opposite
     * the dependent (getTargetAnchor).
     */
    public final boolean hasConnectedDependent() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getTargetAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Same-type pairs are valid, except type 6, which also needs both owners centered. Otherwise
     * the switch is on this type's ordinal, compared against the target's raw type. Ordinals 1 and
     * 3 accept types 2 or 4, and ordinals 2 and 4 accept 3 or 5. A Guideline target also allows 8
     * or 9 respectively. Ordinal 5 rejects types 2 and 4, ordinal 6 rejects 6, 8 and 9, and
     * ordinals 0, 7 and 8 reject every type.
     */
    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        int i = this.type;
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        int i2 = constraintAnchor.type;
        if (i2 == i) {
            if (i != 6 || (constraintWidget.centered && this.owner.centered)) {
                return true;
            }
            return false;
        }
        switch (ConstraintTypes.ordinal(i)) {
            case 0:
                return false;
            case 1:
            case 3:
                boolean z = i2 == 2 || i2 == 4;
                if (constraintWidget instanceof Guideline) {
                    if (z || i2 == 8) {
                        return true;
                    }
                    return false;
                }
                return z;
            case 2:
            case 4:
                boolean z2 = i2 == 3 || i2 == 5;
                if (constraintWidget instanceof Guideline) {
                    if (z2 || i2 == 9) {
                        return true;
                    }
                    return false;
                }
                return z2;
            case 5:
                return (i2 == 2 || i2 == 4) ? false : true;
            case 6:
                if (i2 == 8 || i2 == 6 || i2 == 9) {
                    return false;
                }
                return true;
            case 7:
            case 8:
                return false;
            default:
                throw new AssertionError(ColorUtil.anchorTypeName(i));
        }
    }

    /**
     * Removes this anchor from the old target's dependents and drops that set to null once it is
     * empty. It then clears its own links, margins and resolved state.
     */
    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null && constraintAnchor.dependents != null) {
            constraintAnchor.dependents.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.resolvedValue = 0;
    }

    /**
     * Marks the value solved, so getResolvedValue returns it instead of 0.
     */
    public final void resolve(int i) {
        this.resolvedValue = i;
        this.resolved = true;
    }

    /**
     * Debug label made of the owner's debugName, a colon and the type name from ColorUtil.
     */
    public final String toString() {
        return this.owner.debugName + ":" + ColorUtil.anchorTypeName(this.type);
    }
}
