/*
 * Container widget keeping child widgets in an array whose first childCount slots are live, and
 * feeding them to the solver. addDependencies first adds every child to solverState.widgets,
 * skipping children already listed, and then runs DependencyHelper.updateConstraint on each child.
 * So all children are registered before any of them is updated.
 */
package constraint;

import support.DependencyHelper;

import java.util.ArrayList;

import solver.SolverState;

public abstract class WidgetContainer extends ConstraintWidget implements Container {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public final void addDependencies(int i, SolverState solverState, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget child = this.children[i2];
            ArrayList arrayList2 = solverState.widgets;
            if (!arrayList2.contains(child)) {
                arrayList2.add(child);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            DependencyHelper.updateConstraint(this.children[i3], i, arrayList, solverState);
        }
    }

    @Override
    public void reset() {}
}
