/* Stand-in for org.pytorch.IValue of PyTorch Android: the value a module returns, here a tensor. */
package org.pytorch;

public final class IValue {
    private final Tensor tensor;

    IValue(Tensor tensor) {
        this.tensor = tensor;
    }

    public static IValue from(Tensor tensor) {
        return new IValue(tensor);
    }

    public Tensor toTensor() {
        return tensor;
    }
}
