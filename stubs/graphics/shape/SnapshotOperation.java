package graphics.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

// Stands in for the operation Material's ShapePath hands its drawable: a copy of a segment's operations with the transform they had.
public class SnapshotOperation extends EdgeShape.Operation {
    private final List<EdgeShape.Operation> operations;
    private final Matrix transform;

    public SnapshotOperation(EdgeShape shape, List<EdgeShape.Operation> operations, Matrix transform) {
        this.operations = operations;
        this.transform = transform;
    }

    @Override
    public void apply(Matrix outer, Path path) {
        Matrix combined = new Matrix(transform);
        combined.postConcat(outer);
        for (EdgeShape.Operation operation : operations) {
            operation.apply(combined, path);
        }
    }
}
