// Stand-in for the box background of material's TextInputLayout as its dropdown delegate reads it (the drawable's
// state is private in the served 1.4.0): a MaterialShapeDrawable that keeps its shape readable.
package shape;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class BoxDrawable extends MaterialShapeDrawable {
    public final State state;

    public BoxDrawable(ShapeAppearanceModel shapeModel) {
        super(shapeModel);
        // Fixed here: a later setShapeAppearanceModel reshapes the drawable but leaves this
        // state's model unchanged.
        state = new State(shapeModel);
    }

    public static final class State {
        public final ShapeAppearanceModel shapeModel;

        State(ShapeAppearanceModel shapeModel) {
            this.shapeModel = shapeModel;
        }
    }
}
