// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;

public class Ingredients implements IIngredients {
    private final Map<IIngredientType<?>, List<List<?>>> inputs = new HashMap<>();
    private final Map<IIngredientType<?>, List<List<?>>> outputs = new HashMap<>();

    @Override
    public <T> void setInput(IIngredientType<T> ingredientType, T input) {
        setInputLists(ingredientType, Collections.singletonList(Collections.singletonList(input)));
    }

    @Override
    public <T> void setInputs(IIngredientType<T> ingredientType, List<T> input) {
        inputs.put(ingredientType, eachAlone(input));
    }

    @Override
    public <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs) {
        this.inputs.put(ingredientType, new ArrayList<>(inputs));
    }

    @Override
    public <T> void setOutput(IIngredientType<T> ingredientType, T output) {
        setOutputs(ingredientType, Collections.singletonList(output));
    }

    @Override
    public <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs) {
        this.outputs.put(ingredientType, eachAlone(outputs));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> List<List<T>> getInputs(IIngredientType<T> ingredientType) {
        return (List<List<T>>) (List<?>) inputs.getOrDefault(ingredientType, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType) {
        return (List<List<T>>) (List<?>) outputs.getOrDefault(ingredientType, Collections.emptyList());
    }

    private static List<List<?>> eachAlone(List<?> list) {
        List<List<?>> out = new ArrayList<>();
        for (Object o : list) {
            out.add(Collections.singletonList(o));
        }
        return out;
    }
}
